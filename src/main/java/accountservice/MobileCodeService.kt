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
        awaitResult(api.registerAndLogin("mobile_code", ticket, countryCode, phone, password = captchaCode), toast)

    /**
     * The phone number is sent as the token argument, not as mobile.
     */
    suspend fun sendQuickCode(phone: String, toast: Boolean = true) =
        awaitResult(api.registerAndLogin("mobile_quick", mobileToken = phone), toast)

    /**
     * extra1 goes to thirdCode and extra2 goes to qrUuid, so swapping them changes the request.
     */
    suspend fun sendCode(type: String, phone: String, ticket: String, randStr: String, extra1: String? = null, extra2: String? = null, toast: Boolean = true) =
        awaitResult(api.registerAndLogin(type, mobile = phone, code = ticket, mobileCode = randStr, thirdCode = extra1, qrUuid = extra2), toast)

    /**
     * Signs in (registering when new) with a third-party account; channel is the
     * RegisterLoginAllType name, e.g. "wechat".
     */
    suspend fun thirdPartyLogin(channel: String, openId: String, unionId: String, accessToken: String, iconUrl: String?, userName: String?, toast: Boolean = true) =
        awaitResult(api.registerAndLogin(channel, openId = openId, unionId = unionId, accessToken = accessToken, userAvatar = iconUrl, userName = userName), toast)

    /**
     * captchaCode, countryCode and phone fill the positional slots (code, mobileCode, mobile) that
     * sendMobileCode fills with ticket, countryCode and phone; ticket is the openId and randStr the
     * access token of a third-party account.
     */
    suspend fun sendExtendedCode(type: String, phone: String, ticket: String, randStr: String, sessionId: String? = null, captchaCode: String? = null, email: String? = null, countryCode: String = "86", imageCode: String? = null, token: String? = null, toast: Boolean = true) =
        awaitResult(api.registerAndLogin(type, captchaCode, countryCode, phone, email, mobileToken = token, openId = ticket, accessToken = randStr, unionId = sessionId, thirdCode = imageCode), toast)
}
