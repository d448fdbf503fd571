/*
 * Names the account links that can be removed, as strings checked by lint: six third-party
 * channels plus the local mobile and email bindings. The strings match ThirdPartyType, except that
 * wechat_public has no entry here. The mobile and email values equal LocalLoginType's password
 * modes.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    UnBindType.FACEBOOK,
    UnBindType.QQ,
    UnBindType.XIAOMI,
    UnBindType.HUAWEI,
    UnBindType.GOOGLE,
    UnBindType.WECHAT,
    UnBindType.MOBILE,
    UnBindType.EMAIL
)
annotation class UnBindType{
    companion object{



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
         * MOBILE
         */
        const val MOBILE = "mobile"

        /**
         * EMAIL
         */
        const val EMAIL = "email"
    }
}
