/*
 * Wraps requests to the secondary ServerV2API service as suspend functions that build each request
 * from fixed type strings plus caller values and await it through ApiCallHelper's awaitResult,
 * forwarding the remember flag. Send and submit calls, and fetchBaseModel, default remember to
 * true; the other lookups default it to false.
 */
package accountservice

import com.ralbenex.accountservices.netV2.ServerV2API

object SmsAccountApi : ApiCallHelper() {
    /**
     * Created once when the object is first initialized and shared by every call below.
     */
    private val serverApi = ServerV2API.getSecondaryService()

    /**
     * The type argument is sent as code, while the request type is fixed to mobile_code.
     */
    suspend fun sendCode(
        country: String = "86",
        phone: String,
        type: String,
        remember: Boolean = true
    ) = serverApi.bindAccount(
        type = "mobile_code",
        code = type,
        mobileCode = country,
        mobile = phone
    ).awaitResult(remember)

    suspend fun sendQuickLogin(
        phone: String,
        remember: Boolean = true
    ) = serverApi.bindAccount(
        type = "mobile_quick",
        mobileToken = phone
    ).awaitResult(remember)

    /**
     * phone goes in openId, code in unionId, deviceId in accessToken, channel in userAvatar and
     * extra in userName.
     */
    suspend fun submitVerification(
        type: String,
        phone: String,
        code: String,
        deviceId: String,
        channel: String? = null,
        extra: String? = null,
        remember: Boolean = true
    ) = serverApi.bindAccount(
        type = type,
        openId = phone,
        unionId = code,
        accessToken = deviceId,
        userAvatar = channel,
        userName = extra
    ).awaitResult(remember)

    /**
     * Issues the deregister request and returns its awaited result.
     */
    suspend fun fetchBaseModel(remember: Boolean = true) =
        serverApi.deregister().awaitResult(remember)

    suspend fun fetchBindInfo(remember: Boolean = false) =
        serverApi.getAuthInfo().awaitResult(remember)

    suspend fun fetchUserInfo(remember: Boolean = false) =
        serverApi.getUserInfo().awaitResult(remember)

    suspend fun fetchMemberInfo(remember: Boolean = false) =
        serverApi.getVipStatus().awaitResult(remember)

    /**
     * Builds the same fields as sendCode but through modifyLocalAccount, and phone and type may be
     * null.
     */
    suspend fun sendMobileCode(
        country: String = "86",
        phone: String? = null,
        type: String? = null,
        remember: Boolean = true
    ) = serverApi.modifyLocalAccount(
        type = "mobile_code",
        code = type,
        mobileCode = country,
        mobile = phone
    ).awaitResult(remember)

    /**
     * Sends sign as the password of a resetPassword request.
     */
    suspend fun sendSignedCode(
        country: String = "86",
        phone: String,
        type: String,
        sign: String,
        remember: Boolean = true
    ) = serverApi.resetPassword(
        type = "mobile_code",
        code = type,
        mobileCode = country,
        mobile = phone,
        password = sign
    ).awaitResult(remember)

}
