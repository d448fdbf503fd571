/*
 * Restricts, through lint only, the channel for sending a code when modifying a local account to
 * the email or mobile string below.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ModifyLocalAccSendCodeType.EMAIL_CODE,
    ModifyLocalAccSendCodeType.MOBILE_CODE
)
annotation class ModifyLocalAccSendCodeType {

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
