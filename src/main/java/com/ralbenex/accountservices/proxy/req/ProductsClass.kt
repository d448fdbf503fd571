/*
 * Integer codes for which store family a product query or purchase targets;
 * ProductQueryReq.defaultProductsClass picks one from the config and
 * PurchaseReq.getPurchaseClassV2 derives one from the pay method. The values are distinct powers
 * of two, 1 to 64, checked by lint only.
 */
package com.ralbenex.accountservices.proxy.req

import androidx.annotation.IntDef

@IntDef(
    ProductsClass.NONE,
    ProductsClass.normal,ProductsClass.XiaoMi,ProductsClass.Oppo,
    ProductsClass.Huawei,ProductsClass.AliSub,ProductsClass.Google
)
@Retention(AnnotationRetention.SOURCE)
annotation class ProductsClass {

    companion object {
        /**
         * @Description 不查询商品
         */
        const val NONE = 1

        /**
         * @Description 通用商品
         * 支付宝、微信等
         * 虚拟商品
         */
        const val normal = 2

        /**
         * @Description 小米游戏
         */
        const val XiaoMi = 4

        /**
         * @Description oppo游戏
         */
        const val Oppo = 8

        /**
         * @Description 华为游戏
         */
        const val Huawei = 16

        /**
         * @Description 支付宝小程序支付
         * 实物交易、订阅
         */
        const val AliSub = 32

        /**
         * @Description Google支付
         */
        const val Google = 64

    }
}
