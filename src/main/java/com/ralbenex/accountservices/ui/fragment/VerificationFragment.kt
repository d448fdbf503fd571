package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFristVerificationBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import form.AccountViewModel2
import account.ui.LoginForm
import account.ui.LoginPresenter
import account.ui.RegisterController
import account.ui.StatusView

/**
 * Login and registration share one layout: registerMode and the visibility of the login/register
 * buttons and code views switch between the two modes.
 */
class VerificationFragment : BaseDBFragment<BgasFragmentFristVerificationBinding>(), View.OnClickListener, StatusView,
    LoginForm {

    private val viewModel: AccountViewModel by activityViewModels()

    // 是否是注册模式
    private var registerMode = ObservableBoolean()

    private val fristViewModel = AccountViewModel2()

    override fun needsBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_frist_verification
    }

    override fun onFirstResume() {

        // The lateinit binding is assigned here, so every use of binding must come after the first
        // resume; a null binding fails at once instead of later.
        binding = getBinding() ?: throw NullPointerException("binding is null")

        binding!!.viewModel = fristViewModel
        binding!!.registerState = registerMode

        bindClickListener()


        (activity as? BaseActivity)?.let {
            LoginPresenter(it, viewModel).bind(this)
            RegisterController(it, viewModel).bindView(this)
        }


    }

    private lateinit var binding: BgasFragmentFristVerificationBinding

    private fun bindClickListener() {
        binding.bgasTvRegister.setOnClickListener(this)
        binding.bgasTvLoginPassword.setOnClickListener(this)
        binding.bgasTvLoginMode.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        when (v.id) {
            // Entering register mode clears the host's login state; the host must be a
            // LoginTemplateActivity or the cast throws.
            R.id.bgas_tv_register -> {
                registerMode.set(true)
                binding.bgasBtnRegister.visibility = View.VISIBLE
                binding.bgasBtnLogin.visibility = View.GONE
                binding.bgasTvGetCodeRegister.visibility = View.VISIBLE
                binding.bgasTvGetCode.visibility = View.GONE
                val loginTemplateActivity = activity as LoginTemplateActivity
                loginTemplateActivity.clearLoginState()
            }

            // Returning to login mode refreshes the login fragment instead of clearing state.
            R.id.bgas_tv_login_mode -> {
                registerMode.set(false)
                binding.bgasBtnRegister.visibility = View.GONE
                binding.bgasBtnLogin.visibility = View.VISIBLE

                binding.bgasTvGetCodeRegister.visibility = View.GONE
                binding.bgasTvGetCode.visibility = View.VISIBLE

                val loginTemplateActivity = activity as LoginTemplateActivity
                loginTemplateActivity.refreshLoginFragment()
            }

            R.id.bgas_tv_login_password -> {
                showSafe(
                    parentFragmentManager, R.id.bgas_fl_top_part_container, PasswordLoginFragment()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val loginTemplateActivity = activity as LoginTemplateActivity
        loginTemplateActivity.setCloseable(true)
        // The mobile number is restored from the shared activity view model here and saved back in
        // onStop, so it survives switching to the password login fragment and back.
        fristViewModel.mobileField.set(viewModel.mobileCode)
    }


    override fun onStop() {
        super.onStop()
        // A null field is stored as an empty string, so the shared value is never null.
        viewModel.mobileCode = fristViewModel.mobileField.get() ?: ""
    }


    override fun setHighlighted(highlighted: Boolean) {
        viewModel.loading.value = highlighted
    }

    /**
     * Validity is tied to the shared loading flag set through setHighlighted, not to the field
     * contents.
     */
    override fun isValid(): Boolean {
        return viewModel.loading.value == true
    }

    override fun getPrimaryText(): String {
        return fristViewModel.mobileField.get() ?: ""
    }


    override fun getCaption(): TextView {
        return binding.bgasTvGetCode
    }

    override fun getPassword(): String {
        return fristViewModel.passwordField.get() ?: ""
    }

    /**
     * Returns the password field, the same value as getPassword.
     */
    override fun getSubtitle(): String {
        return fristViewModel.passwordField.get() ?: ""
    }

    override fun getSecondaryText(): String {
        return fristViewModel.codeField.get() ?: ""
    }

    override fun isExpanded(): Boolean {
        return false
    }

    override fun getActionView(): View {
        return binding.bgasBtnLogin
    }

    override fun getContainer(): View {

        return binding.bgasBtnRegister
    }

    override fun getErrorView(): TextView {
        return binding.bgasTvGetCodeRegister

    }
}
