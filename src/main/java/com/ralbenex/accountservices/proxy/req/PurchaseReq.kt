/*
 * Carries the parameters of one purchase: pay method, product id, name and price, price type,
 * optional order and product data, and display flags. Properties are read publicly but written
 * through set methods that return the same instance so they can be chained. createRequest picks
 * the pay method from the AccountConfig singleton's channel and pay settings and fills in defaults
 * for a consumable purchase; getPurchaseClassV2 then maps the chosen pay method to a
 * ProductsClass.
 */
package com.ralbenex.accountservices.proxy.req

import android.os.Parcelable
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KFunction0

/**
 * 内购或系统支付请求对象
 *
 * 商品购买的参数类
 *
 */
@Parcelize
class PurchaseReq : Parcelable {

    /**
     * Returns a reference to getPurchaseClassV2 rather than a value, so callers must invoke it;
     * req.purchaseClass() returns the same Int as req.getPurchaseClassV2().
     */
    @Deprecated(
        "请使用getPurchaseClassV2()方法替代，后续版本将移除getPurchaseClass()方法"
    )
    val purchaseClass: KFunction0<Int>
        get() = ::getPurchaseClassV2

    /**
     * Only Google, NONE, HUAWEIIAP, ALISUB and XIAOMIPAY have their own class; every other method
     * falls to normal, so WXPAY, VIVO and MEIZU all give ProductsClass.normal.
     */
    fun getPurchaseClassV2(): Int {
        when (payMethod) {
            PayMethod.Google -> return ProductsClass.Google

            PayMethod.NONE -> return ProductsClass.NONE
            PayMethod.HUAWEIIAP -> return ProductsClass.Huawei
            PayMethod.ALISUB -> return ProductsClass.AliSub
            PayMethod.XIAOMIPAY -> return ProductsClass.XiaoMi
            else -> {
                return ProductsClass.normal
            }
        }
    }


    /**
     * Defaults to NONE, which getPurchaseClassV2 maps to ProductsClass.NONE until setPayMethod is
     * called.
     */
    @PayMethod
    var payMethod: Int = PayMethod.NONE
        private set

    var orderDataV2: OrderData? = null
        private set

    var showToast: Boolean = false
        private set

    /**
     * 控制是否展示加载弹窗
     *
     */
    var showLoadDialog: Boolean = false
        private set


    var productDataV2: ProductDataV2? = null
        private set

    var productId: String = ""
        private set
    var productName: String = ""
        private set

    /**
     * 价格
     */
    val productPrice: Double by lazy {  _productPrice  }

    fun setProductPrice(productPrice: Double): PurchaseReq {
        this._productPrice = productPrice
        return this
    }

    private var _productPrice : Double = 0.0
    var priceType: Int = ProductType.SUBSCRIPTION
        private set

    var payType: Int? = null
        private set

    var developerPayload: String = ""
        private set

    private var isManagedGoods: Boolean = true

    @PayMethod
    fun setPayMethod(@PayMethod payMethod: Int): PurchaseReq {
        this.payMethod = payMethod
        return this
    }

    fun setShowToast(showToast: Boolean): PurchaseReq {
        this.showToast = showToast
        return this
    }

    fun setShowLoadDialog(showLoadDialog: Boolean): PurchaseReq {
        this.showLoadDialog = showLoadDialog
        return this
    }

    @ProductType
    fun setPriceType(@ProductType priceType: Int): PurchaseReq {
        this.priceType = priceType
        return this
    }

    fun setProductId(productId: String): PurchaseReq {
        this.productId = productId
        return this
    }

    fun setProductName(productName: String): PurchaseReq {
        this.productName = productName
        return this
    }

    companion object {

        /**
         * Each branch needs both the channel and its pay switch, tested in the order Huawei,
         * Xiaomi, Vivo, Oppo, Google; the first match wins. Example: a Google channel with Google
         * pay disabled matches none and falls back to ALIPAY.
         */
        fun createRequest(productId: String, productName: String, productPrice: Double): PurchaseReq {
            val req = PurchaseReq()
            val config = AccountConfig.getInstance()

            when {
                config.getChannelConfig().isHuawei() && config.getPayConfig().isHuaweiPayEnabled() -> req.setPayMethod(PayMethod.HUAWEIIAP)
                config.getChannelConfig().isXiaomi() && config.getPayConfig().isXiaomiPayEnabled() -> req.setPayMethod(PayMethod.XIAOMIPAY)
                config.getChannelConfig().isVivo() && config.getPayConfig().isVivoPayEnabled() -> req.setPayMethod(PayMethod.VIVO)
                config.getChannelConfig().isOppo() && config.getPayConfig().isOppoPayEnabled() -> req.setPayMethod(PayMethod.OPPO)
                config.getChannelConfig().isGoogle() && config.getPayConfig().isGooglePayEnabled() -> req.setPayMethod(PayMethod.Google)
                else -> req.setPayMethod(PayMethod.ALIPAY)
            }

            // Defaults for a direct purchase: toast and loading dialog on, and priceType changed
            // from the SUBSCRIPTION default to CONSUMABLES.
            req.setShowToast(true)
            req.setShowLoadDialog(true)
            req.setProductId(productId)
            req.setProductName(productName)
            req.setProductPrice(productPrice)
            req.setPriceType(ProductType.CONSUMABLES)
            return req
        }

        /**
         * JvmStatic lets Java call this as PurchaseReq.createConsumablesReq(...); createRequest
         * lacks it, so from Java it is reached through PurchaseReq.Companion.
         */
        @JvmStatic
        fun createConsumablesReq(productId: String, productName: String, productPrice: Double): PurchaseReq {
            return createRequest(productId, productName, productPrice)
        }

    }

    fun setDeveloperPayload(developerPayload: String): PurchaseReq {
        this.developerPayload = developerPayload
        return this
    }

    fun setOrderDataV2(orderData: OrderData): PurchaseReq {
        this.orderDataV2 = orderData
        return this

    }

    fun setPayType(payType: Int): PurchaseReq {
        this.payType = payType
        return this

    }

    fun setProductDataV2(productDataV2: ProductDataV2): PurchaseReq {
        this.productDataV2 = productDataV2
        return this

    }

}
