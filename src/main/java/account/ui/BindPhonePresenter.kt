/*
 * Wires the phone-binding screen's two clickable views to AccountViewModel calls. One view submits
 * the phone and code; the other requests a code and then runs a countdown on its own text. bind
 * registers both listeners, and every handler lives in the companion object, receiving the
 * presenter, view and mode flag as arguments and reaching the private view model through the
 * presenter. The isUseVerificationCode flag chosen at bind time decides which pair of view-model
 * calls and result handlers both clicks use. Each request shows the activity's loading indicator,
 * and its result handler hides it.
 */
package account.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.base.act.BaseActivity
import com.blankj.utilcode.util.RegexUtils
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * BindPhonePresenter handles the logic for HeaderView
 * Manages user interactions and updates both UI and ViewModel
 */
class BindPhonePresenter(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel
) {

    /**
     * Bind the controller view and set up event listeners
     */
    fun bind(bindPhoneControllerView: HeaderView, isUseVerificationCode: Boolean) {

        // Handle submit button click
        bindPhoneControllerView.getHeaderView().setOnClickListener { view ->
            onSubmitClick(bindPhoneControllerView, this@BindPhonePresenter, isUseVerificationCode, view)
        }

        // Handle send code button click
        bindPhoneControllerView.getHeaderText().setOnClickListener { view ->
            onSendCodeClick(this@BindPhonePresenter, bindPhoneControllerView, isUseVerificationCode, view)
        }
    }


    companion object{

        private fun onSubmitClick(bindPhoneControllerView: HeaderView, loginPresenter: BindPhonePresenter, isUseVerificationCode: Boolean, view: View) {
            // Drops the click when BaseActivity.isFastClick() reports a repeat, so one quick
            // double tap cannot start two bind requests.
            if (BaseActivity.isFastClick()){
                return
            }

            val phoneStr = bindPhoneControllerView.getPrimaryText()
            val codeStr = bindPhoneControllerView.getSecondaryText()


            // Checks run in order, phone first and then code, and a request is sent only when both
            // pass, so a bad phone with an empty code shows just the phone toast.
            when {
                
                !RegexUtils.isMobileSimple(phoneStr) -> loginPresenter.activity.toast(R.string.bgas_require_correct_phone_number)
                codeStr.isEmpty() -> loginPresenter.activity.toast(R.string.bgas_input_verification_code)
                else -> {
                    loginPresenter.activity.showLoad()
                    // True sends bindPhoneAndLogin and ends in onBindResult; false sends
                    // bindPhoneWithCode and ends in onPasswordBindResult, which passes the extra
                    // 890 to loginAndFinish.
                    if ( isUseVerificationCode)
                        loginPresenter.accountViewModel.bindPhoneAndLogin(phoneStr, codeStr) { success, message ->
                            onBindResult(loginPresenter, success, message)
                        }
                    else
                        loginPresenter.accountViewModel.bindPhoneWithCode(phoneStr, codeStr) { success, message ->
                            onPasswordBindResult(loginPresenter, success, message)
                        }
                }
            }
        }

        private fun onBindResult(loginPresenter: BindPhonePresenter, success:Boolean,message: String) {
            // The loader is hidden on both outcomes; a failure leaves the user on this screen,
            // with no further action taken here.
            loginPresenter.activity.hideLoad()
            if (success){
                loginPresenter.activity.loginAndFinish(loginPresenter.accountViewModel)
            }
        }
        
        private fun onPasswordBindResult(loginPresenter: BindPhonePresenter, success:Boolean,message: String) {
            loginPresenter.activity.hideLoad()
            if (success){
                loginPresenter.activity.loginAndFinish(loginPresenter.accountViewModel, 890)
            }
        }

        /**
         * Handle send code button click
         */
        private fun onSendCodeClick(loginPresenter: BindPhonePresenter, bindPhoneControllerView: HeaderView, isUseVerificationCode: Boolean, view: View) {
            // Prevent multiple clicks
            if (BaseActivity.isFastClick()) {
                return
            }

            // Only send code when button shows "Get Code" (not countdown)
            val caption = (view as TextView)
            // During a countdown the caption reads like "45s", which differs from the get-code
            // string, so taps are ignored until the countdown restores that string.
            if (caption.text != loginPresenter.activity.getString(R.string.bgas_get_verification_code)) {
                return
            }
            val phoneStr = bindPhoneControllerView.getPrimaryText()
            if (RegexUtils.isMobileSimple(phoneStr) == false){
                loginPresenter.activity.toast(R.string.bgas_require_correct_phone_number)
            } else {
                // Send verification code
                loginPresenter.activity.showLoad()

                // Uses the same flag as submit: true requests the code for bind-and-login, false
                // the code for plain binding, and both results go to onSendCodeResult.
                if (isUseVerificationCode)
                    loginPresenter.accountViewModel.getVerificationCodeForBindPhoneAndLogin(phoneStr) { success, message ->
                        onSendCodeResult(loginPresenter, bindPhoneControllerView, success, message)
                    }
                else
                    loginPresenter.accountViewModel.getVerificationCodeForBindPhone(phoneStr) { success, message ->
                        onSendCodeResult(loginPresenter, bindPhoneControllerView, success, message)
                    }

            }
        }
            
        private fun onSendCodeResult(loginPresenter: BindPhonePresenter, bindPhoneControllerView: HeaderView,success:Boolean,message: String) {
            loginPresenter.activity.hideLoad()
            // The returned message is toasted on success and failure alike; only success starts
            // the countdown.
            loginPresenter.activity.toast( message)
            if (success) {

                
                // Start 60-second countdown
                loginPresenter.activity.lifecycleScope.launch {
                    // Shows 60s, 59s and so on down to 1s, one second apart, then restores the
                    // get-code caption so the view accepts taps again; the loop runs in
                    // lifecycleScope, so it stops if the activity is destroyed.
                    var remainingTime = 60
                    while (remainingTime > 0) {
                        bindPhoneControllerView.getHeaderText().text = "${remainingTime}s"
                        delay(1000)
                        remainingTime--
                    }
                    bindPhoneControllerView.getHeaderText().text = loginPresenter.activity.getString(R.string.bgas_get_verification_code)
                }
            }
        }
    }

}
