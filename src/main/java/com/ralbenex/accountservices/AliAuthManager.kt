/*
 * Connects the login flow to the mobile gateway one-click auth SDK, on top of PhoneAuthLoginBase.
 * requestLoginToken and requestPhoneNumber do not call the SDK themselves. They store lambdas in
 * the inherited successCallback and failureCallback, which turn SDK result codes into the app's
 * numeric codes and TokenRetData. onAuthReady builds the authorization page from AccountConfig's
 * LoginUiConfig. It also installs a click listener that toggles pageToggled, the flag that
 * checkEnvAvailable reports. onAuthReady does nothing while the inherited activity is null or no
 * LoginUiConfig is set.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.widget.Toast
import com.ralbenex.accountservices.manager.IAli
import com.blankj.utilcode.util.LogUtils
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import app.account.LoginUiConfig
import app.account.TokenRetData

/**
 *@title: 运营商SDK集成
 */
class AliAuthManager : PhoneAuthLoginBase(),IAli {

    /**
     * Only hands the activity to the inherited attachActivity; no SDK setup happens here.
     */
    override fun init(activity: Activity) {
        attachActivity(activity)
    }

    private var autoStart = true
    /**
     * Starts false and is flipped by each "700003" UI click event in onAuthReady's listener, so
     * two such events bring it back to false.
     */
    private var pageToggled = false

    /**
     * Stays null until onAuthReady gets past its early returns, and is replaced by a new config on
     * every later call that gets that far.
     */
    var authUIConfig: AuthUIConfig? = null

    override fun prefetch() {
        // Passes 30 * 1000 = 30000 to the inherited accelerateLogin.
        accelerateLogin(30 * 1000)
    }

    override fun hideLoginPage() {
        authHelper.quitLoginPage()
    }

    override fun requestLoginToken(tokenResult: (Int, TokenRetData?) -> Unit) {
        // Only registers the handler; the result arrives later through the inherited
        // successCallback. Every branch except "600000" hides the loading view first, so loading
        // is not hidden when a token is delivered as 1000. A null result or any unlisted code
        // falls to else and yields 2003, with null data when the result itself is null.
        successCallback = { error ->
            when (error?.code) {
                // 统一错误处理，供参考
                "600001" -> { // 唤起授权页成功
                    hideLoading()
                    tokenResult(2004,error?.toTokenResult())
                }

                "600000" -> { // 获取token成功
                    tokenResult(1000,error?.toTokenResult())
                }

                "600002" -> {
                    hideLoading()
                    tokenResult(2005,error?.toTokenResult())
                }

                "700000" -> {
                    hideLoading()
                    tokenResult(1002,error?.toTokenResult())
                }

                else -> {  // 其他原因失败
                    hideLoading()
                    tokenResult(2003,error?.toTokenResult())
                }
            }
        }
    }

    /**
     * Registers a forwarding listener with the SDK; nothing is started here, and each activity
     * result the SDK reports is passed on unchanged.
     */
    override fun startAuthPage(onActivityResult: (Int, Int, Intent?) -> Unit) {
        authHelper.setActivityResultListener { requestCode, resultCode, data ->
          onActivityResult(requestCode,resultCode,data)
        }
    }

    override fun quitAuthPage() {
        startLogin()
    }

    override fun requestPhoneNumber(tokenResult: (Int, TokenRetData?) -> Unit) {
        // Like requestLoginToken, this only installs a handler, here in failureCallback. "700000"
        // maps to 1002, and every other code, including a null result, maps to 2003; the loading
        // view is hidden in both cases.
        failureCallback = { tokenRet ->
            hideLoading()
            tokenResult(
                if (tokenRet?.code == "700000") 1002 else 2003,
                tokenRet?.toTokenResult()
            )
        }
    }

    override fun checkEnvAvailable(): Boolean {
      // Reports the toggle state, not a fresh environment check; it is false until the first
      // "700003" click event.
      return  pageToggled
    }


    override fun onAuthReady() {
        // Both early returns leave the earlier authUIConfig and SDK registrations untouched.
        val context = activity ?: return
        val loginTemplateUiConfig = AccountConfig.instance.loginUiConfig

        if (null == loginTemplateUiConfig) return

        val authHelper = authHelper
        // config ui
        authHelper.removeAuthRegisterXmlConfig()
        // Clearing the earlier XML and view registrations, the privacy ones included, means only
        // the layout added below stays registered after repeated calls.
        authHelper.removeAuthRegisterViewConfig()
        authHelper.removePrivacyAuthRegisterViewConfig()
        authHelper.removePrivacyRegisterXmlConfig()
        // On API 26 exactly (Build.VERSION_CODES.O) this is SCREEN_ORIENTATION_BEHIND, otherwise
        // sensor portrait. The value only feeds updateScreenSize; the page itself takes
        // loginTemplateUiConfig.screenOrientation below.
        val orientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // 设置authActivity布局
        authHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(loginTemplateUiConfig.layoutId, ViewCreatedDelegate(loginTemplateUiConfig))
                .build())

