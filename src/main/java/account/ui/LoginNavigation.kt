/*
 * Shared success step that refreshes the session, runs logoutIfDisabled, then checks the stored
 * token to choose the Activity result before finishing.
 */
package account.ui

import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import loading.showLoading
import account.datameter.AccountSessionManager

/**
 * 登录成功后的统一收尾动作。
 * 所有登录方式（密码、验证码、其他渠道）成功后都走这里。
 *
 * 收尾流程：
 * 1. 刷新登录状态
 * 2. 检查 token 是否真正写入，并设置 Result 返回码后关闭页面
 */
internal fun BaseActivity.loginAndFinish(
    accountViewModel: AccountViewModel,
    resultOkCode: Int = 888,
    resultFailCode: Int = 887
) {
    showLoading(false)
    accountViewModel.refreshSession { _, _ ->
        accountViewModel.logoutIfDisabled {
            hideLoad()
            val token = AccountSessionManager.getToken()
            // A null or empty token after the refresh yields resultFailCode, 887 by default;
            // otherwise resultOkCode is set, for example 890 from the bindWithToken path.
            if (!token.isNullOrEmpty()) {
                setResult(resultOkCode)
            } else {
                setResult(resultFailCode)
            }
            finish()
        }
    }
}
