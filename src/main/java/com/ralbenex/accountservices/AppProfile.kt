/*
 * Derives the legal-document URLs and the store-channel checks from the app name, the product
 * language and the UMENG_CHANNEL manifest meta-data, and also carries the app's contact and
 * company details. The channel is read once, when the object is built, and every build*Url method
 * appends the same name, os, language and channel query parameters to its own base. The is* checks
 * compare that channel with the fixed name-and-number sets in the companion object.
 */
package com.ralbenex.accountservices

import android.app.Application
import android.content.pm.PackageManager

/**
 * 应用名称、渠道及协议链接信息
 */
class AppProfile(isChineseProduct: Boolean, app:Application, val appName: String) {

    val userInfoUrlBase = "https://privacy.legal-docs.example/app/userInfo?name="

    val privacyUrlBase = "https://privacy.legal-docs.example/app/privacy?name="

    val userAgreementUrlBase = "https://privacy.legal-docs.example/app/userAgreement?name="

    val thirdSdkUrlBase = "https://privacy.legal-docs.example/app/thirdSDK?name="

    val language = if (isChineseProduct) "zh" else "en"

    // 渠道号优先取字符串，其次取数字，无 metaData 时默认为 qq
    val channel = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.let {
        // A string value wins; otherwise the key is read as an int and turned into text, so a
        // numeric manifest value of 8 becomes "8" and then matches HUAWEI_CHANNELS.
        it?.getString("UMENG_CHANNEL")?: it?.getInt("UMENG_CHANNEL")?.toString() ?: "qq"
    }


    var items: List<Any?> = ArrayList()

    var email: String = ""
    var companyName: String = ""
    var signContractName: String = ""
    private var note: String = ""


    /**
     * For appName "Demo", a Chinese product and channel "xiaomi", the appended tail is
     * Demo&os=android&language=zh&channelNo=xiaomi.
     */
    fun buildUserInfoUrl() = "$userInfoUrlBase$appName&os=android&language=$language&channelNo=$channel"

    fun buildPrivacyUrl() = "$privacyUrlBase$appName&os=android&language=$language&channelNo=$channel"

    fun buildThirdSdkUrl() = "$thirdSdkUrlBase$appName&os=android&language=$language&channelNo=$channel"

    fun buildUserAgreementUrl() = "$userAgreementUrlBase$appName&os=android&language=$language&channelNo=$channel"


    fun isQq(): Boolean {
        return channel == "qq"
    }

    fun isGoogle() : Boolean{
        return channel == "google"
    }

    fun isUmengChannel() :Boolean{
        // The channel "umeng" always counts; a domestic store channel counts only while the global
        // options report Umeng as enabled.
        return channel == "umeng" || (AccountConfig.accessor.getInstance().getOptions().isUmengEnabled() && channel in DOMESTIC_CHANNELS)
    }

    fun isHuawei(): Boolean{
        return channel in HUAWEI_CHANNELS
    }

    fun isXiaomi(): Boolean{
        return channel in XIAOMI_CHANNELS
    }

    fun isOppo(): Boolean{
        return channel in OPPO_CHANNELS
    }

    fun isVivo(): Boolean {
        return channel in VIVO_CHANNELS
    }

    companion object{
        val HUAWEI_CHANNELS = setOf("huawei", "8")
        val XIAOMI_CHANNELS = setOf("xiaomi", "4")
        val VIVO_CHANNELS = setOf("vivo", "13")
        val OPPO_CHANNELS = setOf("oppo", "6")

        val DOMESTIC_CHANNELS = setOf("360", "1",
            "qq", "2",
            "pp", "3",
            "flyme", "5",
            "coolapk", "15",
            "lenovo", "7",
            "douyin", "baidu", "9")
    }

    var callback: (() -> Unit)? = null
}
