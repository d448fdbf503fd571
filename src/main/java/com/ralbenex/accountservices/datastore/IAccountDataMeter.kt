/*
 * Declares the contract for an account data store: paired setters and getters for the login token,
 * device identifiers, third-party login state and user profile fields, plus read-only member-popup
 * texts, an enter-app counter and a full clear. Values with no setter here must be produced by the
 * implementation itself.
 */
package com.ralbenex.accountservices.datastore

import androidx.annotation.Keep

/**
 * 数据项
 * */
@Keep
interface IAccountDataMeter {

    // 用户token
    fun setToken(token: String?)

    fun getToken(): String?

    // 用户设备模型
    fun saveDeviceModel(deviceModel: String)

    /**
     * The device model, Android ID and MAC address getters return a non-null String, unlike the
     * other getters, so an implementation must return a value even when nothing was saved.
     */
    fun getDeviceModel(): String

    // 用户oaid
    fun saveOaid(oaid: String)

    fun getOaid(): String?

    // unionID
    fun setUnionID(union: String)

    fun getUnionID(): String?

    // openID
    fun setOpenID(openID: String)

    fun getOpenID(): String?

    // androidID
    fun saveAndroidID(androidID: String)

    fun getAndroidID(): String

    // mac address
    fun saveMacAddress(macAddress: String)

    fun getMacAddress(): String

    // 第三方账号授权名称
    fun setThirdAccountAuthName(authName: String)

    fun getThirdAccountAuthName(): String?

    // 用户是否为第三方用户
    fun setIfThirdAccount(isThirdLogin: Boolean)

    fun getIfThirdAccount(): Boolean

    // 当前应用进入的次数
    fun getEnterAppCount(): Int

    // 用户名称
    fun setUserName(userName: String?)

    fun getUserName(): String?

    // 用户唯一凭证
    fun setUserNO(userNO: String?)

    fun getUserNO(): String?

    // 用户头像
    fun setUserAvatar(userAvatar: String?)

    fun getUserAvatar(): String?

    // 会员弹窗标题
    fun getShowMemberTitle(): String?

    // 会员弹窗内容
    fun getShowMemberContent(): String?

    // 会员弹窗按钮文字
    fun getShowMemberBtnText(): String?

    // 会员弹窗标题资源名称
    fun getShowMemberTitleResName(): String?

    // 会员弹窗内容资源名称
    fun getShowMemberContentResName(): String?

    // 会员弹窗按钮资源名称
    fun getShowMemberBtnTextResName(): String?

    // 标记是否同意的
    fun getMemPer(): Boolean?

    fun clearAllData()
}
