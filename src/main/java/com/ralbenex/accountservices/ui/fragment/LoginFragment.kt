/*
 * Builds the first login screen. On a fresh creation it places a VerificationFragment in the top
 * container. On first resume it wires the agreement view and the close/back button, and binds a
 * ThirdLoginPresenter, which reads the list container and four icon ids through the Indicators
 * overrides and drives show, clear and reset. The agreement state lives in the activity-scoped
 * AccountViewModel.loading: the agreement listener writes it and an observer pushes it back into
 * the view. navIconRes must match the icon shown, because the button uses it to choose between
 * closing and going back.
 */
package com.ralbenex.accountservices.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import account.ui.Indicators
import account.ui.ThirdLoginPresenter
import agreement.AgreementListener
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.view.AgreementView
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasFragmentFirstLoginBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseDBFragment

class LoginFragment : BaseDBFragment<BgasFragmentFirstLoginBinding>(), Indicators {
    private lateinit var loginBinding: BgasFragmentFirstLoginBinding
    /**
     * showListIfNotEmpty uses this group's child count to decide whether to reveal the list.
     */
    override fun getGroup(): ViewGroup = loginBinding.listView

    private var navIconRes: Int = R.mipmap.bgas_template_1_close
    private val viewModel: AccountViewModel by activityViewModels()

    /**
     * Each of these four getters returns a mipmap id, not a size, whatever its name.
     */
    override fun getWidth(): Int? = R.mipmap.bgas_ic_template_1_wx

    override fun getHeight(): Int? = R.mipmap.bgas_ic_template_1_qq

    override fun getMargin(): Int? = R.mipmap.bgas_ic_template_1_xm

    override fun getPadding(): Int? = R.mipmap.bgas_ic_template_1_hw

    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_first_login
    }

    override fun needsBinding(): Boolean = true

    override fun onFirstResume() {
        loginBinding = getBinding()!!

        setupAgreementView()

        (activity as? BaseActivity)?.let {
            ThirdLoginPresenter(it, viewModel).bindView(this)
        }

        loginBinding.ivOff.setOnClickListener {
            // setCloseIcon keeps navIconRes in step with the icon. The close icon finishes the
            // activity, and the back arrow pops one step.
            if (navIconRes == R.mipmap.bgas_template_1_close) {
                activity?.finish()
            } else {
                activity?.onBackPressedDispatcher?.onBackPressed()

                fun showListIfVerificationShown(fragmentManager: FragmentManager) {
                    // Walks from the last fragment in the list to the first and stops at the first
                    // VerificationFragment it meets. If there is none, the list keeps its current
                    // visibility.
                    for (i in fragmentManager.fragments.size - 1 downTo 0) {
                        if (fragmentManager.fragments[i] is BaseDBFragment<*> && fragmentManager.fragments[i] is VerificationFragment) {
                            showListIfNotEmpty()
                            return // 直接退出函数
                        }
                    }
                }

                // 在父 FragmentManager 中查找 VerificationFragment
                showListIfVerificationShown(parentFragmentManager)
            }
        }

        // This closes the loop with onAgreedChanged: the listener sets loading and this observer
        // sends the value back into the agreement view. It is tied to the fragment's lifecycle.
        viewModel.loading.observe(this, ::updateAgreement)
    }

    /**
     * Callable only after onFirstResume, because loginBinding is lateinit.
     */
    fun setCloseIcon(isClose: Boolean) {
        navIconRes =
            if (isClose) R.mipmap.bgas_template_1_close else R.mipmap.bgas_arrow_back
        loginBinding.ivOff.setImageResource(navIconRes)
    }

    private fun updateAgreement(isChecked: Boolean) {
        loginBinding.tvAgreement.updateAgreed(isChecked)
    }

    private fun setupAgreementView() {
        // Because of view?, the listener is silently left unset when the fragment has no view.
        view?.findViewById<AgreementView>(R.id.bgas_tv_agreement)?.setAgreementViewListener(object : AgreementListener {
            override fun onAgreedChanged(checked: Boolean) {
                viewModel.loading.value = checked
            }

            override fun onUserAgreementClick() {
                val agreementUrl = AccountConfig.getInstance().getAgreementUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(agreementUrl))
                startActivity(intent)
            }

            override fun onPrivacyClick() {
                val privacyUrl = AccountConfig.getInstance().getPrivacyUrl()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl))
                startActivity(intent)
            }

            override fun getCheckedIconRes(): Int {
                return R.mipmap.bgas_btn_selection_on
            }

            override fun getUncheckedIconRes(): Int {
                return R.mipmap.bgas_btn_selection_off
            }
        })
    }

    fun hideListAndIcons() {
        loginBinding.tvOtherLogin.visibility = View.GONE
        loginBinding.listView.visibility = View.GONE
    }

    fun showListIfNotEmpty() {
        // If the group is empty the presenter added nothing, so the heading and the list stay
        // hidden.
        if (loginBinding.listView.childCount > 0) {
            loginBinding.tvOtherLogin.visibility = View.VISIBLE
            loginBinding.listView.visibility = View.VISIBLE
        }
    }

    override fun show() {
        // Swaps the main container over to phone binding.
        replaceFragment(parentFragmentManager, R.id.bgas_fl_container, BindPhoneFragment())
    }

    override fun clear() {
        // clear and reset are opposites: clear shows the heading and list, reset hides them both.
        loginBinding.listView.visibility = View.VISIBLE
        loginBinding.tvOtherLogin.visibility = View.VISIBLE
    }

    override fun reset() {
        hideListAndIcons()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs only on a fresh creation. After a restore the fragment manager brings the earlier
        // VerificationFragment back, and adding another would stack a second instance.
        if (savedInstanceState == null) {

            replaceFragment(
                fragmentManager = parentFragmentManager,
                containerViewId = R.id.bgas_fl_top_part_container,
                newFragment = VerificationFragment(),
                false
            )
        }
        return view
    }
}
