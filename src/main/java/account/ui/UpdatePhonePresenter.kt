/*
 * Drives a change-bound-phone form. bindView wires one handler that sends the new phone and its
 * verification code to updateBindPhone, and another that requests that code. Both requests show a
 * loading mask that their callbacks hide. A successful code request starts a 60-second countdown
 * on the title view, and a successful update calls loginAndFinish with the view model.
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

class UpdatePhonePresenter(
    val activity: BaseActivity,
    private val accountViewModel: AccountViewModel,
) {
    /**
     * The handlers read the panel's text when clicked: the phone from primaryText and the code
     * from secondaryText.
     */
    fun bindView(updatePhoneControllerView: TextPanel){
        updatePhoneControllerView.bodyView.setOnClickListener {
                v-> onUpdateClick(updatePhoneControllerView,v)
        }
        updatePhoneControllerView.titleView.setOnClickListener {
                v->onSendCodeClick(updatePhoneControllerView,v)
        }
    }
    private fun onUpdateClick(updatePhoneControllerView: TextPanel,view: View?) {
        if (BaseActivity.isFastClick()) {
            return
        }
        val phone = updatePhoneControllerView.primaryText
        val code = updatePhoneControllerView.secondaryText
        // The phone is checked before the code, so an invalid phone is reported even when the code
        // is empty.
        if (!RegexUtils.isMobileSimple(phone)) {
            activity.toast(R.string.bgas_require_correct_phone_number)
            return
        }
        if (!(code.isNotEmpty())) {
            activity.toast(R.string.bgas_input_verification_code)
            return
        }
        // The mask stays up until onUpdateDone runs.
        activity.showLoad()
        accountViewModel.updateBindPhone(mobile = phone, code = code) { isSucceed, msg ->
            onUpdateDone(isSucceed, msg)
        }
    }

    private fun onUpdateDone(isSucceed: Boolean, msg: String) {
        activity.hideLoad()
        // loginAndFinish runs before the toast, and msg is shown whether or not the update
        // succeeded.
        if (isSucceed) {
            activity.loginAndFinish(accountViewModel)
        }
        activity.toast(msg)
    }

    private fun onSendCodeClick(updatePhoneControllerView: TextPanel,view: View?) {
        if (BaseActivity.isFastClick()) {
            return
        }
        // Clicks are ignored while the title shows a countdown value such as "15s" instead of the
        // get-code text.
        if ((view as TextView).text == activity.getString(R.string.bgas_get_verification_code)) {
            val phone = updatePhoneControllerView.primaryText
            if (!RegexUtils.isMobileSimple(phone)) {
                activity.toast(R.string.bgas_require_correct_phone_number)
                return
            }
            activity.showLoad()
            accountViewModel.getVerificationCodeForUpdatePhone(phone) { isSucceed, msg ->
                onSendCodeDone(updatePhoneControllerView,isSucceed, msg)
            }
        }
    }

    private fun onSendCodeDone(updatePhoneControllerView: TextPanel,isSucceed: Boolean, msg: String) {
        activity.hideLoad()
        activity.toast(msg)
        if (isSucceed) {
            // The countdown runs in the activity's lifecycleScope, so it stops with the activity.
            // It shows "60s" through "1s" one second apart and then restores the get-code text.
            activity.lifecycleScope.launch {
                for (i in 60 downTo 1) {
                    updatePhoneControllerView.titleView.text = "${i}s"
                    delay(1000)
                }
                updatePhoneControllerView.titleView.text = activity.getString(R.string.bgas_get_verification_code)
            }
        }
    }
}
