/*
 * Shows the password-login screen. The entered account and password live in a per-fragment
 * AccountViewModel2 bound to the layout. The StatusView getters expose these values and the login
 * button to a LoginPresenter, which is created on the first resume with the activity-scoped
 * AccountViewModel. The mobile number passes between screens through viewModel.mobileCode: it is
 * saved on stop and read back on resume. The forget-password and verification-code links replace
 * the top container with another fragment.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import viewmodel.AccountViewModel2
import account.ui.LoginPresenter
import account.ui.StatusView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristPasswordLoginBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

/**
 * An [BaseDBFragment] subclass.
 */
class PasswordLoginFragment : BaseDBFragment<BgasFragmentFristPasswordLoginBinding>(), View.OnClickListener, StatusView {

    /**
     * Assigned only in onFirstResume, so getActionView or anything else touching it before then
     * throws.
     */
    lateinit var binding: BgasFragmentFristPasswordLoginBinding
    /**
     * Scoped to the activity, so sibling fragments share the same mobileCode and loading state.
     */
    private val viewModel by activityViewModels<AccountViewModel>()  // 传递给 LoginPresenter
    /**
     * Recreated with the fragment, so only the account value survives, and only through
     * mobileCode.
     */
    val uiState = AccountViewModel2()

    private fun bindClickListeners() {
        binding.forgetPdText.setOnClickListener(this)
        binding.verificationCodeText.setOnClickListener(this)
    }

    override fun onFirstResume() {
        binding =
            getBinding() ?: throw NullPointerException("binding is null")
        binding.setViewModel(uiState)
        bindClickListeners()

        (activity as? BaseActivity)?.run {
            // Attached only when the host is a BaseActivity; otherwise no presenter is bound.
            LoginPresenter(this, viewModel).bind(this@PasswordLoginFragment)
        }
    }

    // Inject
    override fun isExpanded() = true
    override fun getCaption(): TextView? = null
    /**
     * A null field becomes an empty string, so callers never receive null.
     */
    override fun getPrimaryText() = uiState.account.get() ?: ""
    override fun getSecondaryText() = ""
    override fun getSubtitle() = uiState.pd.get() ?: ""
    override fun getActionView() = binding.loginButton

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_frist_password_login
    }

    override fun needsBinding(): Boolean {
        return true
    }

    override fun setHighlighted(bool: Boolean) {
        // Highlighting is stored in the shared loading value rather than in a view.
        viewModel.loading.value = bool
    }

    override fun isValid(): Boolean {
        // Returns false while the loading value is still unset.
        return viewModel.loading.value ?: false
    }

    override fun onClick(v: View) {
        // Clicks from any other view id are ignored.
        when (v.id) {
            R.id.bgas_tv_forget_pd -> {
                replaceFragment(parentFragmentManager, R.id.bgas_fl_top_part_container, ForgetPDFragment())
            }
            R.id.bgas_tv_login_verification_code -> {

                replaceFragment(
                    parentFragmentManager,
                    R.id.bgas_fl_top_part_container,
                    VerificationFragment()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as LoginTemplateActivity).setCloseable(false)
        (activity as LoginTemplateActivity).refreshLoginFragment()
        // Runs on every resume and overwrites the field with whatever number the shared model
        // holds.
        uiState.account.set(viewModel.mobileCode)
    }

    override fun onStop() {
        super.onStop()
        // Saved on stop so the next screen's onResume can prefill it; a null account is stored as
        // "".
        viewModel.mobileCode = uiState.account.get() ?: ""
    }

}
