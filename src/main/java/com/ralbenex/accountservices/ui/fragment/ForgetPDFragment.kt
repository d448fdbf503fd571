/*
 * Runs the first step of a password reset. formState holds the bound form fields. The LabelView
 * overrides pass its account, confirm and password values, plus the title and next views, to a
 * ForgetPsdPresenter that is attached on first resume. The account survives leaving the screen:
 * onStop writes it to the activity-scoped mobileCode, and onResume reads it back.
 */
package com.ralbenex.accountservices.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import viewmodel.AccountViewModel2
import com.blankj.utilcode.util.RegexUtils
import account.ui.ForgetPsdPresenter
import account.ui.LabelView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstForgetPdBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

class ForgetPDFragment : BaseDBFragment<BgasFragmentFirstForgetPdBinding>(), View.OnClickListener, LabelView {
    private lateinit var forgetBinding: BgasFragmentFirstForgetPdBinding
    private val viewModel: AccountViewModel by activityViewModels()

    /**
     * This is a plain instance, so its fields start over whenever the fragment is recreated; only
     * account is carried across, through the shared view model.
     */
    val formState = AccountViewModel2()

    private fun setListeners() {
        forgetBinding.btnConfirm.setOnClickListener(this)
    }

    override fun getPrimaryText(): String {
        return formState.account.get() ?: ""
    }

    override fun getSecondaryText(): String {
        return formState.confirm.get() ?: ""
    }

    override fun getLabel(): TextView {
        return forgetBinding.tvTitle
    }

    override fun getIconView(): View = forgetBinding.btnNext

    override fun getLayoutId() = R.layout.bgas_fragment_first_forget_pd
    override fun needsBinding(): Boolean = true

    override fun onFirstResume() {
        // This must run before anything reads the lateinit forgetBinding, which every getter below
        // uses.
        forgetBinding = getBinding() ?: throw NullPointerException("binding is null")
        // The code label (bound to the title field) starts as the request text the presenter
        // compares against.
        formState.title.set(getString(R.string.bgas_get_verification_code))
        forgetBinding.setViewModel(formState)

        setListeners()
        (activity as? BaseActivity)?.let {
            ForgetPsdPresenter(it, viewModel).bindView(this)
        }
    }

    override fun getHint(): String = formState.pd.get() ?: ""

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bgas_tv_pd_next -> {
                // 手机号有效时切换到下一步
                if (RegexUtils.isMobileSimple(formState.account.get()!!)) {
                    forgetBinding.clContent.visibility = View.GONE
                    forgetBinding.constraintLayout.visibility = View.VISIBLE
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

        formState.account.set(viewModel.mobileCode)
    }

    override fun onStop() {
        super.onStop()
        // orEmpty stores an empty string when the field is null.
        viewModel.mobileCode = formState.account.get().orEmpty()
    }
}
