package account.datameter

import com.ralbenex.accountservices.datastore.IAccountDataMeter
import com.ralbenex.accountservices.moudle.v2.LoginData

import logging.Logger
import com.ralbenex.analytics.buriedpoint.BuriedPointFactory

/**
 * 登录数据管理器
 */
object AccountSessionManager {

    /**
     * Stays null until setMeter is called; until then every setter here does nothing and every
     * getter returns null (the member-text names fall back to the last VIP status).
     */
    @JvmField
    var meter: IAccountDataMeter? = null

    fun setMeter(accountDataMeter: IAccountDataMeter) {
        meter = accountDataMeter
    }

    fun setDeviceModel(deviceModel: String) {
        meter?.saveDeviceModel(deviceModel)
    }

    fun setOpenId(openID: String) {
        meter?.setOpenID(openID)
    }

    fun setThirdAccountAuthName(authName: String) {
        meter?.setThirdAccountAuthName(authName)
    }

    fun getAndroidId(): String? {
        return meter?.getAndroidID()
    }

    fun getDeviceModel(): String? {
        return meter?.getDeviceModel()
    }

    /**
     * Reads 0 when no meter is set.
     */
    val enterAppCount: Int
        get() = meter?.getEnterAppCount() ?: 0

    fun getMacAddress(): String? {
        return meter?.getMacAddress()
    }

    fun getMemPer(): Boolean? {
        return meter?.getMemPer()
    }

    fun getOaid(): String? {
        return meter?.getOaid()
    }

    fun getShowMemberBtnText(): String? {
        return meter?.getShowMemberBtnText()
    }

    fun getShowMemberBtnTextResName(): String? {
        return meter?.getShowMemberBtnTextResName() ?: memberResName("show_m_btn_text")
    }

    fun getShowMemberContent(): String? {
        return meter?.getShowMemberContent()
    }

    fun getShowMemberContentResName(): String? {
        return meter?.getShowMemberContentResName() ?: if (isSubscribed != true) "show_m_content" else null
    }

    fun getShowMemberTitle(): String? {
        return meter?.getShowMemberTitle()
    }

    fun getShowMemberTitleResName(): String? {
        return meter?.getShowMemberTitleResName() ?: memberResName("show_m_title")
    }

    /**
     * The member texts' resource names (account_services_mine_<name>) for the last VIP status
     * query: "v_" for a member, "nv_" otherwise (signed out or not a member).
     */
    private fun memberResName(name: String): String = if (isSubscribed == true) "v_$name" else "nv_$name"

    fun getToken(): String? {
        return meter?.getToken()
    }

    fun getUserNO(): String? {
        return meter?.getUserNO()
    }

    fun getUserName(): String? {
        return meter?.getUserName()
    }

    /**
     * Returns this so calls can be chained; a null token is passed to the meter as is.
     */
    fun withToken(token: String?): AccountSessionManager {
        meter?.setToken(token)
        return this
    }

    /**
     * Stores the session (token, user number, name, avatar) in the meter and reports tracking
     * events: a registration is reported before the login, and the login is reported in every case.
     */
    fun saveLoginInfo(loginData: LoginData) {
        val userNo = loginData.userNo
        meter?.setToken(loginData.token)
        meter?.setUserNO(userNo)
        meter?.setUserName(loginData.userName)
        meter?.setUserAvatar(loginData.userAvatar)
        if (loginData.register) {
            BuriedPointFactory.instance().registrationEvent(userNo)
        }
        BuriedPointFactory.instance().loginEvent(userNo)
    }

    /**
     * The third-party (WeChat) access token of the last third-party sign-in; kept in memory only.
     */
    private var thirdAccessToken: String? = null

    fun setAccessToken(accessToken: String?) {
        thirdAccessToken = accessToken
    }

    fun getAccessToken(): String? {
        return thirdAccessToken
    }

    /**
     * Membership state from the last VIP status query (/api/vipUser/status); null until one
     * answered.
     */
    var isSubscribed: Boolean? = null

    @JvmStatic
    fun clearMeterData() {
        Logger.log(20, "AccountDataMeter", "clearAllData")
        meter?.clearAllData()
        thirdAccessToken = null
        isSubscribed = null
    }
}
