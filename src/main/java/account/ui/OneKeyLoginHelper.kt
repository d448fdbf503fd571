/*
 * Sets up the one-tap login page served by an IAli implementation and routes its results to
 * AccountViewModel. show2 builds a LoginUiConfig whose custom layout holds third-party login
 * icons, an other-login button and a back button, and stores it in AccountConfig. It then
 * initializes each IAli that ServiceLoaderUtil finds and asks it for a login token and a phone
 * number. The ali field keeps that implementation so button handlers, result handlers and
 * registerActivityResult can hide the page or start it later, and each of those calls is skipped
 * while ali is null. Result codes from the callbacks decide whether to log in, finish the activity
 * or only hide the page.
 */
package account.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.account.LoginUiConfig
import app.account.TokenRetData
import app.account.ViewCallback
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.view.dialog.ToOtherAppDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.manager.IAli
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import util.ServiceLoaderUtil
import com.ralbenex.commonbase.utils.ToastUtils

/**
 * 一键登录助手类
 * 负责处理阿里云一键登录的初始化、UI配置和视图绑定
 */
class OneKeyLoginHelper {
    
    /**
     * Set in show2 to the last IAli loaded; it stays null before show2 runs or when no
     * implementation is found.
     */
    private var ali: IAli? = null
    /**
     * When non-null, show2 uses this config instead of building a new one.
     */
    private var oneKeyView: LoginUiConfig? = null
    
    /**
     * 显示一键登录界面
     *
     * @param activity 当前Activity
     * @param accountViewModel 账户ViewModel
     * @param backIconRes 返回按钮图标资源
     * @param toBindPhone 跳转到绑定手机的回调函数
     * @return this 用于链式调用
     */
    fun show2(
        activity: Activity,
        accountViewModel: AccountViewModel,
        backIconRes: Int,
        toBindPhone: () -> Unit
    ): OneKeyLoginHelper {
        val config = AccountConfig.instance()
        
        // 构建登录界面配置
        val loginView = oneKeyView ?: LoginUiConfig().apply {
            // 设置登录授权委托视图
            setAuthDelegate(R.layout.bgas_ali_one_key_login, object : ViewCallback {
                // Runs once the custom layout's root view exists, which is why the icons and
                // listeners are attached here rather than directly in show2.
                override fun onViewReady(rootView: View) {
                    // 第三方登录图标容器
                    val ll = rootView.findViewById<LinearLayout>(R.id.bgas_ll_other)
                    
                    // 添加第三方登录图标
                    addLoginIcons(
                        activity,
                        ll,
                        rootView.findViewById(R.id.bgas_tv_other_title),
                        accountViewModel,
                        toBindPhone
                    )
                    
                    // 其他登录按钮
                    rootView.findViewById<TextView>(R.id.bgas_btn_other_login).apply {
                        setOnClickListener {
                            if (!BaseActivity.isFastClick()) {
                                // The other-login button ignores fast repeat taps and only hides
                                // the page; the back button below hides the page on every tap.
                                this@OneKeyLoginHelper.ali?.hideLoginPage()
                            }
                        }
                    }
                    
                    // 返回按钮
                    rootView.findViewById<ImageView>(R.id.bgas_iv_back).apply {
                        setImageResource(backIconRes)
                        setOnClickListener {
                            this@OneKeyLoginHelper.ali?.hideLoginPage()
                        }
                    }
                }
            })
            
            // 设置隐私协议
            setPrivacyFirst(
                "《${activity.getString(R.string.bgas_setting_user_agreement_privacy)}》",
                config.getPrivacyUrl1()
            )
            
            // Both agreement titles are wrapped in 《》 and paired with URLs from AccountConfig: the
            // first uses getPrivacyUrl1, and this one uses getPrivacyUrl2.
            setPrivacySecond(
                "《${activity.getString(R.string.bgas_setting_privacy_policy)}》",
                config.getPrivacyUrl2()
            )
            
            setPrivacyColors(Color.BLACK, R.color.bgas_mem_bg)
        }
        
        // The config is handed to AccountConfig before any IAli is initialized, so it is already
        // in place when the page is requested.
        config.setUiConfig(loginView)
        
        // 初始化阿里云SDK
        ServiceLoaderUtil.load(IAli::class.java).forEach { ali ->
            ali.init(activity)
            // Each loaded implementation is initialized, told to quit any open auth page, stored
            // in ali, and then asked for a token and a phone number; with several implementations,
            // ali ends up holding the last one, while all of them keep their callbacks.
            ali.quitAuthPage()
            this.ali = ali
            
            // 请求登录Token
            ali.requestLoginToken { oneKeyCode, tokenRet ->
                handleLoginResult(
                    this@OneKeyLoginHelper,
                    activity,
                    accountViewModel,
                    oneKeyCode,
                    tokenRet
                )
            }
            
            // 请求手机号
            ali.requestPhoneNumber { otherCode, tokenRet ->
                handleOtherLoginResult(
                    this@OneKeyLoginHelper,
                    activity,
                    otherCode,
                    tokenRet
                )
            }
        }
        
        return this
    }
    
