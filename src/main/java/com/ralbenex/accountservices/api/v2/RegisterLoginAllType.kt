/*
 * Gathers the register-or-login methods into one string set: the seven third-party channel strings
 * of ThirdPartyType, plus mobile_code, email_code and mobile_quick. A source-only annotation lets
 * lint check annotated String values against these ten constants. The shared strings are equal to
 * those in ThirdPartyType, so at run time a value cannot reveal which set it came from.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    RegisterLoginAllType.FACEBOOK,
    RegisterLoginAllType.QQ,
    RegisterLoginAllType.XIAOMI,
    RegisterLoginAllType.HUAWEI,
    RegisterLoginAllType.GOOGLE,
    RegisterLoginAllType.WECHAT,
    RegisterLoginAllType.WECHAT_PUBLIC,
    RegisterLoginAllType.MOBILE_CODE,
    RegisterLoginAllType.EMAIL_CODE,
    RegisterLoginAllType.MOBILE_QUICK
)
annotation class RegisterLoginAllType {
    companion object {

        /**
         * facebook
         */
        const val FACEBOOK = "facebook"

        /**
         * QQ
         */
        const val QQ = "qq"

        /**
         * XIAOMI
         */
        const val XIAOMI = "xiaomi"

        /**
         * HUAWEI
         */
        const val HUAWEI = "huawei"

        /**
         * GOOGLE
         */
        const val GOOGLE = "google"

        /**
         * WECHAT
         */
        const val WECHAT = "wechat"

        /**
         * WECHAT_PUBLIC
         */
        const val WECHAT_PUBLIC = "wechat_public"

        /**
         * MOBILE_CODE
         */
        const val MOBILE_CODE = "mobile_code"

        /**
         * EMAIL_CODE
         */
        const val EMAIL_CODE = "email_code"

        /**
         * MOBILE_QUICK
         */
        const val MOBILE_QUICK = "mobile_quick"

    }
}
