package app.account

import android.content.Intent
import androidx.activity.ComponentActivity
import accountservice.MobileCodeService
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import account.datameter.AccountSessionManager

/**
 * Per-provider source of phone number, credentials and carrier for binding a phone number and
 * logging in through MobileCodeService.
 */
interface BindPhoneLogin {
    fun getPhoneNumber(): String?
    fun getAreaCode(): String?
    fun getProviderName(): String?
    fun getOpenID(): String?
    fun getAccessToken(): String?
    fun getCarrier(): String?
    fun getTag(): Int
    /**
     * attachActivity and detach bracket the time this instance uses an activity. onActivityResult
     * receives the results that activity gets back.
     */
    fun attachActivity(activity: ComponentActivity)
    fun detach()
    suspend fun fetchState(): Any

    /**
     * On a non-null model with non-null data, saves the login data. If an openID exists, it also
     * stores the openID and, when present, the access token. Token and openID are skipped when
     * getOpenID() is null. The same ResultModel.fromBaseModel(data) is returned on every path,
     * including a null model.
     */
    fun toResultModel(data: LoginModel?): ResultModel {
        if (data != null) { data.data?.let { loginData ->
            AccountSessionManager.saveLoginInfo(loginData)
            getOpenID()?.let { openID ->
                getAccessToken()?.also { accessToken ->
                    AccountSessionManager.setAccessToken(accessToken)
                }
                AccountSessionManager.setOpenId(openID)
            }
        }?.also {
            return ResultModel.fromBaseModel(data)
        } }
        return ResultModel.fromBaseModel(data)
    }

    suspend fun bindPhoneAndLogin(
        oldNumber: String,
        newNumber: String,
        accessToken: String,
        source: String? = null,
        scene: String? = null,
        authCode: String? = null
    ): ResultModel = bindPhoneAndLoginImpl(this, oldNumber, newNumber, accessToken, source, scene, authCode)

    /**
     * Needs openID, phone number and access token to all be non-null. If any one is null, nothing
     * is sent and ResultModel.defaultResult() is returned.
     */
    suspend fun bindPhoneAndLoginWithScene(source: String?, scene: String?): ResultModel = getOpenID()?.let { openID ->
        getPhoneNumber()?.let { newNumber ->
            getAccessToken()?.let { accessToken ->
                return bindPhoneAndLogin(
                    oldNumber = openID,
                    newNumber = newNumber,
                    accessToken = accessToken,
                    source = source,
                    scene = scene
                )
            }
        }
    } ?: ResultModel.defaultResult()

    /**
     * Like bindPhoneAndLoginWithScene, but passes its argument as authCode instead of source and
     * scene.
     */
    suspend fun bindPhoneAndLoginByToken(source: String?): ResultModel {
        getOpenID()?.let { openID ->
            getPhoneNumber()?.let { newNumber ->
                getAccessToken()?.let { accessToken ->
                    return bindPhoneAndLogin(
                        oldNumber = openID,
                        newNumber = newNumber,
                        accessToken = accessToken,
                        authCode = source
                    )
                }
            }
        }
        return ResultModel.defaultResult()
    }

    companion object BindPhoneLoginHelper {
        suspend fun bindPhoneAndLoginImpl(
            login: BindPhoneLogin,
            oldNumber: String,
            newNumber: String,
            accessToken: String,
            source: String?,
            scene: String?,
            authCode: String?
        ): ResultModel {
            // A null area code is sent as an empty string.
            val carrierBack = login.getAreaCode() ?: ""
            val carrier = login.getCarrier()
            val providerName = login.getProviderName()
            // The arguments cross over here: the area code goes in as carrier and getCarrier()
            // goes in as carrierBack, while scene is passed as source and source as scene. Any
            // failure from getOrNull() becomes null, and toResultModel turns that into
            // ResultModel.fromBaseModel(null).
            val json = MobileCodeService.sendExtendedCode(
                type = providerName ?: "", phone = newNumber, ticket = oldNumber, randStr = accessToken,
                sessionId = scene, captchaCode = authCode, email = source, countryCode = carrierBack.ifEmpty { "86" },
                imageCode = carrier
            ).getOrNull()
            return login.toResultModel(json)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
