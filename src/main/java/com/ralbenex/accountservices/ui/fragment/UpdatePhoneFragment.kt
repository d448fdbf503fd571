/*
 * Shows the first step of changing the phone number, where a verification code is requested. A
 * per-fragment AccountViewModel2 is bound to the layout. The title view, body view and two inputs
 * are exposed through TextPanel to an UpdatePhonePresenter, which is built on the first resume
 * with the activity-scoped AccountViewModel. The phone number is shared through
 * viewModel.mobileCode: it is copied into firstInput on resume and saved back on stop.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import viewmodel.AccountViewModel2
import account.ui.TextPanel
import account.ui.UpdatePhonePresenter
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentUpdatePhoneBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

/**
 *  更换手机号, 获取验证码页
 */
class UpdatePhoneFragment : BaseDBFragment<BgasFragmentUpdatePhoneBinding>(), TextPanel {
    /**
     * Valid only after onFirstResume; the TextPanel view getters throw if called earlier.
     */
    lateinit var binding: BgasFragmentUpdatePhoneBinding

    /**
     * Activity-scoped, so the number typed here is visible to other fragments of the same
     * activity.
     */
    private val viewModel by activityViewModels<AccountViewModel>()
    val uiState = AccountViewModel2()

    // Inject
    override fun getTitleView(): TextView = binding.tvBind
    override fun getBodyView(): TextView? = binding.tvPhone
    override fun getPrimaryText() = uiState.firstInput.get() ?: ""
    override fun getSecondaryText() = uiState.secondInput.get() ?: ""

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_update_phone
    }

    override fun needsBinding(): Boolean {
        return true
    }

    override fun onFirstResume() {
        // needsBinding returns true, so a missing binding at this point fails immediately.
        binding = getBinding() ?: throw IllegalArgumentException("binding is null")
        // The code label (bound to the title field) starts as the request text the presenter
        // compares against.
        uiState.title.set(getString(R.string.bgas_get_verification_code))
        binding.setViewModel(uiState)

        (activity as? BaseActivity)?.run {
            // Bound only when the host is a BaseActivity; otherwise the panel has no presenter.
            UpdatePhonePresenter(this, viewModel).bindView(this@UpdatePhoneFragment)
        }

        // The close icon goes through the back dispatcher, so the back stack decides where the
        // user returns.
        binding.ivClose.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Prefills the number from the shared model on every resume, replacing any current input.
        uiState.firstInput.set(viewModel.mobileCode)
    }

    override fun onStop() {
        super.onStop()
        // A null input is stored as "", so mobileCode is never null after this screen stops.
        viewModel.mobileCode = uiState.firstInput.get() ?: ""
    }
}
