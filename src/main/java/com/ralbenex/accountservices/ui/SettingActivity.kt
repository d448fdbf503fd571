/*
 * Drives the account settings screen. initUi chooses which rows show from the config and the
 * cached token, asks the view model for bind data, and sends every row's taps to the single
 * onClick dispatcher. Bind, sign-out and unregister actions call the view model; their callbacks
 * hide the loader, toast, relabel a status text or finish the activity. The last bind data
 * received is kept in bindData and used to skip binding a provider that is already bound. initUi
 * reruns on every resume after the first, and the session is reset in onDestroy.
 */
package com.ralbenex.accountservices.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import app.ui.PermissionHelper
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.startBindPhone
import com.ralbenex.accountservices.logic.view.dialog.UnregisterWarningDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.moudle.v2.BindData
import com.ralbenex.accountservices.ui.databinding.BgasActivitySettingBinding
import com.ralbenex.accountservices.ui.fragment.UpdatePhoneFragment
import com.ralbenex.accountservices.ui.subscription.SubscriptionManageActivity
import com.ralbenex.commonbase.base.act.BaseDBActivity
import callback.UnregisterCallback
import model.PermissionItem
import account.datameter.AccountSessionManager

/**
 * This activity is the click listener for every row and the UnregisterCallback whose onConfirm
 * starts account removal.
 */
