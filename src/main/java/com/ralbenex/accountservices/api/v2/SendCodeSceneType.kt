/*
 * Numbers, from 1 to 6, the situations in which a verification code is sent, with a source-only
 * annotation that lint checks. The values are consecutive and none is 0, so an Int left at its
 * default of 0 is not a valid scene.
 */
package com.ralbenex.accountservices.api.v2

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    SendCodeSceneType.LOGIN,
    SendCodeSceneType.BIND,
    SendCodeSceneType.RESET_PWD,
    SendCodeSceneType.CHANGE_MOBILE,
    SendCodeSceneType.REGISTER,
    SendCodeSceneType.THIRD_BIND_LOCAL
)
annotation class SendCodeSceneType {
    companion object {

        /**
         * 登录
         */
        const val LOGIN = 1

        /**
         * 绑定
         */
        const val BIND = 2

        /**
         * 重置密码
         */
        const val RESET_PWD = 3

        /**
         * 修改手机号
         */
        const val CHANGE_MOBILE = 4

        /**
         * 登录注册
         * */
        const val REGISTER = 5

        /**
         * 三方绑定本地账户
         * */
        const val THIRD_BIND_LOCAL = 6
    }
}
