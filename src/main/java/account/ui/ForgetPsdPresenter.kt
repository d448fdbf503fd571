/*
 * Drives a password-reset form. bindView attaches two click handlers to the view: one requests a
 * verification code for the entered phone, and the other submits the phone, new password and code
 * to the view model. Each request shows a loading mask that its callback hides. A successful code
 * request starts a 60-second countdown on the label, and a successful reset leaves the screen
 * through the back dispatcher.
 */
package account.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import com.blankj.utilcode.util.RegexUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgetPsdPresenter(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel,
) {

    /**
     * Each handler gets the same view object, so it reads the fields' current text at click time
     * rather than at bind time.
     */
    fun bindView(forgetPsdControllerView: LabelView){
        forgetPsdControllerView.iconView.setOnClickListener {
                v->onLoginClick(forgetPsdControllerView,v)
        }
        forgetPsdControllerView.label.setOnClickListener {
                v->onSendCodeClick(forgetPsdControllerView,v)
        }
    }
    private fun onLoginClick(forgetPsdControllerView: LabelView, view: View?) {
        if (BaseActivity.isFastClick()) {
            return
        }
        // The phone comes from primaryText, the code from secondaryText and the new password from
        // hint.
        val phone = forgetPsdControllerView.primaryText
        val code = forgetPsdControllerView.secondaryText
        val psd = forgetPsdControllerView.hint
        // Checks run in the order phone, password, code, and only the first failure is toasted: a
        // valid phone with both other fields empty shows only the password message.
        if (!RegexUtils.isMobileSimple(phone)) {
            activity.toast(R.string.bgas_require_correct_phone_number)
            return
        }
        if (!(psd.isNotEmpty())) {
            activity.toast(R.string.bgas_input_password)
            return
        }
        if (!(code.isNotEmpty())) {
            activity.toast(R.string.bgas_input_verification_code)
            return
        }
        // The mask stays up until onLoginDone runs for this request.
        activity.showLoad()
        accountViewModel.resetPassword(phone, psd, code) { isSucceed, msg ->
            onLoginDone(isSucceed, msg)
        }
    }

    /**
     * msg is toasted on success and on failure, but only success pops the screen.
     */
    private fun onLoginDone(isSucceed: Boolean, msg: String) {
        activity.hideLoad()
        activity.toast(msg)
        if (isSucceed) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onSendCodeClick(forgetPsdControllerView: LabelView,view: View?) {
        if (BaseActivity.isFastClick()) {
            return
        }
        // During the countdown the label reads something like "42s" instead of the get-code text,
        // so this check ignores clicks until the countdown ends.
        if ((view as TextView).text == activity.getString(R.string.bgas_get_verification_code)) {
            val phone = forgetPsdControllerView.primaryText
            if (!RegexUtils.isMobileSimple(phone)) {
                activity.toast(R.string.bgas_require_correct_phone_number)
                return
            }
            activity.showLoad()
            accountViewModel.getVerificationCodeForResetPsd(phone) { isSucceed, msg ->
                onSendCodeDone(forgetPsdControllerView,isSucceed, msg)
            }
        }
    }

    private fun onSendCodeDone(forgetPsdControllerView: LabelView,isSucceed: Boolean, msg: String) {
        activity.hideLoad()
        activity.toast(msg)
        if (isSucceed) {
            // The coroutine runs in the activity's lifecycleScope and is cancelled with it. The
            // label counts from "60s" down to "1s" one second apart, then gets back the get-code
            // text that lets the handler above accept clicks again.
            activity.lifecycleScope.launch {
                for (i in 60 downTo 1) {
                    forgetPsdControllerView.label?.text = "${i}s"
                    delay(1000)
                }
                forgetPsdControllerView.label?.text = activity.getString(R.string.bgas_get_verification_code)
            }
        }
    }
}
