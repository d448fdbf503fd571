package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


/**
 * Only these three properties are parcelled; anything BaseData holds is not included in
 * the parcel.
 */
@Keep
@Parcelize
data class MiSubData(
    var outTradeNo: String? = null,
    var orderNo: String? = null,
    var productId: String? = null
): BaseData(), Parcelable
