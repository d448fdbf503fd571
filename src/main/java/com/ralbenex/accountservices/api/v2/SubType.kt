/*
 * Gives three Int codes, 1 to 3, for subscription payment channels, checked by lint; these numbers
 * differ from PayType's subscription values (12, 11, 16) for the same channels.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(SubType.ALI, SubType.HW, SubType.XM)
annotation class SubType {
    companion object {
        /**
         * 支付宝
         */
        const val ALI = 1

        /**
         * 华为支付
         */
        const val HW = 2

        /**
         * 小米支付
         */
        const val XM = 3
    }
}
