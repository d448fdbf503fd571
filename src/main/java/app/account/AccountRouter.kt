/*
 * Routes account work for an Android screen. At construction it loads AccountHandler instances
 * through ServiceLoaderUtil into a SparseArray keyed by each handler's tag. Lifecycle calls fan
 * out to every stored handler, and tag lookups reach one handler. The remaining suspend methods
 * call account service objects directly and map each Result into a ResultModel. Several login
 * flows also store returned data in AccountSessionManager, and token presence there decides
 * whether the status, profile, record and membership calls run at all.
 */
package app.account

import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.RecordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ServiceLoaderUtil
import accountservice.AccountApi
import accountservice.MobileCodeService
import accountservice.MobileCodeServiceV2
import accountservice.AccountRepository
import accountservice.SmsAccountApi
import accountservice.VoiceCodeService
import account.datameter.AccountSessionManager

class AccountRouter {

    private val handlers = SparseArray<AccountHandler>()

    init {
        // Register every discovered handler under its own tag
        val serviceBox = ServiceLoaderUtil.load(AccountHandler::class.java)
        for (handler in serviceBox) {
            // SparseArray.put replaces an existing entry, so when two handlers report the same tag
            // only the one loaded later is kept.
            handlers.put(handler.getTag(), handler)
        }
    }

    fun attach(activity: ComponentActivity) {
        // SparseArray keeps keys sorted, so handlers are attached in ascending tag order; detach
        // walks the same order.
        for (index in 0 until handlers.size()) {
            handlers.keyAt(index)
            handlers.valueAt(index).attach(activity)
        }
    }

    fun detach() {
        for (index in 0 until handlers.size()) {
            handlers.keyAt(index)
            handlers.valueAt(index).detach()
        }
    }

    /**
     * A tag with no handler yields ResultModel.defaultResult() rather than null; requestByTag
     * behaves the same way.
     */
    suspend fun fetchHandlerResult(tag: Int): ResultModel {
        return findHandler(tag)?.fetch() ?: ResultModel.defaultResult()
    }

    suspend fun requestByTag(tag: Int): ResultModel {
        return findHandler(tag)?.request() ?: ResultModel.defaultResult()
    }

    fun findHandler(tag: Int): AccountHandler? {
        return HandlerLookup.find(handlers, tag)
    }

    suspend fun doNothing() {
    }

    /**
     * Success is reported only when a body exists and its code is 0. A null body (failed call) or
     * any other code goes through fromBaseModel, which receives null in the first case.
     */
    suspend fun loginWithCredentials(phone: String, password: String): ResultModel {
        val result = SmsAccountApi.sendCode(phone = phone, type = password)
        val value = result.getOrNull()

        if (value != null && value.code == 0) {
            return ResultModel.successResult()
        }

        return ResultModel.fromBaseModel(value)
    }

    /**
     * Any body, whatever its code, has its data saved as login info before conversion. Only when
     * the Result carries no value is the Result itself handed to HandlerLookup.wrap. The email and
     * token logins follow the same pattern.
     */
    suspend fun loginByPhoneCode(code: String, phone: String, title: String): ResultModel {
        val result = AccountApi.sendSmsCode(title, code, phone)
        val model = result.getOrNull()
        if (model != null) {
            model.data?.let { data ->
                AccountSessionManager.saveLoginInfo(data)
            }
            return ResultModel.fromBaseModel(model)
        }
        return HandlerLookup.wrap(result)
    }

    suspend fun loginByEmailCode(code: String, email: String, title: String): ResultModel {
        val result = MobileCodeService.sendMobileCode(title, code, email)
        val model = result.getOrNull()
        if (model != null) {
            model.data?.let { data ->
                AccountSessionManager.saveLoginInfo(data)
            }
            return ResultModel.fromBaseModel(model)
        }
        return HandlerLookup.wrap(result)
    }

    /**
     * Unlike the other code logins, this path saves no session data.
     */
    suspend fun loginByThirdParty(voiceCode: String, channel: Int, phone: String): ResultModel {
        val result = VoiceCodeService.sendVoiceCode(phone, voiceCode, channel)
        return ResultModel.fromBaseModel(result.getOrNull())
    }

    suspend fun loginWithToken(token: String): ResultModel {
        val result = MobileCodeService.sendQuickCode(token)
        val model = result.getOrNull()
        if (model != null) {
            model.data?.let { data ->
                AccountSessionManager.saveLoginInfo(data)
            }
            return ResultModel.fromBaseModel(model)
        }
        return HandlerLookup.wrap(result)
    }

    suspend fun sendVerificationCode(token: String): ResultModel {
        val result = SmsAccountApi.sendQuickLogin(token)
        val value = result.getOrNull()
        if (value != null && value.code == 0) {
            return ResultModel.successResult()
        }
        return ResultModel.fromBaseModel(value)
    }

    suspend fun register(code: String, title: String, phone: String, password: String): ResultModel {
        val result = MobileCodeServiceV2.sendMobileCode(password, code, phone, title)
        return ResultModel.fromBaseModel(result.getOrNull())
    }

    suspend fun registerWithCode(email: String, code: String, phone: String, password: String): ResultModel {
        val result = SmsAccountApi.sendSignedCode(password, email, phone, code)
        return ResultModel.fromBaseModel(result.getOrNull())
    }

    /**
     * Without a token, this returns defaultResult and makes no network call.
     */
    suspend fun checkLoginStatus(): ResultModel {
        if (AccountSessionManager.getToken() == null) {
            return ResultModel.defaultResult()
        }
        val value = SmsAccountApi.fetchBaseModel().getOrNull()
        return ResultModel.fromBaseModel(value)
    }

    suspend fun syncProfile(): Unit {
        if (AccountSessionManager.getToken() != null) {
            SmsAccountApi.fetchUserInfo()
        }
    }

    /**
     * The fetch runs on Dispatchers.IO. A failed call or a body with null data both give an empty
     * list.
     */
    suspend fun loadRecords(): List<RecordData> {
        if (AccountSessionManager.getToken() == null) {
            return emptyList()
        }
        return withContext(Dispatchers.IO) {
            val value = AccountRepository.fetchRecords(false).getOrNull()
            if (value != null) {
                value.data ?: emptyList()
            } else {
                emptyList()
            }
        }
    }

    suspend fun syncRecords(): Unit {
        if (AccountSessionManager.getToken() != null) {
            // A failed call or missing data sets isSubscribed to null, rather than leaving the
            // previous value in place.
            AccountSessionManager.isSubscribed = SmsAccountApi.fetchMemberInfo().getOrNull()?.data?.isMember
        }
    }

    /**
     * This returns success unconditionally once the meter data has been cleared.
     */
    suspend fun clearSession(): ResultModel {
        AccountSessionManager.clearMeterData()
        return ResultModel.successResult()
    }
}
