/*
 * Starts the TopOn SDK and the networks it mediates. init is called by TopOnAds.checkConfig only
 * when both an app id and an app key exist. It first configures logging, personalization and the
 * TT and KS privacy controllers. Only then does it call ATSDK.init, and afterward it optionally
 * prepares the GDT SDK. The nested controllers are the ones registered last before the SDK starts.
 */
package com.ralbenex.toponads

import android.content.Context
import com.anythink.core.api.ATSDK
import com.anythink.network.ks.KSATCustomController
import com.anythink.network.ks.KSATInitManager
import com.anythink.network.toutiao.TTATInitManager
import com.beizi.fusion.BeiZis
import com.belroro.ads.AdsUtils
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.kwad.sdk.api.KsCustomController
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import adsupport.KsCustomControllerImpl
import java.util.LinkedHashMap

object TopOnSdkInitializer {

    const val tag = "TopOnAdManagerHolder"

    /**
     * The order matters: the log mode, the personalization setting and the controllers are set
     * before ATSDK.init so they apply from the start. A null gdtId skips GDT setup.
     */
    fun init(context: Context, appId: String, appKey: String, gdtId: String?) {
        if (AdsUtils.isLogEnabled()) {
            // In debug builds, this also runs integration checking and requests test-device info,
            // which logTestDeviceInfo discards.
            ATSDK.setNetworkLogDebug(true)
            ATSDK.integrationChecking(context)
            ATSDK.testModeDeviceInfo(context) { logTestDeviceInfo(it) }
        } else {
            //初始化Sdk之前，关闭Sdk Log
            ATSDK.setNetworkLogDebug(false)
        }

        ATSDK.setPersonalizedAdStatus(2)
        // In the shown code this is always true, because personalizedEnabled is never changed.
        BeiZis.setSupportPersonalized(TopOnAds.isPersonalized)
        // These calls run after TopOnAds.checkConfig has registered its own controllers, so the
        // ones created here are the ones in place when ATSDK.init runs.
        setTtController()
        setKsController()

        ATSDK.init(context, appId, appKey)
        // This repeats the call TopOnAds.checkConfig makes before init, now after the SDK has
        // started.
        GlobalSetting.setEnableCollectAppInstallStatus(false)
        if (gdtId != null) GDTAdSdk.initWithoutStart(context, gdtId)
        AdsUtils.logAds(
            "项目将使用TopOn聚合广告================",
            "文档地址：https://docs.toponad.com/#/zh-cn/android/android_doc/android_sdk_init_access"
        )
    }

    /**
     * Gives the same permission answers as TopOnAds.TopOnTtPrivacyController, but
     * userPrivacyConfig stores "mcod" as the String "0" rather than an Int.
     */
    class TopOnTtCustomController : TTCustomController() {
        override fun isCanUsePhoneState(): Boolean {
            AdsUtils.placeholder()
            return true
        }

        override fun getDevImei(): String? {
            AdsUtils.placeholder()
            return null//not use
        }

        override fun getMacAddress(): String? {
            AdsUtils.placeholder()
            return null//not use
        }

        override fun isCanUseLocation(): Boolean {
            AdsUtils.placeholder()
            return false
        }

        override fun isCanUsePermissionRecordAudio(): Boolean {
            AdsUtils.placeholder()
            return false
        }

        override fun userPrivacyConfig(): MutableMap<Any?, Any?> {
            val config: MutableMap<Any?, Any?> = LinkedHashMap()
            config["mcod"] = "0" //个性化推荐
            return config
        }

        override fun getTTLocation(): LocationProvider? {
            AdsUtils.placeholder()
            return null //not use
        }

        override fun getDevOaid(): String? {
            AdsUtils.placeholder()
            return null
        }

        override fun alist(): Boolean {
            AdsUtils.placeholder()
            return false
        }

        override fun isCanUseWifiState(): Boolean {
            AdsUtils.placeholder()
            return true
        }

        override fun getAndroidId(): String? {
            AdsUtils.placeholder()
            return null //not use
        }

        override fun isCanUseWriteExternal(): Boolean {
            AdsUtils.placeholder()
            return true
        }

        override fun isCanUseAndroidId(): Boolean {
            AdsUtils.placeholder()
            return false
        }

        override fun getMediationPrivacyConfig(): IMediationPrivacyConfig? {
            AdsUtils.placeholder()
            return null
        }
    }

    private fun setTtController() {
        with(TopOnTtCustomController()) {
            TTATInitManager.getInstance().setTtCustomController(this@with)
        }
    }

    /**
     * 快手广告
     */
    class TopOnKsCustomController : KSATCustomController() {
        /**
         * Every permission getter defers to the superclass; only getKsCustomeController differs,
         * returning a new KsCustomControllerImpl on each call.
         */
        override fun getCanReadMacAddress(): Boolean {
            return super.getCanReadMacAddress()
        }

        override fun getCanReadICCID(): Boolean {
            return super.getCanReadICCID()
        }

        override fun getCanReadNearbyWifiList(): Boolean {
            return super.getCanReadNearbyWifiList()
        }

        override fun getKsCustomeController(): KsCustomController? {
            return KsCustomControllerImpl()
        }

    }

    private fun setKsController() {
        with(TopOnKsCustomController()) {
            KSATInitManager.getInstance().setKSATCustomController(this@with)
        }
    }

    // Device info reported in test mode is ignored.
    private fun logTestDeviceInfo(value: String?) {
    }


}
