package com.ralbenex.accountservices.manager

import android.app.Activity
import android.content.Intent
import app.account.TokenRetData
import androidx.annotation.IntDef

interface IAli {

    fun init(activity: Activity)

    fun prefetch()

    fun hideLoginPage()


    /**
     * The Int is an AliResult code; the token data may be null.
     */
    fun requestLoginToken(callback: (Int, TokenRetData?) -> Unit)


    /**
     * Receives the auth page's activity result (request code, result code, data).
     */
    fun startAuthPage(callback: (Int, Int, Intent?) -> Unit)


    fun quitAuthPage()


    fun requestPhoneNumber(callback: (Int, TokenRetData?) -> Unit)


    /**
     * 检查一键登录环境。
     * @return 一键登录环境安装(包括检查当前蜂窝类型)成功返回true,否则false。
     */
    fun checkEnvAvailable(): Boolean


    /**
     * 授权页回传错误码
     */

    @IntDef(AliResult.SUCCESS, AliResult.CANCEL, AliResult.UNKNOWN_ERROR , AliResult.AUTHPAGE_SUCCESS , AliResult.AUTHPAGE_FAIL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class AliResult {
        /**
         * These codes are checked only at compile time; the annotation is not kept at runtime.
         */
        companion object {
            const val SUCCESS = 1000
            const val CANCEL = 1002
            const val UNKNOWN_ERROR = 2003
            const val AUTHPAGE_SUCCESS = 2004
            const val AUTHPAGE_FAIL = 2005
        }
    }
}
