/*
 * Shows the one-tap login screen and passes itself to a FastLoginController as an ActionPanel. Its
 * show and hide methods swap in the phone-binding screen or return to the activity's login
 * fragment. On first resume it brands the screen from the configured login types, sets the app
 * icon and close button, and links the agreement view to the activity-scoped AccountViewModel. The
 * checkbox state lives in viewModel.loading: the agreement listener writes it, and an observer
 * pushes it back into the view.
 */
package com.ralbenex.accountservices.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseFragment
import com.blankj.utilcode.util.AppUtils
import agreement.AgreementListener
import account.ui.ActionPanel
import account.ui.FastLoginController

class FastLoginFragment : BaseFragment(), ActionPanel {
    private val viewModel: AccountViewModel by activityViewModels()
    override fun getLayoutId(): Int {
        return R.layout.bgas_fragment_fast
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) {
    }

    override fun onFirstResume() {
        // Bound only when the host is a BaseActivity.
        this.activity.let { if (it is BaseActivity) it else null }?.let {
            FastLoginController(it, viewModel).bindView(this)
        }
        view?.let { root ->
            val hw = AccountConfig.getInstance().loginTypes().contains(0)
            val xm = AccountConfig.getInstance().loginTypes().contains(1)
            // Type 0 is chosen whenever it is listed; otherwise the type is 1, even if the config
            // lists neither.
            viewModel.loginType = if (hw) 0 else 1
            if (hw) {
                val view = root.findViewById<ImageView>(R.id.bgas_iv_platform_logo)
                view.setImageResource(R.mipmap.bgas_hw_logo)
                val text = root.findViewById<TextView>(R.id.bgas_tv_fast_login)
                // Prepends to whatever the label currently holds. When both types are listed, the
                // xm branch below prepends its name to this result and replaces the logo.
                text.setText("华为" + text.text)
            }
            if (xm) {
                val view = root.findViewById<ImageView>(R.id.bgas_iv_platform_logo)
                view.setImageResource(R.mipmap.bgas_ic_template_1_xm)
                val text = root.findViewById<TextView>(R.id.bgas_tv_fast_login)
                text.setText("小米" + text.text)
            }
            // The logo view is optional in the layout, and the app icon may be null; either case
            // skips this step.
            root.findViewById<ImageView?>(R.id.bgas_iv_logo)?.let { imgView ->
                AppUtils.getAppIcon()?.apply {
                    imgView.setImageDrawable(this)
                }
            }

            root.findViewById<View>(R.id.bgas_iv_off)?.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()

            }

            // Every change to loading, including the one written by onAgreedChanged below,
            // re-applies the checked state to the agreement view.
            viewModel.loading.observe(this) { checked ->
                val view = root.findViewById<com.ralbenex.accountservices.logic.view.AgreementView>(
                    R.id.bgas_tv_agreement)
                view.updateAgreed(checked)
            }


        }
        setupAgreement()

    }

    override fun getLeftView(): View {
        return requireView().findViewById(R.id.bgas_tv_other_login)
    }

    override fun show() {
        // A new fragment without arguments, so its bind-and-login flag defaults to true.
        replaceFragment(parentFragmentManager, R.id.bgas_fl_container, BindPhoneFragment())
    }

    /**
     * Requires the host activity to be a LoginTemplateActivity; otherwise the cast throws.
     */
    override fun hide() {
        (activity as LoginTemplateActivity).startLoginFragment()

    }

    override fun getRightView(): View {
        return requireView().findViewById<View>(R.id.bags_ll_one_key_login)
    }

    private fun setupAgreement() {
        val view = view?.findViewById<com.ralbenex.accountservices.logic.view.AgreementView>(
            R.id.bgas_tv_agreement)
        view?.setAgreementViewListener(object :
            AgreementListener {
            override fun onUserAgreementClick() {
                val uri = Uri.parse(AccountConfig.getInstance().agreementUrl())
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

            override fun onAgreedChanged(checked: Boolean) {
                // Stores the checked state in the shared LiveData, which the observer set up in
                // onFirstResume feeds back into the view.
                this@FastLoginFragment.viewModel.loading.value = checked
            }

            override fun getUncheckedIconRes(): Int {
                return R.mipmap.bgas_btn_selection_off

            }

            override fun getCheckedIconRes(): Int {
                return R.mipmap.bgas_btn_selection_on

            }

            override fun onPrivacyClick() {
                val uri = Uri.parse(AccountConfig.getInstance().privacyUrl())
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        })
    }


}
