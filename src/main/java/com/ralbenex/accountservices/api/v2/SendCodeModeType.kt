/*
 * Restricts, through lint only, the channel a verification code goes out on to email_code or
 * mobile_code, the same strings used by the other code-channel sets.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    SendCodeModeType.EMAIL_CODE,
    SendCodeModeType.MOBILE_CODE
)
annotation class SendCodeModeType {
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
