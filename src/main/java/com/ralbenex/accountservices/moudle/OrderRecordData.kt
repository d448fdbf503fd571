/*
 * Holds one order record as a parcelable data class extending BaseData, with mutable fields that
 * default to null or zero and a check that classifies the record from payTypeCode and productId.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


/**
 * description:订单记录-data
 */
@Keep
@Parcelize
data class OrderRecordData(
    var orderNo: String? = null,
    var payAmount: Double = 0.0,
    var vipType: String? = null,
    var payType: String? = null,
    var payTypeCode: Int = 0,
    var payTime: String? = null,
    var createTime: String? = null,
    var vipPubTime: String? = null,
    var validTime: String? = null,
    var pid: Int = 0,
    var payFee: String? = null,
    var productId: String? = null,
    var orderStatus: String? = null,
    var deductType: Int = 0,
    var purchase_token: String? = null
) : BaseData(), Parcelable {

    /**
     * payTypeCode 为 12 且 productId 含 "sub" 的订阅订单
     */
    fun isAliSubOrder(): Boolean {
        // Both tests must pass: code 12 with "vip_sub_month" gives true, while a null productId or
        // "VIP_SUB" gives false, because contains is case-sensitive.
        return payTypeCode == 12 && !productId.isNullOrEmpty() && productId?.contains("sub") == true
    }

}
