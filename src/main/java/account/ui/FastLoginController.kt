/*
 * Wires an ActionPanel's buttons to a one-key login flow on AccountViewModel. bindView must run
 * first: it stores the panel, sends the right button to login and sends the optional left button
 * to hiding the panel. Login asks for agreement through AgreementTipDialog until
 * accountViewModel.loading is true. It then loads account info and, on success, finishes through
 * loginAndFinish.
 */
package account.ui

import android.view.View
import callback.AgreementCallback
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import loading.showLoading

/**
 * 一键登录逻辑控制器，绑定到包含一键登录视图的 View 后，自动处理一键登录相关交互。
 */
internal class FastLoginController(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel,
) {

    private var fastLoginView: ActionPanel? = null

    /**
     * 绑定到一键登录视图，设置登录按钮和「其他登录方式」按钮的点击监听。
     */
    fun bindView(fastLoginControllerView: ActionPanel) {
        fastLoginView = fastLoginControllerView
        fastLoginControllerView.getRightView().setOnClickListener {
            onLoginClick(fastLoginControllerView)
        }

        // 其他登录方式（左按钮）
        fastLoginControllerView.getLeftView()?.let { leftView ->
            leftView.visibility = if (AccountConfig.instance.isOtherLoginEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
            leftView.setOnClickListener { onSwitchClick(fastLoginControllerView) }
        }
    }

    private fun onLoginClick(view: ActionPanel) {
        if (BaseActivity.isFastClick()) return
        // The loading LiveData serves as the acceptance flag here: onConfirm sets it to true, so
        // after one confirmation later taps skip the dialog and log in directly.
        if (accountViewModel.loading.value == true) {
            login()
        } else {
            AgreementTipDialog()
                .apply { setAgreementListener(FastLoginAgreementCallback()) }
                .show(activity.supportFragmentManager, "agreement")
        }
    }

    private fun onSwitchClick(view: ActionPanel) {
        if (BaseActivity.isFastClick()) return
        // Hides the panel; the left view is shown only when AccountConfig enables other login.
        view.hide()
    }

    private fun login() {
        activity.showLoading()
        accountViewModel.loadAccountInfo { ok, message, code ->
            onLoginResult(ok, message, code)
        }
    }

    private fun onLoginResult(ok: Boolean, message: String, code: String) {
        activity.toast(message)
        activity.hideLoad()
        if (!ok) {
            // Only failure code "2201" shows the panel again; other failures just toast and stop.
            if (code == "2201") {
                fastLoginView?.show()
            }
        } else {
            activity.loginAndFinish(accountViewModel)
        }
    }

    private inner class FastLoginAgreementCallback : AgreementCallback {
        override fun onConfirm() {
            accountViewModel.loading.value = true
            login()
        }

        override fun onCancel() {

        }
    }
}
