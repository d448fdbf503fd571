/*
 * Shows the phone-binding screen: it binds a per-fragment AccountViewModel2 into the data-bound
 * layout and passes itself, as a HeaderView, to a BindPhonePresenter, which can query the getters
 * below. The bind-and-login flag is read from arguments in onCreateView. It reaches the presenter
 * and the Ali controller later, in onFirstResume. The phone number is copied to the
 * activity-scoped AccountViewModel on stop and restored on resume, so it survives the fragment
 * leaving the screen.
 */
package com.ralbenex.accountservices.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentBindPhoneBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment
import account.ui.AliBindController
import account.ui.BindPhonePresenter
import account.ui.HeaderView
import viewmodel.AccountViewModel2

class BindPhoneFragment : BaseDBFragment<BgasFragmentBindPhoneBinding>(), HeaderView {

    /**
     * Assigned only in onFirstResume, so the HeaderView getters that read it throw if called
     * before then.
     */
    private lateinit var binding: BgasFragmentBindPhoneBinding
    private val viewModel: AccountViewModel by activityViewModels()
    private val handler = AccountViewModel2()

    private var bindAndLogin = true

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_bind_phone
    }

    override fun onFirstResume() {
        binding = getBinding() ?: throw NullPointerException("binding is null")
        // The code label (bound to the number field) starts as the request text the presenter
        // compares against.
        handler.number.set(getString(R.string.bgas_get_verification_code))
        binding.setViewModel(handler)
        // The presenter is created only when the host is a BaseActivity; with any other host,
        // nothing is bound.
        this.activity.let { if (it is BaseActivity) it else null }
            ?.let { BindPhonePresenter(it, viewModel).bind(this, bindAndLogin) }
        // An empty listener still makes the view clickable, so taps on it are consumed instead of
        // reaching views behind it.
        binding.clLogin.setOnClickListener {}
        //关闭
        binding.bgasIvOff.setOnClickListener {
            this.activity?.finish()
        }
        if (AccountConfig.getInstance().isAliLoginEnabled()) {
            AliBindController().showAliLogin(requireActivity(), viewModel, R.mipmap.bgas_arrow_back, bindAndLogin)
        }

    }

    companion object {
        fun newInstance(bind: Boolean): BindPhoneFragment {
            val fragment = BindPhoneFragment()
            val bundle = Bundle()
            bundle.putBoolean("isBindAndLogin", bind)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before onFirstResume, so the presenter sees this value. Without arguments, as
        // with new BindPhoneFragment(), it stays true.
        bindAndLogin = arguments?.getBoolean("isBindAndLogin") ?: true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getHeaderText(): TextView = binding.bgasTvNumber

    override fun getPrimaryText(): String {
            return handler.phone.get() ?: ""
        }

    override fun getHeaderView(): View = binding.bgasTvBind


    override fun onResume() {
        super.onResume()
        handler.phone.set(viewModel.mobileCode)
    }

    override fun needsBinding(): Boolean {
        return true
    }

    override fun getSecondaryText(): String {
            return handler.code.get() ?: ""
        }

    override fun onStop() {
        super.onStop()
        viewModel.mobileCode = handler.phone.get() ?: ""
    }
}
