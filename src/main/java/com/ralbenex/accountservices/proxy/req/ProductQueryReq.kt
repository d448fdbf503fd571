/*
 * Holds the parameters of a product query: which ids to ask for, which store family to query and
 * how to treat bought items. Most setters are private, so callers use the chaining set methods,
 * each returning the same instance. createQuery builds a request from vararg ids, taking the store
 * family from the AccountConfig singleton.
 */
package com.ralbenex.accountservices.proxy.req

import com.ralbenex.accountservices.AccountConfig

/**
 * @Description: 查询商品请求实体类
 */
class ProductQueryReq {

    @ProductsClass
    var productsClass: Int = 0
        private set
    var priceType: Int = ProductType.SUBSCRIPTION

    var reqProductIds: MutableList<String>? = null

        private set

    /**
     * Null when the list is null or empty; otherwise the ids are joined with commas, e.g. ["a",
     * "b"] gives "a,b".
     */
    val productIdsString: String? get() {
        var returnVal: String? = null

        reqProductIds?.apply {
            if (isNotEmpty()) {
                returnVal = joinToString(",")
            }
        }


        return returnVal
    }
    /**
     * @Description 是否消耗掉购买回来的商品
     */
    var consumeOnSuccess: Boolean = false
        private set

    /**
     * @Description 是否自动结束已经购买完成的订单
     */
    var autoFinish: Boolean = false
        private set

    /**
     * @Description 是否显示加载loading
     */
    var showLoadDialog: Boolean = false
        private set

    var showToast: Boolean = false

    var queryAll: Boolean = true
    var enabled: Boolean = true
        private set

    var callback: (() -> List<String>?)? = null
        private set

    var payType: Int? = null

    /**
     * Only a non-empty list clears queryAll; an empty list is stored but leaves queryAll as it
     * was, and this method never sets it back to true.
     */
    fun setReqProductIds(reqProductIDs: MutableList<String>): ProductQueryReq {
        this.reqProductIds = reqProductIDs
        if (reqProductIds?.isNotEmpty() == true) {
            queryAll = false
        }
        return this
    }

    fun setCallback(callback: (() -> List<String>)?): ProductQueryReq {
        this.callback = callback
        return this
    }

    fun setConsumeOnSuccess(consumeOnSuccess: Boolean): ProductQueryReq {
        this.consumeOnSuccess = consumeOnSuccess
        return this
    }

    fun setShowLoadDialog(showLoadDialog: Boolean): ProductQueryReq {
        this.showLoadDialog = showLoadDialog
        return this
    }

    fun setProductsClass(productsClass: Int): ProductQueryReq {
        this.productsClass = productsClass
        return this
    }

    fun setAutoFinish(autoFinish: Boolean): ProductQueryReq {
        this.autoFinish = autoFinish
        return this
    }

    companion object {

        /**
         * With no ids the list is empty, so queryAll stays true; consumeOnSuccess is turned on.
         */
        @JvmStatic
        fun createQuery(vararg reqProductID: String): ProductQueryReq {
            val query  = ProductQueryReq()
            query.setProductsClass(defaultProductsClass)
                .setReqProductIds(reqProductID.toMutableList())
                .setConsumeOnSuccess(true)
            return query
        }

        /**
         * 根据当前配置选择默认的商品查询类型
         */
        @ProductsClass
        val defaultProductsClass : Int get() {

            // Reads the config on every access, and the first true branch wins. Example: not a
            // Huawei store, AliSub enabled and Huawei query enabled gives AliSub, since AliSub is
            // tested before the plain Huawei query check.
            AccountConfig.getInstance().let {
                return  when {
                    it.getPayConfig().isGooglePayEnabled() && it.getPayConfig().isGoogleQueryEnabled() -> ProductsClass.Google

                   it.getStoreConfig().isHuaweiStore() && it.getPayConfig().isHuaweiQueryEnabled() -> ProductsClass.Huawei

                   it.getPayConfig().isAliSubEnabled() -> ProductsClass.AliSub

                    it.getPayConfig().isHuaweiQueryEnabled() -> ProductsClass.Huawei

                    it.getPayConfig().isXiaomiQueryEnabled() -> ProductsClass.XiaoMi

                    it.getPayConfig().isAliSubEnabled() -> ProductsClass.AliSub

                    else -> ProductsClass.normal

                }
            }


        }

    }
}
