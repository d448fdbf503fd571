package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

import permission.PermissionRequester

/**
 * Only these three properties are parcelled; anything PermissionRequester holds is not included in
 * the parcel.
 */
@Keep
@Parcelize
data class MiSubData(
    var outTradeNo: String? = null,
    var orderNo: String? = null,
    var productId: String? = null
): PermissionRequester(), Parcelable
