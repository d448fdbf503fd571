/*
 * Requests remote configuration and a goods payload through RemoteRepository, and stores each
 * successful result in an MMKV store so a later failed request can fall back on the stored copy.
 * Callers await a suspend method, then read remoteBean or appConfigBean. ensureRemoteConfig chains
 * loadRemoteConfig with restoreRemoteConfig, and fetchGoodData falls back to getCachedGood.
 */
package app.remote

import com.ralbenex.accountservices.remote.bean.AppConfig
import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.AppConfigDataBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class RemoteConfigClient {
    private val cache = MMKV.mmkvWithID("bgas_remote_config")
    // When set, cached copies are used if a request yields nothing.
    private var cacheEnabled = false
    var remoteBean: RemoteBean? = null
        private set
    var appConfigBean: AppConfigBean? = null
        private set
    private var appConfig: AppConfig<AppConfigDataBean>? = null
    /**
     * Without configClazz the typed bean is fetched and cached whole. With configClazz the raw
     * JSON is fetched, its data object is parsed into configClazz for appConfig, and the full
     * string is parsed again into appConfigBean. Parse and cast errors are printed and swallowed.
     */
    suspend fun fetchAppConfig(apiKey: String, language: String, goodId: String, configClazz: Class<*>?) {
        if (configClazz == null) {
            // A null response clears any earlier appConfigBean unless the cache restores it below.
            appConfigBean = RemoteRepository.requestRemoteConfig(apiKey, language, goodId)
            val bean = appConfigBean
            if (bean == null) {
                if (cacheEnabled) {
                    appConfigBean = cache.decodeParcelable("app_config", AppConfigBean::class.java)
                }
            } else {
                cache.encode("app_config", bean)
            }
        } else {
            try {
                val response = RemoteRepository.requestAppConfig(apiKey, language, goodId)
                if (response != null) {
                    cache.encode("app_config_json", response)
                }
                // With no response and cacheEnabled false the method returns here, so earlier
                // appConfig and appConfigBean values stay.
                val jsonStr = response
                    ?: if (cacheEnabled) cache.decodeString("app_config_json", null) else return
                jsonStr ?: return
                val jsonObj = JSONObject(jsonStr)
                val dataJson = jsonObj.getJSONObject("data").toString()
                val dataBean = Gson().fromJson(dataJson, configClazz) as AppConfigDataBean
                appConfig = AppConfig<AppConfigDataBean>(dataBean)
                appConfigBean = Gson().fromJson(jsonStr, AppConfigBean::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * True when the network or the stored copy supplied a RemoteBean; false only when both are
     * missing.
     */
    suspend fun ensureRemoteConfig(apiKey: String, goodId: String): Boolean {
        val cacheExisted = loadRemoteConfig(apiKey, goodId)
        if (!cacheExisted) {
            restoreRemoteConfig()
        }
        return remoteBean != null
    }

    /**
     * Returns the fresh body after storing it under good; otherwise the last stored body, or null
     * if nothing was stored.
     */
    suspend fun fetchGoodData(goodId: String): String? {
        val jsonStr = RemoteRepository.requestGoodBody(goodId)?.string()
        if (jsonStr != null) {
            cache.encode("good", jsonStr)
        }
        return jsonStr ?: getCachedGood()
    }

    suspend fun loadRemoteConfig(apiKey: String, goodId: String): Boolean {
        remoteBean = RemoteRepository.requestRemoteBean(apiKey, goodId)
        remoteBean?.let {
            cache.encode("config", it)
        }
        return remoteBean != null
    }

    fun restoreRemoteConfig() {
        remoteBean = cache.decodeParcelable("config", RemoteBean::class.java)
    }

    fun getCachedGood(): String? = cache.decodeString("good")
}
