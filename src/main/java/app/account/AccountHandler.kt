package app.account

import android.content.Intent
import androidx.activity.ComponentActivity
import account.datameter.AccountSessionManager
import com.ralbenex.accountservices.moudle.ResultModel
import com.ralbenex.accountservices.moudle.v2.LoginModel

/**
 * A third-party sign-in (e.g. WeChat), registered as a service and kept by AccountRouter under
 * its tag: fetch signs in with it, request binds it to the signed-in account.
 */
interface AccountHandler {
    var openID: String?
    var accessToken: String?
    var channel: String?
    var userName: String?
    var iconUrl: String?
    val unionId: String?

    fun getTag(): Int

    fun attach(activity: ComponentActivity)

    fun detach()

    suspend fun fetchUserInfo(): ResultModel

    suspend fun refreshLogin(): ResultModel

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * By default fetch signs in through fetchUserInfo and request binds through refreshLogin.
     */
    suspend fun fetch(): ResultModel = fetchUserInfo()

    suspend fun request(): ResultModel = refreshLogin()

    /**
     * Saves the session of a successful sign-in, with the third-party openID and access token.
     */
    fun toResultModel(data: LoginModel?): ResultModel {
        // Nothing is saved when data or its data is null, but the result is still built from data.
        data?.data?.let { loginData ->
            AccountSessionManager.saveLoginInfo(loginData)
            // A null openID leaves the stored openID unchanged, while the access token is written
            // even when null.
            openID?.let { AccountSessionManager.setOpenId(it) }
            AccountSessionManager.setAccessToken(accessToken)
        }
        return ResultModel.fromBaseModel(data)
    }
}
