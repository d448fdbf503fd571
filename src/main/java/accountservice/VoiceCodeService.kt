/*
 * Asks the auth service to send a "mobile_code" code, passing the country code as mobileCode.
 */
package accountservice

import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * 通过 AuthService 发送验证码。
 */
object VoiceCodeService : ApiCallHelper() {

    private val api = ServerV2API.getAuthService()

    /**
     * type is forwarded unchanged as sendType.
     */
    suspend fun sendVoiceCode(countryCode: String = "86", phone: String, type: Int, toast: Boolean = true) =
        awaitResult(api.sendCode("mobile_code", mobile = phone, mobileCode = countryCode, sendType = type), toast)
}
