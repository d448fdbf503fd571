/*
 * Keeps a registry of ad provider implementations and chooses which one is current, based on a
 * remote ad-strategy config. Providers subclass BaseAds and register through init, which stores
 * them in adsMap by adsName and may run their setup. pullRemoteConfigAsync fetches the strategy
 * JSON on a background coroutine, saves the raw text in MMKV, parses it, and points currentAds at
 * the registered provider whose name matches the config's adsType. getRemoteConfig falls back to
 * the saved JSON once per process if nothing has been fetched. resolveChannel turns the
 * UMENG_CHANNEL manifest meta-data into the channel name sent with the fetch.
 */
package com.belroro.ads

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.belroro.ads.utils.AdLogUtils
import com.tencent.mmkv.MMKV
import config.AdsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import placeholder.AdPlaceholder
import ads.pullconfig.AdsConfigParser
import ads.pullconfig.PullAdsTypeConfig
import config.BaseUrlProvider
import remote.PermissionRequester
import java.util.concurrent.ConcurrentHashMap

object AdsUtils {

    /**
     * Base class for provider implementations. adsConfig is lateinit, so reading it before setup
     * or AdsUtils.init assigns it throws UninitializedPropertyAccessException, which is why
     * checkConfig tests isInitialized first.
     */
    abstract class BaseAds : AdsLifecycle {
        val tag: String = "BaseAds"

        open lateinit var adsConfig: AdsConfig
        private var initStateLiveData: MutableLiveData<Int>? = null

        abstract val adsName: String

        /**
         * The config is stored before checkConfig runs, so subclass overrides can read it.
         * AdsUtils.init calls this only when the remote config has showAds true.
         */
        fun setup(context: Context, adsConfig: AdsConfig) {
            this.adsConfig = adsConfig
            logAds("-------------adsConfig:$adsConfig")
            checkConfig(context)
        }

        open fun checkConfig(context: Context) {
            if (!this::adsConfig.isInitialized) {
                logAds("-------------请先设置AdsConfig")
            }
        }

        /**
         * 监听初始化状态，收到成功或失败后移除监听
         */
        fun observeAdsInitStateOneTimes(stateData: MutableLiveData<Int>, observer: Observer<Int>) {
            // observeForever has no lifecycle owner, so the wrapper must remove itself. It
            // forwards every value but detaches only on SUCCESS (1) or FAILURE (-1); NONE,
            // TIME_OUT and NOT_SUPPORT keep it attached. For example, the sequence 0, -3, 1
            // delivers all three values and then unregisters after 1.
            stateData.observeForever(object : Observer<Int> {
                override fun onChanged(value: Int) {
                    observer.onChanged(value)
                    if (value != AdsInitState.FAILURE && value != AdsInitState.SUCCESS) {
                        return
                    }
                    // this is the anonymous wrapper, which is the object actually registered, not
                    // the caller's observer.
                    stateData.removeObserver(this)
                    initStateLiveData = null
                }
            })
        }

        /**
         * 初始化状态的状态码：Int 返回状态 0: 首次加载 -1: 异常 1：成功
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class AdsInitState {
            companion object {
                const val NONE = 0
                const val SUCCESS = 1
                const val FAILURE = -1
                const val TIME_OUT = -3
                const val NOT_SUPPORT = -2
            }
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class ADSIdType {
            companion object {
                const val APP_ID = 1
                const val OS_ID = 2
                const val REWARDER_ID = 3
            }
        }

        @Retention(AnnotationRetention.SOURCE)
        annotation class ADSType {
            /**
             * These names are compared with adsName and with the remote config's adsType in
             * refreshCurrentAds. An adsType equal to NONE clears currentAds.
             */
            companion object {
                const val GOOGLE_MAX_ADS = "GOOGLE_MAX_ADS"
                const val GOOGLE_NEXT_MOBILE = "Next_Gen_GMA"

                const val FS_ADS = "FS_ADS"

                const val XY_ADS = "XY_ADS"

                const val GroMore_ADS = "GroMore_ADS"

                const val TT_ADS = "TT_ADS"

                //华为
                const val HW_ADS = "HW_ADS"

                const val AB_ADS = "AB_ADS"

                const val GOOGLE_ADS = "GOOGLE_ADS"

                const val GOOGLE_AD_MANAGER = "GOOGLE_AD_MANAGER"

                //TopOn
                const val TOPON_ADS = "TOPON_ADS"

                //TopOn
                const val TOPON_OVERSEAS_ADS = "TOPON_OVERSEAS_ADS"

                const val ADHUB_ADS = "ADHUB_ADS"

                //Vungle
                const val VUNGLE_ADS = "VUNGLE_ADS"

                //Roulax
                const val ROULAX_ADS = "ROULAX_ADS"

                //贝兹
                const val BEIZI_ADS = "BEIZI_ADS"

                // 小米
                const val XIAOMI_ADS = "XIAOMI_ADS"

                // oppo
                const val OPPO_ADS = "OPPO_ADS"

                // vivo
                const val VIVO_ADS = "VIVO_ADS"

                // TUIA
                const val TUIA_ADS = "TUIA_ADS"
                const val NONE = ""
            }
        }

