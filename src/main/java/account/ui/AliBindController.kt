/*
 * Opens a one-key authorization panel through every IAli implementation that ServiceLoaderUtil
 * loads, and turns the token it returns into a bind request on AccountViewModel. showAliLogin
 * builds a LoginUiConfig that sets the panel layout, title and privacy links, and registers it on
 * AccountConfig. It then initializes each IAli and subscribes to its token and phone-number
 * callbacks. Token results go to one of two bind calls, whose outcome flows into onBindSuccess,
 * while phone-number results go to onTokenFail. The aliService field holds the last IAli handled,
 * and every close path, including the back and other-number buttons, calls hideLoginPage on it.
 */
package account.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.account.LoginUiConfig
import app.account.TokenRetData
import app.account.ViewCallback
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.manager.IAli
import com.ralbenex.commonbase.base.act.BaseActivity
import logging.Logger
import util.ServiceLoaderUtil
import com.ralbenex.commonbase.utils.ToastUtils

/**
 * 阿里绑定控制器
 *
 * 通过 [IAli] 打开一键绑定授权面板，
 * 根据授权结果调用 accountViewModel.bindWithToken / bindWithTokenAndType。
 */
internal class AliBindController {

    /** 当前使用的 IAli 实例 */
    private var aliService: IAli? = null
    private var oneKeyLoginView: LoginUiConfig? = null

    /**
     * 为阿里绑定页打开授权面板。
     *
     * @param activity         宿主 Activity
     * @param accountViewModel 用于调用 bind 接口的 ViewModel
     * @param bindBackIcon     面板上「返回」按钮的图标资源
     * @param checkBound       为 true 时调用 bindWithTokenAndType，否则调用 bindWithToken
     */
    fun showAliLogin(
        activity: Activity,
        accountViewModel: AccountViewModel,
        bindBackIcon: Int,
        checkBound: Boolean
    ) {
        val config = AccountConfig.instance
        // When the field is null, a fresh LoginUiConfig is built here, held only in this local
        // value and handed to AccountConfig below.
        val oneKeyLoginView = oneKeyLoginView ?:kotlin.run {
            LoginUiConfig().apply {
                setAuthDelegate(R.layout.bgas_ali_one_key_login, object : ViewCallback {
                    override fun onViewReady(view: View) {
                        // The other-login row and its title are hidden, so the panel offers only
                        // the relabelled button and the back icon set below.
                        view.findViewById<LinearLayout>(R.id.bgas_ll_other).visibility =
                            View.GONE
                        view.findViewById<TextView>(R.id.bgas_tv_other_title).visibility =
                            View.GONE

                        view.findViewById<TextView>(R.id.bgas_btn_other_login)
                            .apply {
                                text = "绑定其他手机号码"
                                // This button opens no other flow: onOtherLoginClick only hides
                                // the panel and leaves the host Activity open.
                                setOnClickListener {onOtherLoginClick() }
                            }

                        view.findViewById<ImageView>(R.id.bgas_iv_back)
                            .apply {
                                // bindBackIcon comes from the caller, so each bind page can supply
                                // its own back icon.
                                setImageResource(bindBackIcon)
                                setOnClickListener { onBackClick() }
                            }

                    }
                })

                setTitleText("本机号码一键绑定")
                // 默认底部隐私文案
                setPrivacyFirst(
                    "《" + activity.getString(R.string.bgas_setting_user_agreement_privacy) + "》",
                    AccountConfig.instance.userAgreementUrl
                )
                setPrivacySecond(
                    "《" + activity.getString(R.string.bgas_setting_privacy_policy) + "》",
                    AccountConfig.instance.privacyPolicyUrl
                )
                setPrivacyColors(Color.BLACK, R.color.bgas_mem_bg)
            }
        }
        // Registered before the loop below initializes any IAli.
        config.setLoginUiConfig(oneKeyLoginView)

        // Every implementation found is initialized and subscribed, but aliService is overwritten
        // on each pass, so later hideLoginPage calls reach only the last one.
        ServiceLoaderUtil.load(IAli::class.java).forEach { ali->
            // 初始化SDK
            ali.init(activity)
            ali.quitAuthPage()
            aliService = ali
            ali.requestLoginToken { code, data ->
                if (data == null) return@requestLoginToken
                when (code) {
                    // Code 1000 starts binding only when the token is non-null; a null token is
                    // dropped without any message.
                    1000 -> {
                        val token = data.token
                        if (token == null) return@requestLoginToken
                        // checkBound true calls bindTokenAndLogin and reports 888, while false
                        // calls bindWithToken and reports 890; these codes later reach setResult
                        // through loginAndFinish.
                        if (checkBound) {
                            accountViewModel.bindTokenAndLogin(token) { ok, message ->
                                onBindSuccess(activity, accountViewModel, ok, message, 888)
                            }
                        } else {
                            accountViewModel.bindWithToken(token) { ok, message ->
                                onBindSuccess(activity, accountViewModel, ok, message, 890)
                            }
                        }
                    }

                    // Codes 1002 and 2005 finish the host Activity and then hide the panel; any
                    // other code leaves both open.
                    1002, 2005 -> {
                        activity.finish()
                        aliService?.hideLoginPage()
                    }
                }
            }
            // Results of requestPhoneNumber are only routed to onTokenFail.
            ali.requestPhoneNumber { code, data ->
                onTokenFail(activity, code, data)
            }
        }
    }


    /**
     * Toasts the message, then closes both the panel and the Activity on either outcome. On
     * success, a BaseActivity finishes through loginAndFinish, which refreshes the session and
     * sets resultOkCode as its result; any other Activity simply finishes with no result set.
     */
    private fun onBindSuccess(
        activity: Activity,
        accountViewModel: AccountViewModel,
        ok: Boolean,
        message: String,
        resultOkCode: Int
    ) {
        ToastUtils.showToast(activity, message, 0)
        if (ok) {
            if(activity is BaseActivity){
                activity.loginAndFinish(accountViewModel, resultOkCode)
            }else{
                activity.finish()
            }
            aliService?.hideLoginPage()
        } else {
            activity.finish()
            aliService?.hideLoginPage()
        }
    }

    /**
     * Logs every code, even when data is null, but acts only when data is present: 1002 finishes
     * the Activity and hides the panel, and any other code only hides the panel.
     */
    private fun onTokenFail(activity: Activity, code: Int, data: TokenRetData?) {
        Logger.error("AliBindController", "onTokenGetFail code = $code")
        if (data == null) return
        when (code) {
            1002 -> {
                activity.finish()
                aliService?.hideLoginPage()
            }
            else -> aliService?.hideLoginPage()
        }
    }

    private fun onOtherLoginClick(){
        // Taps flagged by BaseActivity.isFastClick are ignored.
        if (BaseActivity.isFastClick()) return
        aliService?.hideLoginPage()
    }

    private fun onBackClick(){
        if (BaseActivity.isFastClick()) return
        aliService?.hideLoginPage()
    }
}