    /**
     * 添加第三方登录图标
     */
    private fun addLoginIcons(
        activity: Activity,
        ll: LinearLayout,
        tvOtherTitle: TextView,
        accountViewModel: AccountViewModel,
        toBindPhone: () -> Unit
    ) {
        // toSortedSet drops duplicates and sorts ascending, so configured types [3, 0, 3, 1] give
        // icons for 0, 1 and 3 in that order.
        val types = AccountConfig.instance().getLoginTypes().toSortedSet()
        
        if (types.isEmpty()) {
            // With no login types, the title above the icons is hidden and nothing is added.
            tvOtherTitle.visibility = View.GONE
            return
        }
        
        types.forEach { type ->
            val iconRes = getIconResource(type)
            // Types that getIconResource does not map get no icon and no listener.
            if (iconRes != null) {
                ImageView(activity).apply {
                    setImageResource(iconRes)
                    ll.addView(this)
                    // Padding is in pixels, 30 on each side, which spaces the icons apart in the
                    // row.
                    setPadding(30, 0, 30, 0)
                    // Each listener captures its own type, which onLoginIconClick stores on the
                    // view model before doing anything else.
                    setOnClickListener { v ->
                        onLoginIconClick(
                            accountViewModel,
                            type,
                            this@OneKeyLoginHelper,
                            activity,
                            toBindPhone,
                            v
                        )
                    }
                }
            }
        }
    }
    
    /**
     * 获取登录类型对应的图标资源
     * @param type 登录类型
     * @return 图标资源ID，如果类型不支持则返回null
     */
    fun getIconResource(type: Int): Int? {
        // Only types 0 to 3 map to an icon; any other value returns null.
        return when (type) {
            3 -> R.mipmap.bgas_ic_template_1_wx
            2 -> R.mipmap.bgas_ic_template_1_qq
            0 -> R.mipmap.bgas_ic_template_1_hw
            1 -> R.mipmap.bgas_ic_template_1_xm
            else -> null
        }
    }
    
    /**
     * 注册Activity结果回调
     */
    fun registerActivityResult(register: (resultCode: Int, requestCode: Int, data: Intent?) -> Unit) {
        // Does nothing until show2 has stored an IAli, so it must be called after show2.
        ali?.startAuthPage(register)
    }
    
