/*
 * Codes product kinds as Ints checked by lint. The values are grouped by hundreds rather than
 * numbered in sequence: 1001 and 1002 for consumables, 1101 for subscription and 1201 for
 * non-consumable.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    ProductType.CONSUME,
    ProductType.CONSUME_MEMBER,
    ProductType.NON_CONSUME,
    ProductType.SUBSCRIPTION
)
annotation class ProductType {
    companion object {

        /**
         * consume 消耗型
         */
        const val CONSUME = 1001

        /**
         * consume_member 消耗型会员
         */
        const val CONSUME_MEMBER = 1002


        /**
         * non_consume 非消耗型
         */
        const val NON_CONSUME = 1201

        /**
         * subscription 订阅型
         */
        const val SUBSCRIPTION = 1101
    }
}
