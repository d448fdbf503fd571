/*
 * Carries one record entry between Android components as a mutable parcelable value. Parcelize
 * generates its parceling code from the constructor properties.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RecordData(
    var pid: Int,
    var productId: String? = null,
    var orderNo: String,
    var outTradeNo: String,
    var payAmount: Double,
    var payType: Int,
    var payTime: String,
    var productType: Int,
    var rightsType: Int,
    var rightsNum: String,
    var createTime: String,
    var pubTime: String,
    var validTime: String? = null,
    var purchase_token: String? = null
) : Parcelable