    companion object {
        
        /**
         * 处理一键登录结果
         */
        private fun handleLoginResult(
            helper: OneKeyLoginHelper,
            activity: Activity,
            accountViewModel: AccountViewModel,
            oneKeyCode: Int,
            tokenRet: TokenRetData?
        ) {
            // A null tokenRet ends handling, and so does any code other than 1000, 1002 or 2005.
            tokenRet?.let { data ->
                when (oneKeyCode) {
                    1000 -> {
                        // Code 1000 logs in only when the token is non-null, and the result goes
                        // to onOneKeyLoginMessage.
                        data.token?.let { token ->
                            accountViewModel.loginWithToken(token) { success, msg ->
                                onOneKeyLoginMessage(
                                    activity,
                                    helper,
                                    accountViewModel,
                                    success,
                                    msg
                                )
                            }
                        }
                    }
                    
                    // Codes 1002 and 2005 both hide the login page and finish the activity without
                    // logging in.
                    1002 -> {
                        helper.ali?.hideLoginPage()
                        activity.finish()
                    }
                    
                    2005 -> {
                        helper.ali?.hideLoginPage()
                        activity.finish()
                    }
                }
            }
        }
        
        /**
         * 一键登录信息回调
         */
        private fun onOneKeyLoginMessage(
            activity: Activity,
            helper: OneKeyLoginHelper,
            accountViewModel: AccountViewModel,
            success: Boolean,
            msg: String
        ) {
            // The message is toasted whether or not login succeeded; only success hides the page
            // and ends the activity, through loginAndFinish for a BaseActivity and through finish
            // otherwise.
            ToastUtils.showToast(activity, msg, 0)
            if (success) {
                helper.ali?.hideLoginPage()
                if (activity is BaseActivity) {
                    activity.loginAndFinish(accountViewModel,)
                } else {
                    activity.finish()
                }
            }
        }

        /**
         * 处理其他方式登录结果
         */
        private fun handleOtherLoginResult(
            helper: OneKeyLoginHelper,
            activity: Activity,
            otherCode: Int,
            tokenRet: TokenRetData?
        ) {
            // Uses the same null check as handleLoginResult; code 1002 also finishes the activity,
            // and every other code only hides the page.
            tokenRet?.let { data ->
                when (otherCode) {
                    
                    1002 -> {
                        helper.ali?.hideLoginPage()
                        activity.finish()
                    }
                    else -> {
                        
                        helper.ali?.hideLoginPage()
                    }
                }
            }
        }
        
        /**
         * 登录图标点击回调
         */
        private fun onLoginIconClick(
            accountViewModel: AccountViewModel,
            type: Int,
            helper: OneKeyLoginHelper,
            activity: Activity,
            toBindPhone: () -> Unit,
            v: View
        ) {
            accountViewModel.loginType = type
            
            // 检查是否已同意隐私政策和用户协议
            val isPrivacyChecked = helper.ali?.checkEnvAvailable() ?: false
            // The gate is checkEnvAvailable() on the stored IAli, which counts as false when none
            // is stored; in that case only the agreement toast is shown.
            if (isPrivacyChecked) {
                LogUtils.dTag("rust", "ali?.getIfPrivacyChecked() ${helper.ali?.checkEnvAvailable()} activity $activity")
                // The dialog attaches to the current top activity, which may differ from the
                // activity passed in; !! throws if ActivityUtils returns no activity.
                val activityCur = ActivityUtils.getTopActivity()!!
                ToOtherAppDialog(activityCur)
                    .setCallBack {
                        val loadDialog = LoadDialog(activityCur)
                        // The masked load dialog stays up until loadAccountInfo answers, and it is
                        // hidden before the outcome is handled.
                        LoadDialogHelper.showWithMask(activityCur, loadDialog, false, 0)
                        accountViewModel.loadAccountInfo { success, msg, code ->
                            LoadDialogHelper.hideLoadDialog(activityCur, loadDialog)
                            // Success hides the page and ends the activity the same way a one-tap
                            // login does; every failure hides the page as well.
                            if (success) {
                                helper.ali?.hideLoginPage()
                                if (activity is BaseActivity) {
                                    activity.loginAndFinish(accountViewModel)
                                } else {
                                    activity.finish()
                                }
                                
                            } else {
                                if ("2201" == code) { // 2201 时转去绑定手机号
                                    helper.ali?.hideLoginPage()
                                    toBindPhone()
                                }else
                                    helper.ali?.hideLoginPage()
                            }
                            
                            // The account message is toasted on every outcome, after the page has
                            // changed.
                            ToastUtils.showToast(activity, msg, 0)
                        }
                    }
                    .show()
            } else {
                ToastUtils.showToast(activity, "请同意隐私政策和用户协议", 0)
            }
        }
    }
}
