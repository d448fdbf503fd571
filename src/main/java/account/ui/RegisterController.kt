/*
 * Drives registration on a LoginForm. A tap on the container validates phone, code and password,
 * then registers, logs in with the same credentials and finishes through loginAndFinish. The error
 * view also serves as the send-code button: it requests a code and shows a 60-second countdown in
 * its own text. Unless isValid is already true, each registration passes through
 * AgreementTipDialog first, and confirming marks the form with setHighlighted(true).
 */
package account.ui

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import callback.AgreementCallback
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.showLoading
import com.blankj.utilcode.util.RegexUtils

/**
 * 注册逻辑控制器，绑定到包含注册视图的 View 后，自动处理注册相关交互。
 */
internal class RegisterController(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel,
) {

    private var registerView: LoginForm? = null

    /**
     * 绑定到注册视图，设置「注册」和「发送验证码」的点击监听。
     */
    fun bindView(registerControllerView: LoginForm) {
        registerView = registerControllerView
        registerControllerView.getContainer().setOnClickListener {
            if (BaseActivity.isFastClick()) {
                return@setOnClickListener
            }
            val smsCode = registerControllerView.getSecondaryText()
            val phone = registerControllerView.getPrimaryText()
            val password = registerControllerView.getPassword()

            // Checks run in the order phone, code, password; the first failure toasts and stops,
            // so each tap shows at most one message.
            if (!RegexUtils.isMobileSimple(phone)) {
                activity.toast(R.string.bgas_require_correct_phone_number)
                return@setOnClickListener
            }
            if (smsCode.isEmpty()) {
                activity.toast(R.string.bgas_input_verification_code)
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                activity.toast(R.string.bgas_input_password)
                return@setOnClickListener
            }

            // Wrapped in a lambda so the same sequence can run directly or from the dialog's
            // onConfirm.
            val action = {
                activity.showLoading()
                accountViewModel.register(phone, password, smsCode) { ok, _ ->
                    activity.hideLoad()
                    // A failure in either register or the follow-up login ends quietly here, with
                    // loading already hidden and no toast.
                    if (ok) {
                        accountViewModel.loginWithPassword(phone, password) { loginOk, _ ->
                            if (loginOk) {
                                activity.loginAndFinish(accountViewModel)
                            }
                        }
                    }
                }
            }

            if (registerControllerView.isValid()) {
                action()
            } else {
                AgreementTipDialog().apply {
                    setAgreementListener(object : AgreementCallback {
                        override fun onConfirm() {
                            registerControllerView.setHighlighted(true)
                            action()
                        }
                        override fun onCancel() {}
                    })
                }.show(activity.supportFragmentManager, "agreement")
            }
        }

        registerControllerView.getErrorView().setOnClickListener {
            if (BaseActivity.isFastClick()) {
                return@setOnClickListener
            }
            val text = (it as TextView).text
            // Taps act only while the label reads the get-code string; during the countdown the
            // text is, for example, "42s", so taps are ignored until the label is restored.
            if (text == activity.getString(R.string.bgas_get_verification_code)) {
                val phone = registerControllerView.getPrimaryText()
                if (!RegexUtils.isMobileSimple(phone)) {
                    activity.toast(R.string.bgas_require_correct_phone_number)
                    return@setOnClickListener
                }
                activity.showLoading()
                accountViewModel.getVerificationCodeForRegister(phone) { ok, message ->
                    activity.hideLoad()
                    activity.toast(message)
                    if (ok) {
                        // Tied to the Activity's lifecycleScope, so the countdown stops with the
                        // Activity; after 60 one-second steps, from "60s" to "1s", the label
                        // returns to the get-code text.
                        activity.lifecycleScope.launch {
                            for (i in 60 downTo 1) {
                                registerControllerView.getErrorView().text = "$i" + "s"
                                delay(1000)
                            }
                            registerControllerView.getErrorView().text =
                                activity.getString(R.string.bgas_get_verification_code)
                        }
                    }
                }
            }
        }
    }
}
