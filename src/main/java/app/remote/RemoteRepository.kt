package app.remote

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import okhttp3.ResponseBody
import p9.a

// Each request yields null when awaiting its result fails.
object RemoteRepository {
    private const val TAG = "RemoteServices"

    suspend fun requestRemoteConfig(
        apiKey: String,
        language: String,
        goodId: String,
    ): AppConfigBean? {
        // The Retrofit call is built outside the try, so errors raised while building it reach the
        // caller.
        val observable = RetrofitClient.getApiService().findConfigJsonString(apiKey, null, goodId, language, null)
        return try {
            // Awaits the result through the p9 extension; any exception it throws becomes null.
            observable.a()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun requestRemoteBean(
        apiKey: String,
        goodId: String,
    ): RemoteBean? {
        val observable = RetrofitClient.getApiService().findSubPageConfig(apiKey, goodId)
        return try {
            observable.a()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun requestAppConfig(
        apiKey: String,
        language: String,
        goodId: String,
    ): String? {
        val observable = RetrofitClient.getApiService().findAppConfigJson(apiKey, null, goodId, language, null)
        return try {
            observable.a()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The parameter is sent as the package name for the reputation query.
     */
    suspend fun requestGoodBody(
        pkgName: String,
    ): ResponseBody? {
        val observable = RetrofitClient.getApiService().queryGoodReputation(pkgName)
        return try {
            observable.a()
        } catch (e: Exception) {
            null
        }
    }
}
