package accountservice

import com.ralbenex.accountservices.netV2.ServerV2API

/**
 * 验证码发送服务。
 */
object MobileCodeService : ApiCallHelper() {

    private val api = ServerV2API.getUserService()

    /**
     * The second to fourth arguments are positional, so their order must match requestCode's
     * parameters. Unlike the other senders, ticket may be null here.
     */
    suspend fun sendMobileCode(countryCode: String = "86", phone: String, ticket: String? = null, captchaCode: String? = null, toast: Boolean = true) =
        awaitResult(api.requestCode("mobile_code", ticket, countryCode, phone, captchaCode = captchaCode), toast)

    /**
     * The phone number is sent as the token argument, not as mobile.
     */
    suspend fun sendQuickCode(phone: String, toast: Boolean = true) =
        awaitResult(api.requestCode("mobile_quick", token = phone), toast)

    /**
     * extra1 goes to captcha_unique_code and extra2 goes to imgcode, so swapping them changes the
     * request.
     */
    suspend fun sendCode(type: String, phone: String, ticket: String, randStr: String, extra1: String? = null, extra2: String? = null, toast: Boolean = true) =
        awaitResult(api.requestCode(type, mobile = phone, ticket = ticket, randstr = randStr, captcha_unique_code = extra1, imgcode = extra2), toast)

    /**
     * email, countryCode and imageCode fill the positional slots that sendMobileCode fills with
     * ticket, countryCode and phone.
     */
    suspend fun sendExtendedCode(type: String, phone: String, ticket: String, randStr: String, sessionId: String? = null, captchaCode: String? = null, email: String? = null, countryCode: String = "86", imageCode: String? = null, token: String? = null, toast: Boolean = true) =
        awaitResult(api.requestCode(type, email, countryCode, imageCode, token = token, mobile = phone, ticket = ticket, randstr = randStr, captcha_unique_code = sessionId, imgcode = captchaCode), toast)
}