        /**
         * pullRemoteConfigAsync calls this on every registered provider after a fetch when both
         * adsFlag and showAds are true. By default it forwards to notifyAttached, which does
         * nothing unless overridden.
         */
        open fun notifyAdsReady() {
            notifyAttached()
        }

    }

    interface AdsLifecycle {
        fun notifyAttached() {
        }
    }

    interface AdsListener

    /**
     * In-memory copy of the persisted launch count, set by recordInitOpen.
     */
    private var initializedNum: Int = 0

    private var showOsOpenNum = 0

    private var showBannerOpenNum = 0
    private var showInterstitialOpenNum = 0

    private var showRewardOpenNum = 0

    private const val showOsKey = "showOs"
    private const val showBannerKey = "showBanner"
    private const val showInterstitialKey = "showInterstitial"
    private const val showRewardKey = "showReward"

    /*信息流广告打开次数*/
    private const val showInfoFlowKey = "showInfoFlow"

    /*全屏广告打开次数*/
    private const val showAllScreenKey = "showAllScreen"

    /*内容广告打开次数*/
    private const val showContentKey = "showContent"
    private var showInfoFlowOpenNum = 0
    private var showAllScreenOpenNum = 0
    private var showContentOpenNum = 0
    private const val showFloatKey = "showFloat"


    /**
     * Set by init, setCurrentAds and refreshCurrentAds. It becomes null when the config names
     * NONE, names an unregistered provider, or turns showAds off.
     */
    private var currentAds: BaseAds? = null
    /**
     * Set by the host. A successful fetch re-runs checkConfig and notifyAdsReady on the providers
     * only when this is true.
     */
    private var adsFlag = false

    /**
     * Makes recordInitOpen run once per process, even though init is called once for each
     * provider.
     */
    internal var initialized = false
    private var remoteConfigCacheEnabled = true
    /**
     * Limits loadCachedRemoteConfig to a single cache read; every later call returns null, even if
     * the first read found nothing.
     */
    private var cacheReadPending = true

    private var logEnabled: Boolean = false
    private var adLogEnabled: Boolean = false
    private var currentAdsName: String = ""
    /**
     * pullRemoteConfigAsync iterates this map on an IO thread while init may write to it, and a
     * concurrent map does not throw ConcurrentModificationException in that case.
     */
    private var adsMap: ConcurrentHashMap<String, BaseAds> = ConcurrentHashMap()
    private var remoteConfig: PullAdsTypeConfig? = null
    private var channel: String? = null

    /**
     * A separate MMKV instance holds the launch counters, while the config cache uses the default
     * instance. MMKV must be initialized before the first access.
     */
    internal val mmkv: MMKV by lazy {
        MMKV.mmkvWithID("ads")
    }

    /**
     * 广告策略请求
     */
    @JvmStatic
    fun pullRemoteConfigAsync(
        context: Context,
        privacyName: String,
        version: String? = null,
        success: (() -> Unit)? = null,
        fail: (() -> Unit)? = null
    ) {
        // The channel is resolved on the caller's thread before the launch, because the request
        // sends getChannel().
        if (channel == null) {
            resolveChannel(context)
        }
        logAds("当前渠道: $channel  开始拉取远程配置")
        // The fetch is not tied to any lifecycle, and success and fail are invoked on an IO
        // thread, not the main thread.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val result =
                        PermissionRequester.fetch(
                            BaseUrlProvider.getBaseUrl() + "advChannelConfig/findJson",
                            privacyName,
                            getChannel(),
                            version
                        )
                    logAds(
                        "AdsUtils",
                        "pullRemoteConfig privacyName:$privacyName  channel:${getChannel()} version:$version $result"
                    )
                    // A null or blank response counts as failure, and any previously loaded
                    // remoteConfig stays in place.
                    if (result.isNullOrBlank()) {
                        logAds("run:pull RemoteConfig error :is null !")
                        fail?.invoke()
                    } else {
                        // The raw JSON is cached before it is parsed, so it stays stored even if
                        // parsing throws; that exception goes to the catch below and fail is
                        // called.
                        loadRemoteConfig(result)
                        logAds(
                            "run:pull RemoteConfig success :$result  $adsFlag ${getRemoteConfig()?.showAds}"
                        )
                        if (adsFlag && getRemoteConfig()?.showAds == true) {
                            adsMap.forEach { (_, value) ->
                                value.checkConfig(context)
                                value.notifyAdsReady()
                            }
                        }
                        val config = getRemoteConfig()
                        // A config with showAds false clears currentAds even if refreshCurrentAds
                        // has just set it.
                        if (config != null && !config.showAds) {
                            currentAds = null
                        }
                        success?.invoke()
                    }
                } catch (e: Exception) {
                    // Any exception, from the network or from parsing, calls fail; success is not
                    // called.
                    logAds("拉取失败：e:${e.message}")
                    fail?.invoke()
                    e.printStackTrace()
                }
            }
        }
    }

    @JvmStatic
    fun pullRemoteConfigAsync(
        context: Context,
        privacyName: String,
        success: (() -> Unit)?,
        fail: (() -> Unit)?
    ) {
        pullRemoteConfigAsync(context, privacyName, null, success, fail)
    }

    @JvmStatic
    fun isAdsFlag(): Boolean = adsFlag

    fun setAdsFlag(adsFlag: Boolean) {
        AdsUtils.adsFlag = adsFlag
    }

    /**
     * Order matters: cache, then parse, then refreshCurrentAds, so the selection follows the newly
     * parsed config.
     */
    private fun loadRemoteConfig(result: String) {
        cacheRemoteConfig(result)
        remoteConfig = AdsConfigParser.parse(result)
        logAds("loadRemoteConfig:bean返回值+1==> ${getRemoteConfig()}")
        refreshCurrentAds()
    }

    /**
     * The JSON is stored under "RemoteConfigCache" in the default MMKV instance; a null result is
     * ignored.
     */
    internal fun cacheRemoteConfig(result: String?) {
        if (!remoteConfigCacheEnabled || result == null) return
        logAds("运程配置cache启用，正在保存缓存：$result")
        MMKV.defaultMMKV().putString("RemoteConfigCache", result)
    }

    internal fun loadCachedRemoteConfig(): PullAdsTypeConfig? {
        if (!remoteConfigCacheEnabled || !cacheReadPending) return null
        cacheReadPending = false
        val cache = MMKV.defaultMMKV().getString("RemoteConfigCache", null)
        logAds("运程配置cache启用，正在使用缓存：$cache")
        return if (cache == null) null else AdsConfigParser.parse(cache)
    }

    /**
     * Does nothing when no config is available. If adsType is NONE, or names a provider not in
     * adsMap, currentAds becomes null. For example, adsType "TT_ADS" with only "GOOGLE_ADS"
     * registered gives null.
     */
    private fun refreshCurrentAds() {
        getRemoteConfig()?.let {
            currentAdsName = it.adsType
            if (currentAdsName == BaseAds.ADSType.NONE) {
                currentAds = null
                return
            }
            if (adsMap.containsKey(currentAdsName)) {
                currentAds = adsMap[currentAdsName]
            } else {
                currentAds = null
            }
        }
    }

    @JvmStatic
    fun setCurrentAds(baseAds: BaseAds?) {
        currentAds = baseAds
    }

    /**
     * Reads n, writes n + 1, then reads again, so initializedNum becomes n + 1; on a first launch,
     * 0 becomes 1.
     */
    internal fun recordInitOpen() {
        mmkv.encode("InitializedNum", getInitializedNum() + 1)
        initializedNum = getInitializedNum()
        // These keys have the form "last_<key>openNum", while the info-flow, full-screen and
        // content counters below add an underscore before openNum.
        this.showOsOpenNum = mmkv.decodeInt("last_${showOsKey}openNum", 0)
        showBannerOpenNum = mmkv.decodeInt("last_${showBannerKey}openNum", 0)
        showInterstitialOpenNum = mmkv.decodeInt("last_${showInterstitialKey}openNum", 0)

        showRewardOpenNum = mmkv.decodeInt("last_${showRewardKey}openNum", 0)
        /*信息流广告打开次数*/
        showInfoFlowOpenNum = mmkv.decodeInt("last_${showInfoFlowKey}_openNum", 0)
        /*全屏广告打开次数*/
        showAllScreenOpenNum = mmkv.decodeInt("last_${showAllScreenKey}_openNum", 0)
        /*内容广告打开次数*/
        showContentOpenNum = mmkv.decodeInt("last_${showContentKey}_openNum", 0)
    }

    /**
     * The first provider registered becomes currentAds, and a later one with the same adsName
     * replaces it. If a config is available, refreshCurrentAds may then switch to the config's
     * adsType. adsConfig is assigned directly, so the provider holds it even when setup is
     * skipped.
     */
    @JvmStatic
    fun init(
        context: Context,
        adsConfig: AdsConfig,
        adsShowUtil: BaseAds,
        bannerMarker: AdBannerView.AdBannerMarker?,
    ) {
        if (!initialized) {
            recordInitOpen()
            initialized = true
        }
        if (currentAds == null) {
            currentAds = adsShowUtil
            currentAdsName = adsShowUtil.adsName
        }
        if (currentAdsName == adsShowUtil.adsName) {
            currentAds = adsShowUtil
        }
        resolveChannel(context)
        adsShowUtil.adsConfig = adsConfig
        adsMap[adsShowUtil.adsName] = adsShowUtil
        logAds("init adsRemoteConfig: ${getRemoteConfig()}")
        // On the first call with no fetched config, this may load the cached JSON.
        getRemoteConfig()?.apply {
            refreshCurrentAds()
            logAds("init showAds: ${this.showAds}")
            if (this.showAds) {
                adsShowUtil.setup(context, adsConfig)
            }
        }

    }

    /**
     * 输出当前的广告请求与展示
     */
    @JvmStatic
    fun logAds(vararg msgs: String) {
        // Logs nothing unless setLogEnabled(true) was called. With adLogEnabled, all messages go
        // to AdLogUtils in one call; otherwise each message is a separate Log.e line that includes
        // the current provider's name.
        if (isLogEnabled()) {
            if (adLogEnabled) {
                AdLogUtils.config.setStackDepth(1)
                AdLogUtils.logError("AdsUtils", "===========广告商类型${currentAds?.adsName}========>> ", *msgs)
                AdLogUtils.config.setStackDepth(0)
            } else {
                for (msg in msgs) {
                    Log.e("AdsUtils", "===========广告商类型${currentAds?.adsName}========>> $msg")
                }
            }
        }

    }

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        // Turns logging on or off for AdLogUtils and for this object's own flag together.
        AdLogUtils.config.isEnabled = enabled
        logEnabled = enabled
    }

    @JvmStatic
    fun isLogEnabled() = logEnabled

    fun getChannel(): String? {
        return channel
    }

    @JvmStatic
    fun resolveChannel(context: Context) {
        // The channel is resolved once per process; later calls only re-sync currentAds with the
        // config.
        if (channel != null) {
            if (getRemoteConfig() != null) {
                refreshCurrentAds()
            }
            return
        }
        // getMetaData returns null for a missing key or a failed lookup, so the "umeng" default
        // applies in both cases.
        val metaChannel = getMetaData(context.applicationContext, "UMENG_CHANNEL") ?: run {
            logAds("从META_DATA中获取UMENG_CHANNEL失败")
            "umeng"
        }
        logAds("当前渠道为 $channel")
        // 渠道号映射为渠道名，未知渠道号原样使用
        channel = when (metaChannel) {
            "umeng" -> {
                "qq"
            }
            "1" -> {
                "360"
            }
            "2" -> {
                "qq"
            }
            "3" -> {
                "pp"
            }
            "4" -> {
                "xiaomi"
            }
            "5" -> {
                "flyme"
            }
            "6" -> {
                "oppo"
            }
            "8" -> {
                "huawei"
            }
            "9" -> {
                "baidu"
            }
            "10" -> {
                "91"
            }
            "11" -> {
                "android"
            }
            "12" -> {
                "Google"
            }
            "13" -> {
                "vivo"
            }
            "14" -> {
                "samsung"
            }
            "15" -> {
                "coolapk"
            }
            "16" -> {
                "honor"
            }
            else -> {
                // channel is still null at this point because of the early return above, so the
                // elvis operator falls back to the raw code; for example, "7" stays "7".
                channel
            }
        } ?: metaChannel
        if (getRemoteConfig() != null) {
            refreshCurrentAds()
        }
    }

    /**
     * Returns 0 until recordInitOpen has stored a count.
     */
    fun getInitializedNum(): Int = mmkv.decodeInt("InitializedNum", 0)

    /**
     * Any lookup failure returns null. Manifest meta-data values can be numbers, so toString turns
     * a value such as 4 into "4", which matches the when branches in resolveChannel.
     */
    fun getMetaData(context: Context, key: String): String? {
        val manager = context.packageManager
        val packegeName = context.packageName
        return try {
            @Suppress("DEPRECATION")
            val applicationInfo =
                manager.getApplicationInfo(packegeName, PackageManager.GET_META_DATA)
            @Suppress("DEPRECATION")
            applicationInfo.metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun placeholder(): AdPlaceholder? = null

    /**
     * Because of cacheReadPending, the cache is consulted at most once; after that, a null
     * remoteConfig stays null until a fetch succeeds.
     */
    fun getRemoteConfig(): PullAdsTypeConfig? {
        if (remoteConfig == null) {
            remoteConfig = loadCachedRemoteConfig()
        }
        return remoteConfig
    }

    /**
     * Returns the live map, so callers see later registrations and any changes they make affect
     * provider selection.
     */
    fun getAdsMap(): ConcurrentHashMap<String, BaseAds> =
        adsMap


    fun getBannerMarker(): AdBannerView.AdBannerMarker? = null

}
