/*
 * Integer codes for a product's price kind: consumable, non-consumable or subscription; both
 * request classes default priceType to SUBSCRIPTION.
 */
package com.ralbenex.accountservices.proxy.req

import androidx.annotation.IntDef

@IntDef(ProductType.NON_CONSUMABLES, ProductType.SUBSCRIPTION,ProductType.CONSUMABLES)
@Retention(AnnotationRetention.SOURCE)
annotation class ProductType {

    companion object {
        const val NON_CONSUMABLES = 1

        /**
         * 订阅类支付
         */
        const val SUBSCRIPTION = 2

        /**
         * 消耗品
         */
        const val CONSUMABLES = 0
    }
}
