/*
 * Exposes account operations to the UI, including login variants, third-party and phone binding,
 * verification-code requests, session refresh and logout, each delegated to one AccountManager
 * instance. Most operations go through launchWithCallback, which runs the repository call on the
 * IO dispatcher and reports success and message on Main. loginType is shared state: the
 * loadLoginType methods set it to 0–3, the bind methods reset it to -1, and loadAccountInfo,
 * onActivityResult, bindPhoneAndLogin and bindTokenAndLogin pass whichever value was written last.
 * bindLifecycle attaches the activity to the repository and releases its resources when that
 * activity is destroyed, and uiState is built from AccountSessionManager values and AccountConfig.
 */
package com.ralbenex.accountservices.logic.viewmodel

import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.AccountManager
import account.datameter.AccountSessionManager
import app.account.uistate.UserInfoUiState
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.DiscountShortcutManager
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.BindData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AccountViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    var loading = MutableLiveData<Boolean>(false)
        private set

    /**
     * Obtained once when the view model is created; every operation below forwards to this
     * instance.
     */
    private val repository: AccountManager = AccountManager.getInstance()

    var mobileCode = ""

    /**
     * Starts at -1; loadLoginType0–3 write 0–3 and bindPhoneWithCode and bindWithToken write -1
     * back.
     */
    var loginType: Int = -1

    /**
     * Seeded with a snapshot from createUiState when the view model is constructed; no method
     * shown here writes a new value.
     */
    private val uiStateFlow = MutableStateFlow(createUiState())
    val uiState: StateFlow<UserInfoUiState> = uiStateFlow.asStateFlow()

    private val loginStatusFlow = MutableStateFlow(false)
    val loginStatus: StateFlow<Boolean> = loginStatusFlow.asStateFlow()

    /**
     * Treats the user as logged in only when the stored access token is non-null and non-empty.
     * Without a token, userName and userId use the "no login" and "please login" strings. With a
     * token, an empty or missing user name falls back to the "no login" string, and user number
     * "123" becomes "uid: 123" while a missing one gives "". The three member texts are resolved
     * through getLocalizedString.
     */
    fun createUiState(): UserInfoUiState {
        val context = getApplication<Application>()
        val isGoogleSelected = AccountConfig.instance.getConfig().isGoogleLogin()
        val hasAccessToken = !AccountSessionManager.getAccessToken().isNullOrEmpty()

        val userName = if (!hasAccessToken) {
            context.getString(R.string.bgas_no_login)
        } else {
            AccountSessionManager.getUserName()?.takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.bgas_no_login)
        }
        val userId = if (!hasAccessToken) {
            context.getString(R.string.bgas_please_login)
        } else {
            AccountSessionManager.getUserNO()?.takeIf { it.isNotEmpty() }?.let { "uid: $it" }.orEmpty()
        }

        return UserInfoUiState(
            isLoggedIn = hasAccessToken,
            isGoogle = isGoogleSelected,
            userName = userName,
            userId = userId,
            memberTitle = getLocalizedString(context, AccountSessionManager.getShowMemberTitleResName(), AccountSessionManager.getShowMemberTitle()),
            memberContent = getLocalizedString(context, AccountSessionManager.getShowMemberContentResName(), AccountSessionManager.getShowMemberContent()),
            memberBtnText = getLocalizedString(
                context,
                AccountSessionManager.getShowMemberBtnTextResName(),
                AccountSessionManager.getShowMemberBtnText()
            )
        )
    }

    companion object {
        /**
         * For key "gold" it looks up the string resource "account_services_mine_gold" in the app's
         * own package. An empty or null key skips the lookup, a resource id of 0 means no such
         * resource, and any exception is caught; all three cases return the fallback, or "" when
         * the fallback is null.
         */
        fun getLocalizedString(context: Application, key: String?, fallback: String?): String {
            if (key.isNullOrEmpty()) return fallback ?: ""
            return try {
                val resourceName = "account_services_mine_$key"
                val resId = context.resources.getIdentifier(resourceName, "string", context.packageName)
                if (resId == 0) {
                    fallback ?: ""
                } else {
                    context.getString(resId)
                }
            } catch (e: Exception) {
                fallback ?: ""
            }
        }
    }

    //region 启动加载账号登录信息
    fun bindLifecycle(activity: ComponentActivity) {
        // The activity is attached before the observer is added, and releaseResources on destroy
        // is the same call that resetSession makes.
        repository.attachActivity(activity)
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                repository.releaseResources()
            }
        })
    }

    /**
     * Runs on the caller's coroutine context rather than switching to IO like the other
     * operations, so it must be called from a coroutine.
     */
    suspend fun syncAccountState() {
        repository.syncAccountState()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the current loginType so the repository handles the result according to the type
        // selected last.
        repository.dispatchActivityResult(loginType, requestCode, resultCode, data)
    }

    /**
     * Calls repository.fetchUserInfo and clears the meter data only when that result reports
     * success; the result is then reported through launchWithCallback.
     */
    fun clearAccount(onResult: (Boolean, String) -> Unit) {
        launchWithCallback(
            action = {
                repository.fetchUserInfo().also { result ->
                    if (result.ifSuccess) {
                        AccountSessionManager.clearMeterData()
                    }
                }
            },
            onResult = onResult
        )
    }

    /**
     * 按当前登录方式加载账号信息
     * @param onResult 结果回调（是否成功、消息、结果码）
     */
    fun loadAccountInfo(onResult: (success: Boolean, message: String, code: String) -> Unit) {
        // Unlike launchWithCallback, this also passes the result code, and it reads the result
        // without a null check.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.loginByType(loginType)
            withContext(Dispatchers.Main) {
                onResult(result.ifSuccess, result.message, result.code)
            }
        }
    }
    //endregion


    //region 会员登录

    /**
     * 设置登录方式 0 并发起第三方绑定
     */
    fun loadLoginType0(onResult: (Boolean, String) -> Unit) {
        // The assignment runs inside the launched coroutine, so the new loginType may not yet be
        // visible when this method returns.
        launchWithCallback({
            loginType = 0
            repository.bindThirdParty(loginType)
        }, onResult)
    }

    /**
     * Same flow as loadLoginType0 with type 1; the two methods below use types 2 and 3.
     */
    fun loadLoginType1(onResult: (Boolean, String) -> Unit) {
        launchWithCallback({
            loginType = 1
            repository.bindThirdParty(loginType)
        }, onResult)
    }

    fun loadLoginType2(onResult: (Boolean, String) -> Unit) {
        launchWithCallback({
            loginType = 2
            repository.bindThirdParty(loginType)
        }, onResult)
    }

    fun loadLoginType3(onResult: (Boolean, String) -> Unit) {
        launchWithCallback({
            loginType = 3
            repository.bindThirdParty(loginType)
        }, onResult)
    }

    /**
     * Performs the same release that bindLifecycle runs when the activity is destroyed.
     */
    fun resetSession() {
        repository.releaseResources()
    }

    /**
     * 账号密码登录
     * @param phoneNumber 手机号
     * @param password 密码
     * @param mobileCode 手机区号，默认为中国区号"86"
     * @param onResult 登录结果回调（成功/失败）
     */
    fun loginWithPassword(
        phoneNumber: String,
        password: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        // The mobileCode parameter shadows the mobileCode property, so the argument, "86" by
        // default, is what gets sent.
        launchWithCallback(
            action = { repository.loginByPhone(phoneNumber, password, mobileCode) },
            onResult = onResult
        )
    }

    /**
     * 短信验证码登录
     * @param phoneNumber 手机号
     * @param verificationCode 短信验证码
     * @param mobileCode 手机区号，默认为中国区号"86"
     * @param onResult 登录结果回调（成功/失败）
     */
    fun loginWithVerificationCode(
        phoneNumber: String,
        verificationCode: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        launchWithCallback(
            action = { repository.loginByVerificationCode(phoneNumber, verificationCode, mobileCode) },
            onResult = onResult
        )
    }

    /**
     * 使用token登录
     * @param token 验证令牌
     * @param onResult 登录结果回调（成功/失败）
     */
    fun loginWithToken(
        token: String,
        onResult: (Boolean, String) -> Unit
    ) {
        launchWithCallback(
            action = {
                repository.loginByToken(
                    token = token
                )
            },
            onResult = onResult
        )
    }

    //endregion

    //region 会员绑定
    /**
     * 获取绑定信息（成功时回传绑定数据）
     */
    fun bindAccount(onResult: (Boolean, BindData?) -> Unit) {
        // A null result gives (false, null). Otherwise success means code == 0, and data is passed
        // through even when the code is non-zero.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.fetchBindModel()
            withContext(Dispatchers.Main) {
                if (result != null) {
                    onResult(result.code == 0, result.data)
                } else {
                    onResult(false, null)
                }
            }
        }
    }

    /**
     * 更新绑定手机号
     * @param mobile 手机号
     * @param code 验证码
     * @param onResult 更新结果回调（成功/失败）
     */
    fun updateBindPhone(mobileCode: String = "86", mobile: String, code: String, onResult: (Boolean, String) -> Unit) {
        // The queryAccountInfo result is wrapped with ResultModel.fromBaseModel so
        // launchWithCallback can read its success flag and message.
        launchWithCallback({ 
            val result = repository.queryAccountInfo(mobileCode, mobile, code)
            ResultModel.fromBaseModel(result)
         }, onResult)
    }

    /**
     * 使用短信验证码进行手机号绑定
     * @param phoneNumber 手机号
     * @param verificationCode 短信验证码
     * @param onResult 绑定结果回调（成功/失败）
     */
    fun bindPhoneWithCode(phoneNumber: String, verificationCode: String, onResult: (Boolean, String) -> Unit) {
        launchWithCallback({
            // Resetting to -1 here means a later onActivityResult or bindPhoneAndLogin passes -1
            // unless a loadLoginType method runs again.
            loginType = -1
            repository.bindAccount(phoneNumber, verificationCode)
        }, onResult)
    }

    /*  获取手机绑定验证码
     *  @param account 手机号
     *  @param mobileCode 区号
     *  @param onResult 回调结果（成功/失败）
     */
    fun getVerificationCodeForBindPhone(account: String, mobileCode: String = "86", onResult: (Boolean, String) -> Unit) {
        // Requests verification code type 2, which the type list further down describes as binding
        // a phone.
        launchWithCallback({ repository.getThirdPartyToken(2, account, mobileCode) }, onResult)
    }

    /**
     * 使用token进行会员绑定
     * @param token 验证令牌
     * @param onResult 绑定结果回调（成功/失败）
     */
    fun bindWithToken(token: String, onResult: (Boolean, String) -> Unit) {
        launchWithCallback({
            loginType = -1
            repository.bindAccount(token = token)
        }, onResult)
    }


    /**
     * 绑定手机和登录
     * @param phoneNumber 手机号
     * @param verificationCode 验证码
     * @param onResult 登录结果回调
     */
    fun bindPhoneAndLogin(phoneNumber: String, verificationCode: String, onResult: (Boolean, String) -> Unit) {
        // Uses the current loginType, so a preceding loadLoginType call decides which type 0–3 is
        // sent; otherwise -1 is passed.
        launchWithCallback({
            repository.loginByPlugin(loginType, phoneNumber, verificationCode)
        }, onResult)
    }

    /**
     * 使用token绑定和登录
     * @param token 验证令牌
     * @param onResult 登录结果回调
     */
    fun bindTokenAndLogin(token: String, onResult: (Boolean, String) -> Unit) {
        launchWithCallback({
            repository.loginByPlugin(loginType, token = token)
        }, onResult)
    }


    /*
     * 验证码类型：2 绑定手机，3 重置密码，4 修改绑定手机号，5 注册，6 绑定手机并登录
     */
    /**
     * 获取修改绑定手机验证码
     * @param account 手机号码
     * @param mobileCode 手机号码前缀
     * @param onResult 获取结果回调（成功/失败）
     */
    fun getVerificationCodeForUpdatePhone(account: String, mobileCode: String = "86", onResult: (Boolean, String) -> Unit) {
        // Type 4 in the list above, used for changing the bound phone.
        launchWithCallback({ repository.getThirdPartyToken(4, account, mobileCode) }, onResult)
    }


    /**
     * 获取绑定手机并登录验证码
     * @param account 手机号码
     * @param mobileCode 手机号码前缀
     * @param onResult 获取结果回调（成功/失败）
     */
    fun getVerificationCodeForBindPhoneAndLogin(account: String, mobileCode: String = "86", onResult: (Boolean, String) -> Unit) {
        // Type 6 in the list above, used for binding a phone and logging in.
        launchWithCallback({ repository.getThirdPartyToken(6, account, mobileCode) }, onResult)
    }

    /**
     * 获取注册验证码
     * @param account 手机号码
     * @param mobileCode 手机号码前缀
     * @param onResult 发送结果回调（成功/失败）
     */
    fun getVerificationCodeForLogin(account: String, mobileCode: String = "86", onResult: (Boolean, String) -> Unit) {
        // Verification code type 1 is for logging in with a code.
        launchWithCallback({ repository.getThirdPartyToken(1, account, mobileCode) }, onResult)
    }

    /**
     * Type 5, which the list above gives as registration.
     */
    fun getVerificationCodeForRegister(account: String, mobileCode: String = "86", onResult: (Boolean, String) -> Unit) {
        launchWithCallback({ repository.getThirdPartyToken(5, account, mobileCode) }, onResult)
    }

    /**
     * 获取重置密码验证码
     * @param account 手机号码
     * @param mobileCode 手机号码前缀
     * @param onResult 发送结果回调（成功/失败）
     */
    fun getVerificationCodeForResetPsd(account: String, mobileCode: String = "86", onResult: (Boolean, String) -> Unit) {
        // Type 3, which the list above gives as password reset.
        launchWithCallback({ repository.getThirdPartyToken(3, account, mobileCode) }, onResult)
    }
    //endregion



    //region 会员验证
    /**
     * 执行账号请求后刷新折扣快捷方式
     * @param onResult 结果回调（成功/失败）
     */
    fun fetchUserInfo(onResult: (Boolean, String) -> Unit) {
        // Calls repository.logout and then refreshes the discount shortcut whatever the result, on
        // the IO thread, before the result reaches onResult.
        launchWithCallback({
            repository.logout().also { 
                DiscountShortcutManager.refreshDiscountShortcut()
            }
        }, onResult)
    }

    /**
     * 刷新会话
     * @param onResult 会话刷新结果回调（成功/失败）
     */
    fun refreshSession(onResult: (Boolean, String) -> Unit) {
        launchWithCallback({ repository.refreshSession() }, onResult)
    }

    //endregion

    //region 会员注册

    /**
     * 注册账号
     * @param phoneNumber 手机号
     * @param password 密码
     * @param verificationCode 验证码
     * @param mobileCode 手机区号，默认为中国区号"86"
     * @param onResult 注册结果回调（成功/失败）
     */
    fun register(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        // Forwards all four values to repository.loginWithCredentials.
        launchWithCallback(
            action = {
                repository.loginWithCredentials(phoneNumber, password, verificationCode, mobileCode)
            },
            onResult = onResult
        )
    }

    /**
     * 重置密码
     * @param phoneNumber 手机号
     * @param password 新密码
     * @param verificationCode 验证码
     * @param mobileCode 手机区号，默认为中国区号"86"
     * @param onResult 重置结果回调（成功/失败）
     */
    fun resetPassword(
        phoneNumber: String,
        password: String,
        verificationCode: String,
        mobileCode: String = "86",
        onResult: (Boolean, String) -> Unit
    ) {
        // Forwards all four values to repository.registerWithCredentials.
        launchWithCallback(
            action = { repository.registerWithCredentials(phoneNumber, password, verificationCode, mobileCode) },
            onResult = onResult
        )
    }

    fun logout(onResult: () -> Unit) {
        // The callback takes no result; it runs on Main once refreshUserInfo returns.
        viewModelScope.launch(Dispatchers.IO) {
            repository.refreshUserInfo()
            withContext(Dispatchers.Main) { onResult() }
        }
    }

    fun logoutIfDisabled(onResult: () -> Unit) {
        // Syncs the account state only when logout is disabled; onResult is called either way.
        if (!AccountConfig.instance.isLogoutEnabled()) {
            // The shortcut refresh runs only after syncAccountState has returned.
            viewModelScope.launch(Dispatchers.IO) {
                repository.syncAccountState()
                DiscountShortcutManager.refreshDiscountShortcut()
                withContext(Dispatchers.Main) { onResult() }
            }
        } else {
            // In this branch the callback runs at once on the caller's thread instead of being
            // posted to Main later.
            onResult()
        }
    }
    //endregion

    //region 辅助方法

    // 在 IO 线程执行请求，回到主线程回调结果
    fun launchWithCallback(
        action: suspend () -> ResultModel?,
        onResult: (Boolean, String) -> Unit
    ) {
        // A null result, or one whose ifSuccess is not true, is reported as false, and a null
        // message becomes "". Exceptions from action are not caught here, so onResult is not
        // called for them. Because the coroutine belongs to viewModelScope, the callback is also
        // skipped if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            val result = action()
            withContext(Dispatchers.Main) {
                onResult(result?.ifSuccess == true, result?.message.orEmpty())
            }
        }
    }
    //endregion
}
