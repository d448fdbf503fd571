/*
 * Wraps PhoneNumberAuthHelper for one-tap phone-number login and leaves subclasses to build the
 * authorization page in onAuthReady. attachActivity stores the activity and context, forces the
 * lazy helper to be created, works out the page size in dp and then calls onAuthReady. The helper
 * is configured once, from the shared account config and its auth secret. Token results come back
 * through TokenListener, which parses them and forwards them to successCallback or
 * failureCallback. SDK log lines go to Logger and to a buried-point record.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.Surface
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PnsLoggerHandler
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import logging.Logger
import com.ralbenex.analytics.buriedpoint.BuriedPointFactory

abstract class PhoneAuthLoginBase
{
    var screenWidth = 0
    var screenHeight = 0
    // Timeout passed to getLoginToken by startLogin.
    var timeoutMs = 5000
    var activity: Activity? = null
    private var context: Context? = null

    var currentHelper: PhoneNumberAuthHelper? = null

    /**
     * 根据屏幕方向计算授权页宽高，传入 SCREEN_ORIENTATION_BEHIND 时使用 Activity 当前请求的方向
     */
    fun updateScreenSize(activity: Activity, screenOrientation: Int) {
        // Despite the Dp names, these two values are pixels; px2dp converts them below.
        val screenHeightDp = ScreenUtils.getScreenHeight()
        val screenWidthDp = ScreenUtils.getScreenWidth()
        val screenHeightDpReal = SizeUtils.px2dp(screenHeightDp.toFloat())
        val screenWidthDpReal = SizeUtils.px2dp(screenWidthDp.toFloat())
        var orientation = activity.windowManager.defaultDisplay.rotation
        // Passing SCREEN_ORIENTATION_BEHIND makes the activity's own requested orientation decide.
        val screenOrientationTmp: Int = if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            screenOrientation
        } else {
            activity.requestedOrientation
        }
        // A requested landscape orientation is mapped to ROTATION_90 so that the sizes are
        // swapped; a requested portrait one is mapped to ROTATION_180 so that they are kept. Any
        // other value leaves the display's actual rotation in place.
        when (screenOrientationTmp) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> orientation = Surface.ROTATION_90
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> orientation = Surface.ROTATION_180
            else -> {
            }
        }
        // Example: 1080x2340 px at density 3 gives 360x780 dp; a landscape request yields
        // screenWidth 780 and screenHeight 360.
        when (orientation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                screenWidth = screenWidthDpReal
                screenHeight = screenHeightDpReal
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                screenWidth = screenHeightDpReal
                screenHeight = screenWidthDpReal
            }
            else -> {
            }
        }
    }

    open fun accelerateLogin(timeout: Int) {
        // The pre-login result is only logged by PreLoginCallback.
        authHelper.accelerateLoginPage(timeout, PreLoginCallback())

    }

    // Uses the context set in attachActivity, so attachActivity has to run before this.
    fun startLogin() {
        authHelper.setAuthListener(tokenListener)
        authHelper.getLoginToken(context, timeoutMs)
    }

    fun hideLoading() {
        authHelper.hideLoginLoading()
    }

    /*
 * PhoneNumberAuthHelper回调接口
 *
 */
    private fun createTokenListener() : TokenResultListener {
        return TokenListener(this)
    }

    // Exceptions from JSON parsing or from the callbacks are caught and printed, so they never
    // reach the SDK.
    class TokenListener(private val owner: PhoneAuthLoginBase): TokenResultListener {
        override fun onTokenSuccess(str: String?) {
            try {
                val tokenRet = TokenRet.fromJson(str)

                if (owner.successCallback != null)
                    owner.successCallback!!(tokenRet)
                
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        override fun onTokenFailed(str: String?) {
            Logger.debug("onTokenFailed: $str")
            try {
                val tokenRet = TokenRet.fromJson(str)
                if (owner.failureCallback != null)
                    // The failure callback runs before the page is quit for the code below.
                    owner.failureCallback!!(tokenRet)
                // 点击授权页返回时要在监听里面调用quitLoginPage退出授权页
                if ("700000" == tokenRet.code) {
                    owner.authHelper.quitLoginPage()
                }

                // For this code the only effect here is a debug log line.
                if ("600000" == tokenRet.code) {
                    Logger.debug("tokenResultListener:  token success")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Lazy, so the helper created below and setAuthListener in startLogin share one listener
    // instance.
    val tokenListener : TokenResultListener by lazy {
        createTokenListener()
    }

    private fun createAuthHelper() : PhoneNumberAuthHelper
    {
        val mAuthHelper = PhoneNumberAuthHelper.getInstance(AccountConfig.accessor.getInstance().getContext(), tokenListener)
        // The singleton is fetched before the secret is checked; an empty secret throws
        // IllegalArgumentException on first access to authHelper.
        if (AccountConfig.accessor.getInstance().getAuthSecret().isEmpty()) {
            throw IllegalArgumentException("配置错误 AUTH_SECRET 为空")
        }
        mAuthHelper.setAuthSDKInfo(AccountConfig.accessor.getInstance().getAuthSecret())
        mAuthHelper.reporter.setLoggerEnable(AccountConfig.accessor.getInstance().isDebug())
        // Uploading is always on, while local SDK logging follows the debug flag.
        mAuthHelper.reporter.setUploadEnable(true)
        mAuthHelper.reporter.setLoggerHandler(AuthLoggerHandler())
        return mAuthHelper
    }

    val authHelper: PhoneNumberAuthHelper by lazy {
        createAuthHelper()
    }

    var successCallback: ((TokenRet)->Unit)? = null
    var failureCallback: ((TokenRet)->Unit)? = null


    fun attachActivity(mActivity: Activity)
    {
        activity = mActivity
        context = activity as Context
        // Reading authHelper here forces its creation, so a configuration error surfaces in
        // attachActivity, before onAuthReady is called.
        currentHelper = authHelper
        // The page size is always computed for portrait.
        updateScreenSize(mActivity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        onAuthReady()
    }
    abstract fun onAuthReady()

    // Each level logs through Logger.debug and, when the message is not null, puts it into the
    // buried point under a key named after that level.
    class AuthLoggerHandler : PnsLoggerHandler {
        val buriedPoint = BuriedPointFactory.create("PhoneNumberAuth", null)
        override fun debug(message: String?) {
            Logger.debug("PhoneNumberAuth debug: $message")
            message?.let {
                buriedPoint.put("debug", it).self()
            }
        }

        override fun error(message: String?) {
            Logger.debug("PhoneNumberAuth error: $message")
            message?.let {
                buriedPoint.put("error", it).self()
            }
        }

        override fun info(message: String?) {
            Logger.debug("PhoneNumberAuth info: $message")
            message?.let {
                buriedPoint.put("info", it).self()
            }
        }

        override fun monitor(message: String?) {
            Logger.debug("PhoneNumberAuth monitor: $message")
            message?.let {
                buriedPoint.put("monitor", it).self()
            }
        }

        override fun verbose(message: String?) {
            Logger.debug("PhoneNumberAuth verbose: $message")
            message?.let {
                buriedPoint.put("verbose", it).self()
            }
        }

        override fun warning(message: String?) {
            Logger.debug("PhoneNumberAuth warning: $message")
            message?.let {
                buriedPoint.put("warning", it).self()
            }
        }

    }


    // Both outcomes are only logged; nothing is forwarded to the callbacks.
    class PreLoginCallback: PreLoginResultListener {
        override fun onTokenSuccess(vendor: String) {
            Logger.debug("onTokenSuccess: 预取号成功")
        }

        override fun onTokenFailed(vendor: String?, result: String?) {
            Logger.debug("onTokenSuccess: 预取号失败  $vendor  $result")
        }

    }
}
