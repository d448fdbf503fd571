package account.datameter

import com.ralbenex.accountservices.datastore.IAccountDataMeter
import com.ralbenex.accountservices.moudle.v2.LoginData

import logging.Logger
import tracking.BuriedPointFactory

/**
 * 登录数据管理器
 */
object AccountSessionManager {

    /**
     * Stays null until setMeter is called; until then every setter here does nothing and every
     * getter returns null.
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
        meter?.openID = openID
    }

    fun setThirdAccountAuthName(authName: String) {
        meter?.thirdAccountAuthName = authName
    }

    fun getAndroidId(): String? {
        return meter?.androidID
    }

    fun getDeviceModel(): String? {
        return meter?.deviceModel
    }

    /**
     * Reads 0 when no meter is set.
     */
    val enterAppCount: Int
        get() = meter?.enterAppCount ?: 0

    fun getMacAddress(): String? {
        return meter?.macAddress
    }

    fun getMemPer(): Boolean? {
        return meter?.memPer
    }

    fun getOaid(): String? {
        return meter?.oaid
    }

    fun getShowMemberBtnText(): String? {
        return meter?.showMemberBtnText
    }

    fun getShowMemberBtnTextResName(): String? {
        return meter?.showMemberBtnTextResName
    }

    fun getShowMemberContent(): String? {
        return meter?.showMemberContent
    }

    fun getShowMemberContentResName(): String? {
        return meter?.showMemberContentResName
    }

    fun getShowMemberTitle(): String? {
        return meter?.showMemberTitle
    }

    fun getShowMemberTitleResName(): String? {
        return meter?.showMemberTitleResName
    }

    fun getToken(): String? {
        return meter?.token
    }

    fun getUserNO(): String? {
        return meter?.userNO
    }

    fun getUserName(): String? {
        return meter?.userName
    }

    /**
     * Returns this so calls can be chained; a null token is passed to the meter as is.
     */
    fun withToken(token: String?): AccountSessionManager {
        meter?.token = token
        return this
    }

    /**
     * Only reports tracking events; nothing is written to meter. A registration is reported before
     * the login, and the login is reported in every case.
     */
    fun saveLoginInfo(loginData: LoginData) {
        val userNo = loginData.userNo
        if (loginData.register) {
            BuriedPointFactory.instance().registrationEvent(userNo)
        }
        BuriedPointFactory.instance().loginEvent(userNo)
    }

    @JvmStatic
    fun clearMeterData() {
        Logger.log(20, "AccountDataMeter", "clearAllData")
        meter?.clearAllData()
    }
}
