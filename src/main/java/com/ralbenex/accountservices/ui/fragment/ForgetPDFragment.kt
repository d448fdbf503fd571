package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import form.AccountViewModel2
import validator.PhoneValidator
import account.ui.ForgetPsdPresenter
import account.ui.LabelView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstForgetPdBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

class ForgetPDFragment : BaseDBFragment<BgasFragmentFirstForgetPdBinding>(), View.OnClickListener, LabelView {
    private lateinit var binding3: BgasFragmentFirstForgetPdBinding
    private val viewModel: AccountViewModel by activityViewModels()

    val formState = AccountViewModel2()

    private fun setListeners() {
        binding3.bgasTvPdNext.setOnClickListener(this)
    }

    override fun getPrimaryText(): String {
        return formState.getPhone().get() ?: ""
    }

    override fun getSecondaryText(): String {
        return formState.getSecondaryText().get() ?: ""
    }

    override fun getLabel(): TextView {
        return binding3.bgasTvGetCode
    }

    override val iconView: View
        get() = binding3.bgasTvPdConfirm

    override fun getLayoutId() = R.layout.bgas_fragment_first_forget_pd
    override val needsBinding: Boolean
        get() = true

    override fun onFirstResume() {
        // The binding is only available once the view exists, so it is captured on first resume
        // rather than at construction.
        binding3 = binding ?: throw NullPointerException("binding is null")
        binding3.viewModel = formState

        setListeners()
        (activity as? BaseActivity)?.let {
            ForgetPsdPresenter(it, viewModel).bindView(this)
        }
    }

    override val hint: String
        get() = formState.getHint().get() ?: ""

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgas_tv_pd_next -> {
                // 手机号有效时切换到下一步
                if (PhoneValidator.validate(formState.getPhone().get()!!)) {
                    // A valid number swaps the phone step for the content step inside this same
                    // fragment, without replacing the fragment.
                    binding3.clPhoneStep.visibility = View.GONE
                    binding3.clContent.visibility = View.VISIBLE
                } else toast(R.string.bgas_require_correct_phone_number)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        (activity as LoginTemplateActivity).apply {
            setCloseable(false)
            clearLoginState()
        }

        // The phone is restored from the activity-scoped view model on every resume and written
        // back in onStop, so it survives leaving and returning while the activity lives.
        formState.getPhone().set(viewModel.getMobileCode())
    }

    override fun onStop() {
        super.onStop()
        // orEmpty stores an empty string rather than null when the field is unset.
        viewModel.setMobileCode(formState.getPhone().get().orEmpty())
    }
}
