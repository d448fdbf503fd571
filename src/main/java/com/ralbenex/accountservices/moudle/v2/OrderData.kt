/*
 * Parcelable order record with order numbers, payment and signature info, product ID and the
 * related PurchaseReq.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable

import androidx.annotation.Keep

import com.ralbenex.accountservices.proxy.req.PurchaseReq

import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null; purchaseReq is written into the parcel too, so PurchaseReq must be
 * a type Parcelize can write.
 */
@Keep
@Parcelize
data class OrderData(
    var orderNo: String? = null,//订单no
    var outTradeNo: String? = null,//三方订单ID
    var payInfo: String? = null,//支付信息
    var signType: String? = null,//签名类型
    var signInfo: String? = null,//签名信息
    var productId: String? = null,//商品ID
    var developerPayload: String? = null,
    var purchaseReq: PurchaseReq? = null
) : Parcelable
