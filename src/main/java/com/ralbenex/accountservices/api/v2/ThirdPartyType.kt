/*
 * Names the seven third-party login channels as lowercase strings, with a source-only annotation
 * that lint uses to check annotated String values. The same strings appear in
 * RegisterLoginAllType, and all but wechat_public also appear in UnBindType. Changing a value here
 * without changing the others would make the sets disagree on the same channel.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ThirdPartyType.FACEBOOK,
    ThirdPartyType.QQ,
    ThirdPartyType.XIAOMI,
    ThirdPartyType.HUAWEI,
    ThirdPartyType.WECHAT,
    ThirdPartyType.WECHAT_PUBLIC,
    ThirdPartyType.GOOGLE
)
annotation class ThirdPartyType {

    companion object {
        /**
         * 三方登录类型-facebook
         */
        const val FACEBOOK = "facebook"

        /**
         * 三方登录类型-qq
         */
        const val QQ = "qq"

        /**
         * 三方登录类型-小米
         */
        const val XIAOMI = "xiaomi"

        /**
         * 三方登录类型-华为
         */
        const val HUAWEI = "huawei"

        /**
         * 三方登录类型-微信APP
         */
        const val WECHAT = "wechat"

        /**
         * 三方登录类型-微信小程序
         */
        const val WECHAT_PUBLIC = "wechat_public"

        /**
         * 三方登录类型-谷歌
         */
        const val GOOGLE = "google"
    }
}
