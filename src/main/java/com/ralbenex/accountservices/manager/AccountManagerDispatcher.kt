/*
 * Groups the SMS verification request type codes, which lint checks through the source-retained
 * StringDef annotation.
 */
package com.ralbenex.accountservices.manager

import androidx.annotation.StringDef

class AccountManagerDispatcher {

    /**
     * 验证码请求类型
     */
    @StringDef(SMSType.LOGIN, SMSType.BIND_PHONE, SMSType.RESET, SMSType.UPDATE_PSD , SMSType.REGISTER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class SMSType {
        companion object {
            const val LOGIN = "1"
            const val BIND_PHONE = "2"
            const val RESET = "3"
            const val UPDATE_PSD = "4"
            const val REGISTER = "5"

            /**
             * Declared here but absent from the StringDef list of admitted values.
             */
            const val THREE_BIND = "6"
        }
    }
}
