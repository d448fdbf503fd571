/*
 * Lists the four local login modes as strings, pairing an email or mobile account with either a
 * password or a verification code, with a source-only annotation that lint uses to limit annotated
 * String values to them.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    LocalLoginType.EMAIL,
    LocalLoginType.EMAIL_CODE,
    LocalLoginType.MOBILE,
    LocalLoginType.MOBILE_CODE
)
annotation class LocalLoginType {
    companion object {
        /**
         * 邮箱-密码
         */
        const val EMAIL = "email"

        /**
         * 邮箱-验证码
         */
        const val EMAIL_CODE = "email_code"

        /**
         * 手机-密码
         */
        const val MOBILE = "mobile"

        /**
         * 手机-验证码
         */
        const val MOBILE_CODE = "mobile_code"

    }
}
