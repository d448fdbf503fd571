/*
 * Hosts the login flow in a single container. On a fresh create it shows either a fast-login
 * fragment or the login fragment, depending on config. When one-key login is enabled it also opens
 * that helper, whose callback swaps in a phone-binding fragment. After a recreate, the login
 * fragment is looked up by the tag "LoginFragment", so the chainable setters act on the instance
 * actually attached. The shared view model is bound before super.onCreate, receives every activity
 * result and has its session reset in onDestroy.
 */
package com.ralbenex.accountservices.ui

import account.ui.OneKeyLoginHelper
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBinding
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.accountservices.ui.fragment.FastLoginFragment
import com.ralbenex.accountservices.ui.fragment.LoginFragment
import com.ralbenex.commonbase.base.act.BaseDBActivity

class LoginTemplateActivity : BaseDBActivity<BgasActivityLoginBinding>() {
    private val accountViewModel: AccountViewModel by viewModels()

    /**
     * This is only a default instance; onCreate replaces it with the fragment restored under the
     * "LoginFragment" tag when one exists.
     */
    private var loginFragment: LoginFragment = LoginFragment()

    override fun getLayoutResId(): Int = R.layout.bgas_activity_login

    override fun initUi() {

    }

    /**
     * Each of these setters forwards to the current loginFragment and returns this, so calls can
     * be chained.
     */
    fun setCloseable(isClose: Boolean): LoginTemplateActivity {
        loginFragment.setCloseIcon(isClose)
        return this
    }

    /**
     * 清理登录页
     */
    fun clearLoginState(): LoginTemplateActivity {
        loginFragment.hideListAndIcons()
        return this
    }

    /**
     * 刷新登录页
     */
    fun refreshLoginFragment(): LoginTemplateActivity {
        loginFragment.showListIfNotEmpty()
        return this
    }

    /**
     * 开启登录页
     */
    fun startLoginFragment() {
        start(R.id.bgas_fl_container, loginFragment, false, "LoginFragment")
        // 一键登录
        if (AccountConfig.getInstance().isOneKeyLoginEnabled()) {
            // The trailing lambda opens the bind-phone page; results the helper registers go to
            // the view model, as onActivityResult does.
            OneKeyLoginHelper().show2(this, accountViewModel, R.mipmap.bgas_arrow_back)
            {
                showBindPhoneFragment()
            }.registerActivityResult { requestCode, resultCode, data ->
                accountViewModel.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        accountViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        accountViewModel.bindLifecycle(this)
        super.onCreate(savedInstanceState)
        loginFragment = (supportFragmentManager.findFragmentByTag("LoginFragment")
            ?: LoginFragment()) as LoginFragment
        // This runs only on a fresh start; after recreation the fragment manager restores
        // previously added fragments itself.
        if (savedInstanceState == null) {
            if (AccountConfig.getInstance().isFastLoginEnabled()) {
                start(R.id.bgas_fl_container, FastLoginFragment(), false)
            } else {
                startLoginFragment()
            }
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        accountViewModel.resetSession()
    }

    override fun isDataBindingEnabled(): Boolean {
        return true
    }

    /**
     * 展示手机号绑定页面
     */
    private fun showBindPhoneFragment() {
        // It uses the login fragment's parent manager and the same container id, so the bind-phone
        // page takes the login page's place.
        loginFragment.replaceFragment(
            loginFragment.parentFragmentManager,
            R.id.bgas_fl_container,
            BindPhoneFragment()
        )
    }
}