        // Runs before the builder, which reads the inherited screenWidth and screenHeight for the
        // privacy alert defaults.
        updateScreenSize(context, orientation)

        // A privacyAlertWidth or privacyAlertHeight of zero or less falls back to a share of the
        // screen. For a 1080 by 2400 screen, the alert becomes 1080 * 3 / 4 = 810 wide and 2400 /
        // 4 = 600 high, truncated to Int. The navigation bar, logo and slogan are hidden whatever
        // the config says.
        authUIConfig = AuthUIConfig.Builder()
            .setNavHidden(true)
            .setLogoHidden(true)
            .setSloganHidden(true)
            .setLogBtnText(loginTemplateUiConfig.logBtnText)
            .setLogBtnTextColor(loginTemplateUiConfig.logBtnTextColor)
            .setLogBtnWidth(loginTemplateUiConfig.logBtnWidth)
            .setLogBtnHeight(loginTemplateUiConfig.logBtnHeight)
            .setNumFieldOffsetY(loginTemplateUiConfig.numFieldOffsetY)
            .setLogBtnOffsetY(loginTemplateUiConfig.logBtnOffsetY)
            .setPrivacyOffsetY(loginTemplateUiConfig.privacyOffsetY)
            .setLogBtnBackgroundPath(loginTemplateUiConfig.logBtnBackgroundPath)
            .setAppPrivacyOne(
                loginTemplateUiConfig.appPrivacyOneName, loginTemplateUiConfig.appPrivacyOneUrl
            )
            .setAppPrivacyTwo(
                loginTemplateUiConfig.appPrivacyTwoName, loginTemplateUiConfig.appPrivacyTwoUrl
            )
            .setAppPrivacyColor(
                loginTemplateUiConfig.appPrivacyBaseColor,
                loginTemplateUiConfig.appPrivacyColor
            )
            .setPrivacyState(loginTemplateUiConfig.privacyState)// 默认checkbox是否选中
            .setCheckboxHidden(loginTemplateUiConfig.checkboxHidden)// checkbox是否隐藏
            .setLogBtnToastHidden(loginTemplateUiConfig.logBtnToastHidden)
            .setSwitchAccHidden(loginTemplateUiConfig.switchAccHidden)// 切换账号控件隐藏
            .setCheckboxHidden(loginTemplateUiConfig.checkboxHidden)// 隐藏checkbox按钮
            .setLightColor(loginTemplateUiConfig.lightColor)
            .setWebViewStatusBarColor(loginTemplateUiConfig.webViewStatusBarColor)
            .setStatusBarColor(loginTemplateUiConfig.statusBarColor)
            .setWebNavTextSizeDp(loginTemplateUiConfig.webNavTextSizeDp)
            .setNumberSizeDp(loginTemplateUiConfig.numberSizeDp)
            .setNumberColor(loginTemplateUiConfig.numberColor)// 设置手机号码字体颜色
            .setAuthPageActIn(
                loginTemplateUiConfig.authPageActInEnter,
                loginTemplateUiConfig.authPageActInExit
            ) // 设置当前授权页的activity进入动画
            .setAuthPageActOut(
                loginTemplateUiConfig.authPageActOutEnter,
                loginTemplateUiConfig.authPageActOutExit
            ) // 设置当前授权页的activity退出动画
            .setVendorPrivacyPrefix(loginTemplateUiConfig.vendorPrivacyPrefix)
            .setVendorPrivacySuffix(loginTemplateUiConfig.vendorPrivacySuffix)
            .setScreenOrientation(loginTemplateUiConfig.screenOrientation)
            .setPrivacyAlertIsNeedShow(loginTemplateUiConfig.privacyAlertIsNeedShow)
            .setPrivacyAlertIsNeedAutoLogin(loginTemplateUiConfig.privacyAlertIsNeedAutoLogin)
            .setPrivacyAlertMaskIsNeedShow(loginTemplateUiConfig.privacyAlertMaskIsNeedShow)
            .setPrivacyAlertAlignment(loginTemplateUiConfig.privacyAlertAlignment)
            .setPrivacyAlertBackgroundColor(loginTemplateUiConfig.privacyAlertBackgroundColor)
            .setPrivacyAlertOneColor(loginTemplateUiConfig.privacyAlertOneColor)// 隐私一颜色
            .setPrivacyAlertTwoColor(loginTemplateUiConfig.privacyAlertTwoColor)// 隐私二颜色
            .setPrivacyAlertThreeColor(loginTemplateUiConfig.privacyAlertThreeColor)// 隐私三颜色
            .setPrivacyAlertOperatorColor(loginTemplateUiConfig.privacyAlertOperatorColor)//运营商协议颜色
            .setPrivacyAlertWidth(
                if (loginTemplateUiConfig.privacyAlertWidth <= 0) (screenWidth * 3.0 / 4.0f).toInt() else loginTemplateUiConfig.privacyAlertWidth
            )
            .setPrivacyAlertHeight(
                if (loginTemplateUiConfig.privacyAlertHeight <= 0) (screenHeight / 4.0f).toInt() else loginTemplateUiConfig.privacyAlertHeight
            )
            .setPrivacyAlertCornerRadiusArray(loginTemplateUiConfig.privacyAlertCornerRadiusArray)
            .setPrivacyAlertTitleTextSize(loginTemplateUiConfig.privacyAlertTitleTextSize)
            .setPrivacyAlertTitleColor(loginTemplateUiConfig.privacyAlertTitleColor)
            .setPrivacyAlertContentTextSize(loginTemplateUiConfig.privacyAlertContentTextSize)
            .setPrivacyAlertContentColor(loginTemplateUiConfig.privacyAlertContentColor)
            .setPrivacyAlertContentBaseColor(loginTemplateUiConfig.privacyAlertContentBaseColor)
            .setPrivacyAlertContentHorizontalMargin(loginTemplateUiConfig.privacyAlertContentHorizontalMargin)
            .setPrivacyAlertContentAlignment(loginTemplateUiConfig.privacyAlertContentAlignment)
            .setPrivacyAlertContentVerticalMargin(loginTemplateUiConfig.privacyAlertContentVerticalMargin)
            .setPrivacyAlertBtnHeigth(loginTemplateUiConfig.privacyAlertBtnHeight)
            .setPrivacyAlertBtnContent(loginTemplateUiConfig.privacyAlertBtnContent)
            .setPrivacyAlertBtnBackgroundImgPath(loginTemplateUiConfig.privacyAlertBtnBackgroundImgPath)
            .setPrivacyAlertBtnTextColor(loginTemplateUiConfig.privacyAlertBtnTextColor)
            .setPrivacyAlertEntryAnimation(loginTemplateUiConfig.privacyAlertEntryAnimation)
            .create()
        authHelper.setAuthUIConfig(authUIConfig)


