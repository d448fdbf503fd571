/*
 * Describes a purchasable product whose flags decide how it is priced, ordered and shown. isSub
 * and isAliSub both read is_vip_package, and getPrice picks basePrice or cost depending on
 * isAliSub. isEmpty depends on getOrderProductId, which prefers pid over productId.
 */
package com.ralbenex.accountservices.moudle

import android.content.Context
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


/**
 * 产品
 */

@Parcelize
@Keep
open class ProductData(
    /**
     * 真实的产品id
     */
    var pid: String? = null,
    open val subject: String? = null,
    open val title: String? = null,
    open val subtitle: String? = null,
    open val productId: String? = null,
    //1表示隐藏,0为默认显示
    var isShow: Int = 0,
    var vipType: Int = 0,
    var month: Int = 0,
    var cost: Double = 0.00,
    var vip_type: Int = 0,
    /*
     * 支付方式  1 表示正常支付  2表示支付宝免密续签
     */
    open val priceType: Int = 1,
    private var is_vip_package: Int = 1,
    private var basePrice: Double = 0.00,
    /**
     * 产品类型，4 为永久
     */
    var productType: Int = 0,
    var discount: DiscountData? = null,
    var subGroup: String? = null,
) : BaseData(), Parcelable {

    open fun init() {

    }
    fun getLeftSuperscriptText(context: Context): String?{
        return null
    }
    /**
     * 是否是永久
     */
    open fun isPermanent(): Boolean {
        return vipType == 2 || productType == 4
    }

    /**
     * 是否是包月订阅
     */
    open fun isSub(): Boolean {
        // A product with is_vip_package 0 makes this true, so every isAliSub product also counts
        // as a subscription.
        return is_vip_package == 0 || priceType == 2
    }

    open fun getPrice() : Double{
        // When is_vip_package is 0, basePrice is returned as is, even when it is 0.0.
        if (isAliSub()) {
            return basePrice
        }
        // Otherwise a zero basePrice falls back to cost: basePrice 0.0 with cost 30.0 gives 30.0,
        // while basePrice 25.0 gives 25.0.
        return if (basePrice == 0.00) cost else basePrice
    }

    /**
     * 是否是支付宝免密续签订阅
     */
    fun isAliSub(): Boolean {
        return is_vip_package == 0
    }

    open fun isEmpty(): Boolean {
        return getOrderProductId().isNullOrBlank()
    }
    open fun getOrderProductId(): String? {
        // A blank or null pid yields productId, which may itself be null; pid "" with productId
        // "p1" gives "p1".
        return pid.takeUnless { it.isNullOrBlank() }  ?: productId
    }

    /**
     * 是否显示（isShow 为 0）
     */
    fun isDisplayed(): Boolean {
        return isShow == 0
    }

    override fun toString(): String {
        return "ProductData(pid=$pid," + "subject=$subject,\n" + "title=$title,\n" + "subtitle=$subtitle, \n" + "productId=$productId, \n" + "isShow=$isShow, \n" + "vipType=$vipType, \n" + "month=$month, \n" + "cost=$cost, \n" + "vip_type=$vip_type, \n" + "priceType=$priceType, \n" + "is_vip_package=$is_vip_package, \n" + "price=$basePrice, \n" + "productType=$productType, \n" + "discount=$discount, \n" + "subGroup=$subGroup" + ")"
    }
}
