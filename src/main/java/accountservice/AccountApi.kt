/*
 * Requests an SMS code by issuing a mobile local-login call and converting its observable reply
 * into a Result.
 */
package accountservice

import account.api.AccountServiceApi
import com.ralbenex.accountservices.moudle.v2.LoginModel
import com.ralbenex.accountservices.netV2.ServerV2API

object AccountApi : ApiCallHelper() {

    val apiService: AccountServiceApi = ServerV2API.getApiService()

    suspend fun sendSmsCode(
        code: String = "86",
        phoneNumber: String,
        action: String,
        enableLog: Boolean = true
    ): Result<LoginModel> {
        // The action value is sent in the login call's password parameter.
        return awaitResult(
            apiService.localLogin("mobile", code, phoneNumber, password = action), enableLog
        )
    }
}
