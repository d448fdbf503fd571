/*
 * Shows the phone-binding screen by placing a BindPhoneFragment in the layout's container, after
 * reading the bind-and-login flag from the launching intent and setting the view model's login
 * type from the configured login types.
 */
package com.ralbenex.accountservices.ui.usercenter

import androidx.activity.viewModels
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityLoginBinding
import com.ralbenex.accountservices.ui.fragment.BindPhoneFragment
import com.ralbenex.commonbase.base.act.BaseDBActivity

class BindPhoneActivity : com.ralbenex.commonbase.base.act.BaseDBActivity<BgasActivityLoginBinding>() {

    companion object

    private val viewModel by viewModels<AccountViewModel>()


    override fun isDataBindingEnabled(): Boolean {
        return true
    }


    override fun getLayoutResId(): Int {
        return R.layout.bgas_activity_login
    }

    override fun initUi() {

        // If the launcher omits the "isBindAndLogin" extra, this defaults to true.
        val isBindAndLogin = intent.getBooleanExtra("isBindAndLogin", true)

        // Login type 0 is chosen when the configured list contains 0; any other list, including an
        // empty one, gives 1.
        val isPhoneLogin = AccountConfig.getInstance().getLoginTypes().contains(0)
        viewModel.loginType = if (isPhoneLogin) 0 else 1
        start(
            R.id.bgas_fl_container,
            BindPhoneFragment.newInstance(isBindAndLogin),
            addToBackStack = false
        )
    }


}