        // 设置其他配置
        authHelper.setAuthPageUseDayLight(true)
        authHelper.keepAuthPageLandscapeFullSreen(true)

        // 设置协议勾选框扩展区域,方便用户能点击到checkbox
        authHelper.expandAuthPageCheckedScope(true)

        // Inside the lambda, context is the one the SDK passes, which shadows the activity taken
        // above. "700000", "700010" and "700011" only show a cancel toast, "700003" flips
        // pageToggled, and every other code is ignored.
        authHelper.setUIClickListener { code, context, jsonObj ->

            when (code) {
                "700000", "700010", "700011" -> {
                    Toast.makeText(context, "用户取消一键登录", Toast.LENGTH_SHORT).show()
                }

                "700003" -> {
                    LogUtils.d("rust", "mActivity " + activity)
                    pageToggled = !(pageToggled)
                }
            }
        }

    }

    /**
     * Nested rather than inner, so it holds no reference to the manager. It forwards the
     * SDK-created view to the config's viewCreatedListener and does nothing when that listener is
     * null.
     */
    class ViewCreatedDelegate(private val loginTemplateUiConfig: LoginUiConfig) :
        AbstractPnsViewDelegate() {
        override fun onViewCreated(view: View) {
            loginTemplateUiConfig.viewCreatedListener?.onViewReady(view)
        }
    }


    /**
     * Copies vendorName, code, msg, carrierFailedResultData, requestId, requestCode and token into
     * TokenRetData in that parameter order. The callbacks above reach it only through a safe call,
     * so a null TokenRet gives null data.
     */
    private fun TokenRet.toTokenResult():TokenRetData{
        return   TokenRetData(vendorName = vendorName, code, msg, carrierFailedResultData, requestId, requestCode, token)
    }
}
