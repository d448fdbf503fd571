/*
 * A lazily created singleton that passes account work to one shared AccountRouter: credential,
 * phone, email-code and token login, registration, account and third-party binding, logout, and
 * profile and record syncing. Per-platform handlers are looked up by an integer platform id,
 * either through the router directly or through getPlugin when phone binding is needed. Session
 * state is read from AccountSessionManager. The token there lets server queries and profile syncs
 * run, and the subscription flag decides the result of refreshSession. Activity-bound flows expect
 * attachActivity before use and releaseResources afterwards.
 */
package app.account

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import accountservice.SmsAccountApi
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.SubStateData
import account.datameter.AccountSessionManager
import logging.Logger
import util.ServiceLoaderUtil

class AccountManager private constructor() {
    companion object {
        /**
         * Volatile makes the instance written under the lock visible to threads that read it in
         * the unlocked first check.
         */
        @Volatile
        private var instance: AccountManager? = null
        fun getInstance(): AccountManager {
            if (instance == null) {
                synchronized(AccountManager::class.java) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from each building an instance.
                    if (instance == null) {
                        instance = AccountManager()
                    }
                }
            }
            // The field is private and assigned only above, so it is non-null by this point.
            return instance!!
        }
    }

    private val repository: AccountRouter

    init {
        // This is called from the private constructor, so handler loading runs only on the first
        // getInstance call and always before the router is built.
        ServiceLoaderUtil.load(AccountHandler::class.java)
        repository = AccountRouter()
    }

    /**
     * Login delegates to the router's register call, while registerWithCredentials below uses
     * registerWithCode.
     */
    suspend fun loginWithCredentials(country: String, account: String, phone: String, msg: String): ResultModel {
        return repository.register(country, account, phone, msg)
    }

    suspend fun registerWithCredentials(country: String, account: String, phone: String, msg: String): ResultModel {
        return repository.registerWithCode(country, account, phone, msg)
    }

    /**
     * Asks the server for the membership state again; success means the user is a member.
     */
    suspend fun refreshSession(): ResultModel {
        repository.syncRecords()
        // The flag is compared with true, so a null flag counts as not subscribed and gives the
        // default result.
        return if (AccountSessionManager.isSubscribed == true) ResultModel.successResult() else ResultModel.defaultResult()
    }

    suspend fun fetchUserInfo(): ResultModel {
        // When AccountConfig is disabled, the router is never asked and the default result is
        // returned.
        return if (AccountConfig.getInstance().isEnabled()) repository.checkLoginStatus() else ResultModel.defaultResult()
    }

    suspend fun queryAccountInfo(userType: String, userId: String?, s: String?): BaseModel? {
        val passprot = AccountSessionManager.getToken()
        // Without a session token no request is sent. A failed request also becomes null through
        // getOrNull, so callers get null in both cases.
        if (null == passprot) {
            return null
        }

        return SmsAccountApi.sendMobileCode(userType, userId, s).getOrNull()
    }

    fun attachActivity(activity: ComponentActivity) {
        // The router holds this activity until releaseResources calls detach.
        repository.attach(activity)
    }

    /**
     * A non-null token (one-key login token) takes precedence, and username and pwd are then
     * ignored. Otherwise both must be non-null. A null router result is turned into failure, so this path never returns
     * null.
     */
    suspend fun bindAccount(username: String? = null,pwd: String? = null,token: String? = null): ResultModel?{
        if (null != token) {
            return repository.sendVerificationCode(token)
        }

        if (null == username) {
            return  ResultModel.defaultResult()
        }

        if (null == pwd) {
            return  ResultModel.defaultResult()
        }

        return repository.loginWithCredentials(username, pwd) ?: ResultModel.defaultResult()
    }

    /**
     * An unknown platform gives failure. If token is set, only the token bind is used and code and
     * pwd are ignored.
     */
    suspend fun loginByPlugin(platform: Int, code: String? = null,pwd: String? = null,token: String? = null): ResultModel? {
        val plugin = getPlugin(platform)
        if (null == plugin) {
            return  ResultModel.defaultResult()
        }
        if (null != token) {
            return plugin.bindPhoneAndLoginByToken(token)
        }

        // If the plugin has no access token, the method returns the default result before binding.
        // A null code or pwd is sent as an empty string.
        return plugin.bindPhoneAndLogin(code ?: "", pwd ?: "", plugin.getAccessToken() ?: return ResultModel.defaultResult())
    }

    suspend fun bindThirdParty(platform: Int): ResultModel {
        Logger.log("bindThirdPart!!! tag:$platform");
        return repository.requestByTag(platform)
    }

    fun releaseResources() {
        repository.detach()
    }

    fun startPurchase(activity: Activity, productId: String) {

    }

    suspend fun getOrderState(): Any? {
        return null
    }

    suspend fun fetchBindModel(): BindModel? {
        val passprot = AccountSessionManager.getToken()
        if (null == passprot) {
            return null
        }

        // As in queryAccountInfo, a missing token and a failed request both give null.
        return SmsAccountApi.fetchBindInfo().getOrNull()
    }

    fun dispatchActivityResult(platform: Int, requestCode: Int, resultCode: Int, data: Intent?) {
            // For a platform with no handler, the safe call drops the result with no effect.
            repository.findHandler(platform)?.onActivityResult(requestCode, resultCode, data)
    }

    suspend fun getBoundPlatforms(): List<*>? {
        // This returns the same loadRecords call as getMergedPlatforms.
        return repository.loadRecords()
    }

    /**
     * The handler of a platform, if it can also bind a phone number and log in.
     */
    fun getPlugin(platform: Int): BindPhoneLogin? {
        return repository.findHandler(platform) as? BindPhoneLogin
    }

    suspend fun getThirdPartyToken(personTag: Int, clientId: String, clientKey: String): ResultModel {
        // The router takes clientId before personTag, an order that differs from this method's
        // parameters.
        return repository.loginByThirdParty(clientId, personTag, clientKey)
    }

    suspend fun getLoginMethods(): List<*> {
        return emptyList<Any>()
    }

    /** The store SDK's (Huawei IAP) own subscriptions: no store SDK is in the app, so none is held. */
    suspend fun queryActiveSubscriptions(): List<SubStateData> {
        return emptyList()
    }

    suspend fun loginByType(platform: Int): ResultModel {
        Logger.log("login: $platform");
        return repository.fetchHandlerResult(platform)
    }

    suspend fun loginByPhone(country: String, username: String, verifyCode: String): ResultModel {
        return repository.loginByPhoneCode(country, username, verifyCode)
    }

    suspend fun loginByToken(token: String): ResultModel {
        return repository.loginWithToken(token)
    }

    suspend fun loginByVerificationCode(country: String, account: String, verifyCode: String): ResultModel {
        return repository.loginByEmailCode(country, account, verifyCode)
    }

    suspend fun logout(): ResultModel {
        val result: ResultModel = repository.clearSession()
        // The code is always "1" and the success flag is copied from the router. The message is a
        // fixed text saying logout succeeded or failed, and the router's own message is not kept.
        return ResultModel("1", if (result.ifSuccess) "退出登录成功" else "退出登录失败", result.ifSuccess)
    }

    suspend fun syncAccountState() {
        AccountConfig.getInstance().isEnabled()
        val t = AccountSessionManager.getToken()
        // A blank token is treated like a missing one, so the profile sync is skipped.
        if (null != t && t.isNotBlank()) {
            repository.syncProfile()
        }
    }

    suspend fun getMergedPlatforms(): List<*>? {
        return repository.loadRecords()
    }

    suspend fun getLoginRecord(): Any? {
        return null
    }

    suspend fun refreshUserInfo() {
        AccountConfig.getInstance().isEnabled()
        // This does the same record sync as refreshSession but returns no result.
        repository.syncRecords()
    }
}
