/*
 * Codes membership rights as Ints checked by lint: 0, 1 and 2 for the month, year and permanent
 * plans, 10 and 11 for day and week, and 99 for none. Since 0 is M_MBMBER, test for NP rather than
 * treating 0 as none.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    RightsType.M_MBMBER,
    RightsType.Y_MBMBER,
    RightsType.F_MBMBER,
    RightsType.W_MBMBER,
    RightsType.D_MBMBER,
    RightsType.NP
)
annotation class RightsType {
    companion object {

        /**
         * 开通月会员
         */
        const val M_MBMBER = 0

        /**
         * 开通年会员
         */
        const val Y_MBMBER = 1

        /**
         * 开通永久会员
         */
        const val F_MBMBER = 2


        /**
         * 周会员
         */
        const val W_MBMBER = 11


        /**
         * 天会员
         */
        const val D_MBMBER = 10

        /**
         * 无
         */
        const val NP = 99
    }
}
