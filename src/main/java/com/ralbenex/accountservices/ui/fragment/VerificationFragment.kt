/*
 * Runs a verification-code form whose fields live in a local AccountViewModel2 bound into the
 * layout, while the activity-scoped AccountViewModel keeps the mobile code and a loading flag. On
 * first resume it binds both view models and the register-mode flag, wires click listeners, then
 * gives itself to a LoginPresenter and a RegisterController as their view. onResume copies the
 * stored mobile code into the first input and onStop writes it back, so the value outlives this
 * fragment. Clicks toggle between register and login layouts or swap in PasswordLoginFragment.
 */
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
import viewmodel.AccountViewModel2
import account.ui.LoginForm
import account.ui.LoginPresenter
import account.ui.RegisterController
import account.ui.StatusView

class VerificationFragment : BaseDBFragment<BgasFragmentFristVerificationBinding>(), View.OnClickListener, StatusView,
    LoginForm {

    /**
     * Scoped to the hosting activity, so mobileCode and loading are shared with the presenters and
     * any other fragment of that activity.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    // 是否是注册模式
    private var registerMode = ObservableBoolean()

    /**
     * Created directly rather than through a ViewModelProvider, so its fields reset with each
     * fragment instance; only the first input is carried over, through viewModel.mobileCode.
     */
    private val fristViewModel = AccountViewModel2()

    override fun needsBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_frist_verification
    }

    override fun onFirstResume() {

        // getBinding() can return null, and every later use of binding needs a value, so a missing
        // binding fails here at once.
        binding = getBinding() ?: throw NullPointerException("binding is null")

        // The code labels (bound to the title field) start as the request text the presenters
        // compare against.
        fristViewModel.title.set(getString(R.string.bgas_get_verification_code))
        binding.setViewModel(fristViewModel)
        binding.setRegisterState(registerMode)

        bindClickListener()


        (activity as? BaseActivity)?.let {
            // Both collaborators are attached only when the host is a BaseActivity; otherwise this
            // fragment gets no presenter or controller.
            LoginPresenter(it, viewModel).bind(this)
            RegisterController(it, viewModel).bindView(this)
        }


    }

    /**
     * Assigned in onFirstResume, so onClick and the form getters throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var binding: BgasFragmentFristVerificationBinding

    private fun bindClickListener() {
        binding.tvHintAlt.setOnClickListener(this)
        binding.tvExtra.setOnClickListener(this)
        binding.tvHint.setOnClickListener(this)
    }


    /**
     * The branch that runs depends on the id of the clicked view; an id matching none of the three
     * cases does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgas_tv_register -> {
                registerMode.set(true)
                binding.btnSecond.visibility = View.VISIBLE
                binding.btnFirst.visibility = View.GONE
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.GONE
                // Hard cast, so a host other than LoginTemplateActivity throws ClassCastException
                // here and in onResume.
                val loginTemplateActivity = activity as LoginTemplateActivity
                loginTemplateActivity.clearLoginState()
            }

            R.id.bgas_tv_login_mode -> {
                registerMode.set(false)
                binding.btnSecond.visibility = View.GONE
                binding.btnFirst.visibility = View.VISIBLE

                binding.tvSubtitle.visibility = View.GONE
                binding.tvTitle.visibility = View.VISIBLE

                val loginTemplateActivity = activity as LoginTemplateActivity
                loginTemplateActivity.refreshLoginFragment()
            }

            R.id.bgas_tv_login_password -> {
                replaceFragment(
                    parentFragmentManager, R.id.bgas_fl_top_part_container, PasswordLoginFragment()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val loginTemplateActivity = activity as LoginTemplateActivity
        loginTemplateActivity.setCloseable(true)
        // Restores the code saved by onStop, so text typed before a PasswordLoginFragment swap
        // reappears on return.
        fristViewModel.firstInput.set(viewModel.mobileCode)
    }


    override fun onStop() {
        super.onStop()
        // A null input is stored as an empty string, so mobileCode stays non-null.
        viewModel.mobileCode = fristViewModel.firstInput.get() ?: ""
    }


    /**
     * The shared loading LiveData doubles as the highlight state: setHighlighted(true) makes
     * isValid() return true, and a null value counts as false.
     */
    override fun setHighlighted(highlighted: Boolean) {
        viewModel.loading.value = highlighted
    }

    override fun isValid(): Boolean {
        return viewModel.loading.value == true
    }

    override fun getPrimaryText(): String {
        return fristViewModel.firstInput.get() ?: ""
    }


    override fun getCaption(): TextView {
        return binding.tvTitle
    }

    override fun getPassword(): String {
        return fristViewModel.thirdInput.get() ?: ""
    }

    /**
     * Returns the same thirdInput value as getPassword().
     */
    override fun getSubtitle(): String {
        return fristViewModel.thirdInput.get() ?: ""
    }

    override fun getSecondaryText(): String {
        return fristViewModel.secondInput.get() ?: ""
    }

    /**
     * Always false, whatever the register mode.
     */
    override fun isExpanded(): Boolean {
        return false
    }

    override fun getActionView(): View {
        return binding.btnFirst
    }

    override fun getContainer(): View {

        return binding.btnSecond
    }

    override fun getErrorView(): TextView {
        return binding.tvSubtitle

    }
}