class SettingActivity : BaseDBActivity<BgasActivitySettingBinding>(), View.OnClickListener,
    UnregisterCallback {
    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * It stays null until bindAccount reports success with data; while null, every provider row
     * starts a bind attempt when tapped.
     */
    private var bindData: BindData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountViewModel.bindLifecycle(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        accountViewModel.resetSession()
    }

    override fun isDataBindingEnabled(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.bgas_activity_setting
    }

    override fun onResume() {
        super.onResume()
        // isFirstEnter comes from the base class; on later resumes the whole of initUi runs again,
        // so rows are rebuilt from the current config and token.
        if (!isFirstEnter) {
            initUi()
        }
    }

    override fun initUi() {
        // The permission item goes into a list held by PermissionHelper, not by this activity, and
        // is added on every initUi call.
        PermissionHelper.pendingPermissions.add(PermissionItem(Manifest.permission.REQUEST_INSTALL_PACKAGES))
        getBinding().bgasLlSubscriptionManage.visibility =
            if (AccountConfig.getInstance().getSubscriptionConfig().hideSubscriptionManage()) GONE else VISIBLE
        // 读取本地数据缓存判断是否展示注销
        val token = AccountSessionManager.getToken() ?: ""

        //判断是否需要账号体系
        if (AccountConfig.getInstance().isAccountSystemEnabled()) {
            // The reply goes to updateBindState, which ignores failures and null data and leaves
            // the rows as they were.
            accountViewModel.bindAccount { ifOk, bind ->
                updateBindState(ifOk, bind)
            }

            // The provider rows are only revealed for a logged-in user; login type 0 selects the
            // Huawei row and 1 the Xiaomi row.
            if (token.isNotEmpty()) {
                updateMobileRowVisibility()
                updateSecondRowVisibility()

                if (AccountConfig.getInstance().getLoginTypes().contains(0)) {
                    getBinding().bgasLlBindHw.visibility = VISIBLE
                }

                if (AccountConfig.getInstance().getLoginTypes().contains(1)) {
                    getBinding().bgasLlBindXm.visibility = VISIBLE
                }
            }
        }

        // This check runs whether or not the account system is enabled, so a logged-out user never
        // sees the QQ, WeChat, unregister, change-phone or sign-out rows.
        if (token.isEmpty()) { //未登录不显示
            resetBindRows()
        }
        //页面点击事件
        bindClickListeners()
    }

    /**
     * It stores the bind data and redraws the rows from it. For example, isBindMobile true with
     * isBindQQ false shows the change-phone row and the number, hides bind-phone, and gives QQ the
     * unbound label.
     */
    private fun SettingActivity.updateBindState(
        ifOk: Boolean,
        bind: BindData?
    ) {
        if (ifOk && bind != null) {
            this.bindData = bind
            getBinding().run {
                //手机号绑定/更换状态
                if (bind.isBindMobile) {
                    bgasLlUpdatePhone.visibility = VISIBLE
                    bgasTvMobile.visibility = VISIBLE
                    bgasLlBindPhone.visibility = GONE
                } else {
                    bgasLlUpdatePhone.visibility = GONE
                    bgasLlBindPhone.visibility = VISIBLE
                }

                //隐藏全部 ProgressBar
                bgasPbHwBindStatus.visibility = GONE
                bgasPbPhoneBindStatus.visibility = GONE
                bgasPbQqBindStatus.visibility = GONE
                bgasPbWxBindStatus.visibility = GONE
                bgasPbXmBindStatus.visibility = GONE

                //显示绑定状态
                bgasTvHwBindStatus.visibility = VISIBLE
                bgasTvQqBindStatus.visibility = VISIBLE
                bgasTvWxBindStatus.visibility = VISIBLE
                bgasTvXmBindStatus.visibility = VISIBLE

                bgasTvHwBindStatus.text = getBindStatusText(bind.isBindHuawei) // 华为
                bgasTvQqBindStatus.text = getBindStatusText(bind.isBindQQ) // QQ
                bgasTvWxBindStatus.text = getBindStatusText(bind.isBindWechat) //微信
                bgasTvXmBindStatus.text = getBindStatusText(bind.isBindXiaomi) // 小米
                // The mobile text is set even when no phone is bound, but bgasTvMobile is only
                // made visible in the bound branch.
                bgasTvMobile.text = bind.mobile // 手机号
            }
        }
    }

    /**
     * It maps a bound flag to its string resource and is used both for the initial state and for
     * every bind result.
     */
    fun getBindStatusText(ifBind: Boolean): String {
        return if (ifBind) {
            getString(R.string.bgas_bind)
        } else {
            getString(R.string.bgas_unbind)
        }
    }


    /**
     * Shows the QQ row only when a QQ config exists.
     */
    fun updateMobileRowVisibility() {
        getBinding().bgasLlBindQq.visibility =
            if (AccountConfig.getInstance().getQqConfig() == null) GONE else VISIBLE
    }


    /**
     * Shows the WeChat row only when a WeChat config exists.
     */
    fun updateSecondRowVisibility() {
        getBinding().bgasLlBindWx.visibility =
            if (AccountConfig.getInstance().getWechatConfig() == null) GONE else VISIBLE
    }


    /**
     * Every listener is this activity, so each tap lands in onClick and is told apart by view id.
     * Setting the listeners again on a rerun replaces the previous ones.
     */
    fun bindClickListeners() {
        getBinding().run {
            bgasLlBindHw.setOnClickListener(this@SettingActivity)
            bgasLlBindXm.setOnClickListener(this@SettingActivity)
            bgasLlBindQq.setOnClickListener(this@SettingActivity)
            bgasLlBindWx.setOnClickListener(this@SettingActivity)
            bgasLlUpdatePhone.setOnClickListener(this@SettingActivity)
            bgasLlBindPhone.setOnClickListener(this@SettingActivity)

            bgasLlUnregister.setOnClickListener(this@SettingActivity)
            bgasLlSubscriptionManage.setOnClickListener(this@SettingActivity)
            bgasLlUserAgreement.setOnClickListener(this@SettingActivity)
            bgasLlPrivacyPolicy.setOnClickListener(this@SettingActivity)
            bgasTvSignOut.setOnClickListener(this@SettingActivity)
            bgasIvOff.setOnClickListener(this@SettingActivity)

            bgasLlPersonalInfo.setOnClickListener(this@SettingActivity)
            bgasLlThirdPart.setOnClickListener(this@SettingActivity)

            bgasLlSystemPermission.setOnClickListener(this@SettingActivity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the view model after the base handling.
        accountViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Ids with no matching branch are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgas_iv_off -> {
                finish()
            }

            R.id.bgas_ll_update_phone -> start(
                R.id.bgas_fl_container, UpdatePhoneFragment()
            )

            R.id.bgas_ll_bind_phone -> this@SettingActivity.startBindPhone(false)
            // 恢复会员权益
            R.id.bgas_ll_restore_mem -> this@SettingActivity.accountViewModel.refreshSession { isOk, msg ->
                handleRestoreResult(isOk, msg)
            }

            R.id.bgas_ll_subscription_manage -> startActivity(
                Intent(
                    this, SubscriptionManageActivity::class.java
                )
            )

            R.id.bgas_ll_unregister -> {
                // With the account system on, the Huawei-server text is set only when login type 0
                // is configured; otherwise setContent is not called. With the account system off,
                // the Huawei text is always set.
                val unregisterWarningDialog = UnregisterWarningDialog()
                if (AccountConfig.getInstance().isAccountSystemEnabled()) {
                    if (AccountConfig.getInstance().getLoginTypes().contains(0)) {//注销华为帐号
                        val content = getString(R.string.bgas_unregister_content_hw_server)
                        unregisterWarningDialog.setContent(content)
                    }
                } else {
                    val text = getString(R.string.bgas_unregister_content_hw)
                    unregisterWarningDialog.setContent(text)
                }
                unregisterWarningDialog.show(supportFragmentManager, "UnregisterWarningDialog")
            }
            // 绑定QQ
            R.id.bgas_ll_bind_qq -> if (this@SettingActivity.bindData != null && this@SettingActivity.bindData?.isBindQQ == true) {
                return
            } else {
                showLoad() // 加载动画
                this@SettingActivity.accountViewModel.loadLoginType2 { isOk, msg ->
                    handleQqBindResult(isOk, msg) // QQ绑定结果
                }
                // The toast appears right after the request starts, before the callback reports.
                toast("开始绑定QQ")
            }

            // 绑定华为
            R.id.bgas_ll_bind_hw -> if (this@SettingActivity.bindData != null && this@SettingActivity.bindData?.isBindHuawei == true) {
                return
            } else {
                showLoad() // 加载动画
                this@SettingActivity.accountViewModel.loadLoginType0 { isOk, msg ->
                    handleHuaweiBindResult(isOk, msg) // 华为绑定结果
                }
                toast("开始绑定华为")
            }

            // 绑定小米
            R.id.bgas_ll_bind_xm -> if (this@SettingActivity.bindData != null && this@SettingActivity.bindData?.isBindXiaomi == true) {
                return
            } else {
                showLoad() // 加载动画
                this@SettingActivity.accountViewModel.loadLoginType1 { isOk, msg ->
                    handleXiaomiBindResult(isOk, msg)  // 小米绑定结果
                }
                toast("开始绑定小米")
            }

            // 绑定微信
            R.id.bgas_ll_bind_wx -> if (this@SettingActivity.bindData != null && this@SettingActivity.bindData?.isBindWechat == true) {
                return
            } else {
                showLoad() // 加载动画
                this@SettingActivity.accountViewModel.loadLoginType3 { isOk, msg ->
                    handleWechatBindResult(isOk, msg) // 微信绑定结果
                }
                toast("开始绑定微信")
            }

            // 查看用户协议
            R.id.bgas_ll_user_agreement -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(AccountConfig.getInstance().getUserAgreementUrl()))
            )
            // 查看隐私协议
            R.id.bgas_ll_privacy_policy -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(AccountConfig.getInstance().getPrivacyPolicyUrl()))
            )
            // 查看个人信息收集清单
            R.id.bgas_ll_personal_info -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(AccountConfig.getInstance().getPersonalInfoUrl()))
            )
            // 第三方数据清单
            R.id.bgas_ll_third_part -> startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(AccountConfig.getInstance().getThirdPartUrl()))
            )
            // 退出登录
            R.id.bgas_tv_sign_out -> accountViewModel.fetchUserInfo { isOk, msgcode ->
                handleSignOutResult(isOk, msgcode)
            }
            R.id.bgas_ll_system_permission -> startActivity(Intent(this, PermissionActivity::class.java))
        }
    }

    private fun SettingActivity.handleRestoreResult(
        isOk: Boolean,
        msg: String
    ) {
    }

    /**
     * Bind handlers hide the loader from onClick and relabel the provider from isOk. QQ and Huawei
     * ignore msg, while Xiaomi and WeChat also toast it. bindData is not updated, so the
     * already-bound check in onClick uses the older state until initUi runs again.
     */
    private fun SettingActivity.handleQqBindResult(
        isOk: Boolean,
        msg: String
    ) {
        hideLoad()
        getBinding().bgasTvQqBindStatus.text = getBindStatusText(isOk)
    }

    private fun SettingActivity.handleHuaweiBindResult(
        isOk: Boolean,
        msg: String
    ) {
        hideLoad()
        getBinding().bgasTvHwBindStatus.text = getBindStatusText(isOk)
    }

    private fun SettingActivity.handleXiaomiBindResult(
        isOk: Boolean,
        msg: String
    ) {
        hideLoad()
        toast(msg)
        getBinding().bgasTvXmBindStatus.text = getBindStatusText(isOk)
    }

    private fun SettingActivity.handleWechatBindResult(
        isOk: Boolean,
        msg: String
    ) {
        hideLoad()
        toast(msg)
        getBinding().bgasTvWxBindStatus.text = getBindStatusText(isOk)
    }

    /**
     * Shows the loader and asks the view model to clear the account; the reply comes back to
     * handleUnregisterResult.
     */
    override fun onConfirm() {
        showLoad() // 加载动画
        accountViewModel.clearAccount { ok, msgCode ->
            handleUnregisterResult(ok, msgCode) // 注销账号结果
        }
    }

    /**
     * It hides the loader and toasts the message; the screen closes only on success, so after a
     * failure the user stays here.
     */
    private fun SettingActivity.handleUnregisterResult(
        isOk: Boolean,
        msg: String
    ) {
        hideLoad()
        toast(msg)

        if (isOk) {
            finish()
        }
    }

    override fun onCancel() {
    }

    /**
     * It toasts the returned code and closes the screen only when sign-out succeeded.
     */
    private fun SettingActivity.handleSignOutResult(
        isOk: Boolean,
        msgcode: String
    ) {
        toast(msgcode)
        if (isOk) {
            finish()
        }
    }

    /**
     * This sets the logged-out layout. The Huawei and Xiaomi rows are not touched here. The
     * subscription row is re-decided by the logged-out flag, overriding the value set at the top
     * of initUi.
     */
    fun resetBindRows() {
        getBinding().run {
            bgasLlBindQq.visibility = View.GONE
            bgasLlBindWx.visibility = View.GONE
            bgasLlUnregister.visibility = View.GONE
            bgasLlUpdatePhone.visibility = View.GONE
            bgasLlSubscriptionManage.visibility =
                if (AccountConfig.getInstance().getSubscriptionConfig().showSubscriptionManageLoggedOut()) View.VISIBLE else View.GONE
            bgasTvSignOut.visibility = View.GONE
        }
    }
}
