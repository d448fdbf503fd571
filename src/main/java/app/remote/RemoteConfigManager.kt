/*
 * Holds the process-wide remote configuration. init creates a client and restores its stored
 * config synchronously, then on an IO coroutine requests the remote config and the app config
 * before reporting success. Getters read whatever the client holds at call time and fall back to
 * fixed defaults. The three product-id lists are computed once and memoised. initGoodReputation
 * depends on init having created the client.
 */
package app.remote

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.HWPdsBean
import com.ralbenex.accountservices.remote.bean.UninstallMenuDiscountBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 远程配置管理：
 * - 初始化并拉取远程配置与应用配置；
 * - 根据渠道映射 umeng->qq；
 * - 提供华为商品列表与卸载菜单折扣；
 * - 维护好评数据等全局状态。
 */
object RemoteConfigManager {

    /**
     * Null until init runs; every getter checks it and returns null or a default while it is
     * missing.
     */
    private var client: RemoteConfigClient? = null
    /**
     * A null cache means either not yet computed or nothing to compute, so the next call tries
     * again.
     */
    private var allPdsCache: List<String>? = null
    private var prePdsCache: List<String>? = null
    private var subPdsCache: List<String>? = null

    private var goodReputation: String? = null
    private var entryClass: Class<*>? = null

    private val channelMap = mapOf("umeng" to "qq")

    /**
     * For example "umeng" becomes "qq", while any other channel name passes through unchanged.
     */
    private fun mapChannel(channel: String): String = channelMap[channel] ?: channel

    fun getAppConfig(): AppConfigBean? {
        return client?.let { it.appConfigBean }
    }

    fun getBaseRoot(): String? {
        return client?.let { it.remoteBean?.data?.baseRoot }
    }

    fun getAllPds(): List<String>? {
        if (allPdsCache == null) {
            val data: MutableList<HWPdsBean> = ArrayList()
            client?.let { it.remoteBean?.data?.memUIConfig?.huaweiProductConfig?.subPds?.let { it1 -> data.addAll(it1) } }
            client?.let { it.remoteBean?.data?.memUIConfig?.huaweiProductConfig?.prePds?.let { it1 -> data.addAll(it1) } }
            // When both lists are absent or empty the cache stays null, so a later call made after
            // the config arrives can still fill it.
            if (!data.isNullOrEmpty()) {
                // 按 sort 升序排列，无法解析的排在最后
                val sort = data.sortedWith { o1, o2 -> compareValues(o1.sort?.toIntOrNull() ?: Integer.MAX_VALUE, o2.sort?.toIntOrNull() ?: Integer.MAX_VALUE) }
                // Entries without a product_id are dropped after sorting. The sort is stable, so
                // sort values "2", "1", "x" give the order "1", "2", "x", and ties keep sub
                // products ahead of pre products.
                allPdsCache = sort.mapNotNull { it.product_id }
            }
        }
        return allPdsCache
    }

    fun getLoginBeforeMemPage(): Boolean {
        return client?.let { it.remoteBean?.data?.memUIConfig?.loginBeforeMemPage }?: false
    }

    fun getMemAutoOpen(): Int {
        // Returns -1 when the client or autoOpen is missing.
        return client?.let { it.remoteBean?.data?.memUIConfig?.autoOpen}?: -1
    }

    fun getMemBackBtnVisible(): Boolean {
        return client?.let { it.remoteBean?.data?.memUIConfig?.backBtnVisible}?: true
    }

    fun getPrePds(): List<String>? {
        if (prePdsCache == null) {
            prePdsCache = client?.let { it.remoteBean?.data?.memUIConfig?.huaweiProductConfig?.prePds }
                ?.let { it.sortedWith { o1, o2 -> compareValues(o1.sort?.toIntOrNull() ?: Integer.MAX_VALUE, o2.sort?.toIntOrNull() ?: Integer.MAX_VALUE) } }
                ?.let { it.mapNotNull { data -> data.product_id } }
        }
        return prePdsCache
    }

    fun getSubPds(): List<String>? {
        if (subPdsCache == null) {
            subPdsCache = client?.let { it.remoteBean?.data?.memUIConfig?.huaweiProductConfig?.subPds }
                ?.let { it.sortedWith { o1, o2 -> compareValues(o1.sort?.toIntOrNull() ?: Integer.MAX_VALUE, o2.sort?.toIntOrNull() ?: Integer.MAX_VALUE) } }
                ?.let { it.mapNotNull { data -> data.product_id } }
        }
        return subPdsCache
    }

    fun getUninstallMenuDiscount(): UninstallMenuDiscountBean? {
        val appConfig = client?.let { it.appConfigBean }
        return appConfig?.data?.uninstallMenuDiscount
    }

    fun init(
        appName: String,
        channelName: String,
        isDebug: Boolean,
        scope: CoroutineScope,
        callBack: (success: Boolean) -> Unit
    ) {
        client = RemoteConfigClient()
        // Runs synchronously before the coroutine starts, ahead of both network calls.
        client?.restoreRemoteConfig()

        scope.launch(Dispatchers.IO) {
            var requestCallBack: Boolean? = null
            client?.let {
                // The mapped channel goes to this request, while fetchAppConfig below receives the
                // raw channelName.
                requestCallBack = it.ensureRemoteConfig(appName, mapChannel(channelName))
            }

            client?.let {
                it.fetchAppConfig(
                    appName,
                    if (isDebug) "domestic" else "foreign",
                    channelName,
                    entryClass
                )
            }
            // Runs on the IO dispatcher after both requests return. Success reflects only
            // ensureRemoteConfig, with null counted as false, and the outcome of fetchAppConfig is
            // not checked.
            callBack.invoke(requestCallBack ?: false)
        }
    }

    fun initGoodReputation(
        appName: String, scope: CoroutineScope,
        callBack: (goodData: String?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            var data: String? = null
            client?.let {
                data = it.fetchGoodData(appName)
            }
            // Without a client, data stays null, which overwrites any earlier value and is what
            // the callback receives.
            goodReputation = data
            callBack.invoke(data)
        }
    }


}
