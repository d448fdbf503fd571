/*
 * Limits, through lint only, String values annotated with RestPwdType to the email or mobile
 * code-channel string below.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    RestPwdType.EMAIL_CODE,
    RestPwdType.MOBILE_CODE
)
annotation class RestPwdType {

    companion object {
        /**
         * 邮箱
         */
        const val EMAIL_CODE = "email_code"

        /**
         * 手机
         */
        const val MOBILE_CODE = "mobile_code"
    }
}
