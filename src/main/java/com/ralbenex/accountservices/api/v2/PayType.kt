/*
 * Numbers the payment channels and, for some of them, the purchase kind (consumable,
 * non-consumable or subscription), with a source-only annotation that lint uses to check annotated
 * Int values. Values 1–6 give one per channel, while 10–16 and 21 are the per-kind variants.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    PayType.ALIPAY_PAY,
    PayType.WECHAT_PAY,
    PayType.XIAOMI_PAY,
    PayType.VIVO_PAY,
    PayType.OPPO_PAY,
    PayType.MEIZU_PAY,
    PayType.HUAWEI_PAY,
    PayType.HUAWEI_SUB,
    PayType.ALI_SUB,
    PayType.GOOGLE_PAY,
    PayType.GOOGLE_SUB,
    PayType.STRIPE_CARD_PAY,
    PayType.XIAOMI_SUB,
    PayType.HUAWEI_PAY_1
)
annotation class PayType {
    /**
     * Declaration order is not numeric: HUAWEI_PAY_1 (21) sits between HUAWEI_PAY (10) and
     * HUAWEI_SUB (11). Values must stay distinct, because the IntDef checks only membership, and
     * two equal constants could not be told apart.
     */
    companion object {
        /**
         * 支付宝支付
         */
        const val ALIPAY_PAY = 1

        /**
         * 微信支付
         */
        const val WECHAT_PAY = 2

        /**
         * 小米支付
         */
        const val XIAOMI_PAY = 3

        /**
         * vivo支付
         */
        const val VIVO_PAY = 4

        /**
         * oppo支付
         */
        const val OPPO_PAY = 5

        /**
         * 魅族支付
         */
        const val MEIZU_PAY = 6

        /**
         * 华为支付（消耗型）
         */
        const val HUAWEI_PAY = 10

        /**
         * 华为支付（非消耗型）
         */
        const val HUAWEI_PAY_1 = 21

        /**
         * 华为支付（订阅型）
         */
        const val HUAWEI_SUB = 11

        /**
         * 支付宝支付（订阅型）
         */
        const val ALI_SUB = 12

        /**
         * google支付（消耗型）
         */
        const val GOOGLE_PAY = 13

        /**
         * google支付（订阅型）
         */
        const val GOOGLE_SUB = 14

        /**
         * STRIPE 卡订阅支付（非消耗型）
         */
        const val STRIPE_CARD_PAY = 15

        /**
         * 小米支付（订阅型）
         */
        const val XIAOMI_SUB = 16
    }
}
