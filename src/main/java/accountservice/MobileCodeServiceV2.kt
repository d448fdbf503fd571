/*
 * Sends a "mobile_code" request through the user service's register call, which needs a ticket,
 * and awaits its result.
 */
package accountservice

import com.ralbenex.accountservices.netV2.ServerV2API

object MobileCodeServiceV2 : ApiCallHelper() {

    private val api = ServerV2API.getUserService()

    /**
     * captchaCode travels in the password argument.
     */
    suspend fun sendMobileCode(countryCode: String = "86", phone: String, ticket: String, captchaCode: String? = null, toast: Boolean = true) =
        awaitResult(api.register("mobile_code", ticket, countryCode, phone, password = captchaCode), toast)
}
