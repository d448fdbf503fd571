package accountservice

import api.AccountServiceApi
import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.netV2.ServerV2API

object AccountApi : ApiCallHelper() {

    /**
     * The service instance is fetched once, when this object is first used.
     */
    val apiService: AccountServiceApi = ServerV2API.getApiService()

    suspend fun sendSmsCode(
        code: String = "86",
        phoneNumber: String,
        action: String,
        enableLog: Boolean = true
    ): Result<BaseModel> {
        // The login call is sent with "mobile" as its type, and the country code defaults to "86".
        return awaitResult(
            apiService.login("mobile", code, phoneNumber, action = action), enableLog
        )
    }
}
