/*
 * Sets up the TopOn ad provider once per process. checkConfig registers privacy controllers for
 * the TT and KS networks and then lets the base class load the config. It publishes that config to
 * the companion, starts the SDK when both keys are present, and then builds the four format
 * managers. The managers read TopOnAds.adsConfig in their constructors, so that field must be set
 * before they are built. The companion's initialized flag is shared by every instance, so only the
 * first successful checkConfig does any work.
 */
package com.ralbenex.toponads

import android.content.Context
import android.util.Log
import com.anythink.network.ks.KSATCustomController
import com.anythink.network.ks.KSATInitManager
import com.anythink.network.toutiao.TTATInitManager
import com.belroro.ads.AdsUtils
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.kwad.sdk.api.KsCustomController
import com.qq.e.comm.managers.setting.GlobalSetting
import config.AdsConfig
import adsupport.AdsTracker
import java.util.LinkedHashMap

class TopOnAds : AdsUtils.BaseAds() {

    /**
     * Assigned only near the end of checkConfig, even when the SDK was not started; reading any
     * manager before that throws UninitializedPropertyAccessException.
     */
    lateinit var bannerManager: TopOnBannerManager
    lateinit var interstitialManager: TopOnInterstitialManager
    lateinit var rewardVideoManager: TopOnRewardVideoManager
    lateinit var nativeManager:TopOnNativeManager

    /**
     * Passed to TopOnSdkInitializer.init, so it must be set before checkConfig; when it is null,
     * the GDT SDK is not initialized.
     */
    var gdtAppId: String? = null

    var enabled: Boolean = true

    override fun checkConfig(context: Context) {

        // The flag lives in the companion, so a second call on any TopOnAds instance returns here
        // and logs at error level.
        if(initialized) {
            Log.e("AdsUtils", "Initialized ToponAds")
            return
        }

        // These controllers are registered before the SDK starts; TopOnSdkInitializer.init then
        // registers its own TT and KS controllers again.
        GlobalSetting.setEnableCollectAppInstallStatus(false)
        with(TopOnTtPrivacyController()) {
            TTATInitManager.getInstance().setTtCustomController(this@with)
        }

        with(TopOnKsPrivacyController()) {
            KSATInitManager.getInstance().setKSATCustomController(this@with)
        }

        super.checkConfig(context)
        // The instance config, which super.checkConfig is expected to fill, is copied to the
        // companion because the managers built below read it from there.
        TopOnAds.adsConfig = adsConfig
        AdsTracker.configure(adsConfig.trackerConfig)
        // When appId or appKey is null, the SDK is not initialized, but the managers below are
        // still created and marked as set up.
        val appId:String? = adsConfig.appId
        if (appId != null) {
            val appKey:String? = adsConfig.appKey
            if (appKey != null) {
                TopOnSdkInitializer.init(context, appId, appKey, gdtAppId)
            }
        }
        // The managers must be built after the line that publishes adsConfig; with an empty or
        // null placement id, a manager stays idle.
        bannerManager = TopOnBannerManager()
        interstitialManager = TopOnInterstitialManager(context)
        rewardVideoManager = TopOnRewardVideoManager(context)
        nativeManager = TopOnNativeManager(context)
        AdsUtils.logAds(
            "项目将使用TAKU广告================",
            "文档地址：https://app.takuad.com/m/sdk/download"
        )
        // Set only after every step above; if any step throws, the flag stays false and a later
        // call repeats the whole setup.
        initialized = true
    }

    /**
     * Allows phone state, Wi-Fi state and external writes, and denies location, audio recording,
     * Android ID and the app list, with every identifier getter returning null. userPrivacyConfig
     * stores the Int 0 under "mcod".
     */
    class TopOnTtPrivacyController : TTCustomController() {
        override fun isCanUsePhoneState(): Boolean {
            AdsUtils.placeholder()
            return true
        }

        override fun getDevImei(): String? {
            AdsUtils.placeholder()
            return null //not use
        }

        override fun getMacAddress(): String? {
            AdsUtils.placeholder()
            return null //not use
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
            config["mcod"] = 0 //个性化推荐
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

    /**
     * 快手广告
     */
    class TopOnKsPrivacyController : KSATCustomController() {

        /**
         * Only getCanReadICCID changes an answer, to false; the other overrides return the
         * superclass values.
         */
        override fun getKsCustomeController(): KsCustomController? {
            return super.getKsCustomeController()
        }

        override fun getCanReadICCID(): Boolean {
            //SDK会用到的权限和接口权限控制，影响部分功能
            return false
        }

        override fun getCanReadMacAddress(): Boolean {
            return super.getCanReadMacAddress()
        }

        override fun getCanReadNearbyWifiList(): Boolean {
            return super.getCanReadNearbyWifiList()
        }

    }

    override val adsName: String
        get() = "TOPON_ADS"

    /**
     * The splash placement, or null unless the SDK is set up and the remote config has ads on.
     */
    fun getSplashPlacementId(): String? =
        if (initialized && AdsUtils.getRemoteConfig()?.showAds == true) adsConfig.getPlacementId() else null


    companion object {
        /**
         * Never reassigned in this code, so isPersonalized is true whenever TopOnSdkInitializer
         * passes it to BeiZis.
         */
        private var personalizedEnabled: Boolean = true
        val isPersonalized get() = personalizedEnabled

        private var initialized:Boolean = false

        /**
         * Set by checkConfig before any manager exists; reading it earlier throws.
         */
        lateinit var adsConfig: AdsConfig

        /** The provider registered with AdsUtils.init; throws when none is. */
        @JvmStatic
        fun getInstance(): TopOnAds = AdsUtils.getAdsMap()[AdsUtils.BaseAds.ADSType.TOPON_ADS] as TopOnAds
    }
}
