/*
 * Drives the login screen. The action view validates input and logs in by password or by
 * verification code, and the caption view requests a login code and then counts down on its own
 * text. bind stores the view and registers both listeners; the companion handlers take the
 * presenter and view as arguments and reach the private view model through the presenter. At each
 * click, isExpanded picks the login mode, and isValid decides whether login runs at once or only
 * after the agreement dialog is confirmed.
 */
package account.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.base.act.BaseActivity
import com.blankj.utilcode.util.RegexUtils
import callback.AgreementCallback
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * LoginPresenter handles the logic for LoginControllerView
 * Manages user interactions and updates both UI and ViewModel
 */
class LoginPresenter(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel
) {
    /**
     * Set by bind to the view it was given; null until bind runs.
     */
    private var controllerView: StatusView? = null

    /**
     * Bind the controller view and set up event listeners
     */
    fun bind(loginControllerView: StatusView) {
        this.controllerView = loginControllerView

        // Handle login button click
        loginControllerView.getActionView().setOnClickListener { view ->
            onLoginClick(loginControllerView,this, view)
        }

        // Handle send code button click
        loginControllerView.getCaption()?.setOnClickListener {
                // getCaption() may return null, and then no send-code listener is registered.
                view ->
            onSendCodeClick(this,loginControllerView, view)
        }
    }


    companion object{
        
        /**
         * Handle login button click
         */
        private fun onLoginClick(loginControllerView: StatusView,loginPresenter: LoginPresenter, view: View) {
            if (BaseActivity.isFastClick()){
                return
            }

           // All three fields are read up front, so whichever action is built below can capture
           // the value it needs.
           val phoneStr =  loginControllerView.getPrimaryText()
           val codeStr =  loginControllerView.getSecondaryText()
           val passwordStr =  loginControllerView.getSubtitle()

            // The phone is checked before the mode, so an invalid phone is reported ahead of a
            // missing password or code.
            if(!RegexUtils.isMobileSimple(phoneStr)){
                loginPresenter.activity.toast(R.string.bgas_require_correct_phone_number)
                return
            }

            // Built here but not run yet; it is called either directly or from the agreement
            // dialog's confirm, so both paths log in the same way.
            val action: () -> Unit
            // Expanded means password mode. For example, expanded with a valid phone and password
            // "abc" builds loginWithPassword(phone, "abc"), while collapsed with an empty code
            // toasts the code prompt and stops.
            if (loginControllerView.isExpanded()) {
                if (passwordStr.isEmpty()) {
                    loginPresenter.activity.toast(R.string.bgas_input_password)
                    return
                }
                action = { loginWithPassword(loginPresenter, phoneStr, passwordStr) }
            } else {
                if (codeStr.isEmpty()) {
                    loginPresenter.activity.toast(R.string.bgas_input_verification_code)
                    return
                }
                action = { loginWithCode(loginPresenter, phoneStr, codeStr) }
            }

            when {

                passwordStr.isEmpty() && codeStr.isEmpty() -> loginPresenter.activity.toast(R.string.bgas_input_verification_code)
                // A valid view state runs the login at once. Otherwise the agreement dialog opens:
                // cancel leaves everything as it is, and confirm calls setHighlighted(true) on the
                // view before running the same action.
                loginControllerView.isValid() -> action()
                else -> {
                    // Show agreement dialog if needed
                    AgreementTipDialog().apply {
                        setAgreementListener(object : AgreementCallback {
                            override fun onCancel() {
                                // Do nothing when canceled
                            }

                            override fun onConfirm() {
                                loginControllerView.setHighlighted(true)
                                action()
                            }
                        })
                        show(loginPresenter.activity.supportFragmentManager, "agreement")
                    }
                }
            }
        }
        
        /**
         * Handle login with password
         */
        private fun loginWithPassword(loginPresenter: LoginPresenter,phone: String, password: String) {
            loginPresenter.activity.showLoad()
            // Failure only hides the loader; success toasts the message and hands the view model
            // to loginAndFinish.
            loginPresenter.accountViewModel.loginWithPassword(phone, password) { success, message ->
                loginPresenter.activity.hideLoad() 
                if (success) {
                    loginPresenter.activity.toast( message)
                    loginPresenter.activity.loginAndFinish(loginPresenter.accountViewModel)
                } 
            }
        }
        
        /**
         * Handle login with verification code
         */
        private fun loginWithCode(loginPresenter: LoginPresenter,phone: String, code: String) {
            loginPresenter.activity.showLoad()
            loginPresenter.accountViewModel.loginWithVerificationCode(phone, code) { success, message ->
                loginPresenter.activity.hideLoad()
                if (success) {
                    loginPresenter.activity.toast(message)
                    loginPresenter.activity.loginAndFinish(loginPresenter.accountViewModel)
                }
            }
        }
        
        /**
         * Handle send code button click
         */
        private fun onSendCodeClick(loginPresenter: LoginPresenter,loginControllerView: StatusView, view: View) {
            // Prevent multiple clicks
            if (BaseActivity.isFastClick()) {
                return
            }
            
            // Only send code when button shows "Get Code" (not countdown)
            val caption = (view as TextView)
            // While the countdown shows "Ns", the caption differs from the get-code string, so
            // repeated taps send nothing until it is restored.
            if (caption.text != loginPresenter.activity.getString(R.string.bgas_get_verification_code)) {
                return
            }
            val phoneStr = loginControllerView.getPrimaryText()
            if (RegexUtils.isMobileSimple(phoneStr) == false){
                loginPresenter.activity.toast(R.string.bgas_require_correct_phone_number)
            } else {
                // Send verification code
                loginPresenter.activity.showLoad()
                // The message is toasted only on success; a failure just hides the loader.
                loginPresenter.accountViewModel.getVerificationCodeForLogin(phoneStr) { success, message ->
                    loginPresenter.activity.hideLoad()
                    if (success) {
                        loginPresenter.activity.toast( message)
                        
                        // Start 60-second countdown
                        loginPresenter.activity.lifecycleScope.launch {
                            // Counts from 60s down to 1s in one-second steps inside the activity's
                            // lifecycleScope, then restores the get-code string so a new code can
                            // be requested; the ?. calls skip the updates if getCaption() returns
                            // null.
                            var remainingTime = 60
                            while (remainingTime > 0) {
                                loginControllerView.getCaption()?.text = "${remainingTime}s"
                                delay(1000)
                                remainingTime--
                            }
                            loginControllerView.getCaption()?.text = loginPresenter.activity.getString(R.string.bgas_get_verification_code)
                        }
                    }
                }
            }


        }
    }
    
}
