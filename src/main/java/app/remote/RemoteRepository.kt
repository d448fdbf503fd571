/*
 * Turns each AppConfigApi call into a suspend function that builds the Rx stream from
 * RetrofitClient's shared service and returns its first emission. An empty stream also gives null.
 */
package app.remote

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import okhttp3.ResponseBody
import kotlinx.coroutines.rx3.awaitFirstOrNull

// Each request yields null when awaiting its result fails.
object RemoteRepository {
    private const val TAG = "RemoteServices"

    suspend fun requestRemoteConfig(
        apiKey: String,
        language: String,
        goodId: String,
    ): AppConfigBean? {
        // goodId is sent as the channel and language as the region.
        val observable = RetrofitClient.getApiService().findAppConfigJson(apiKey, channel = goodId, region = language)
        return try {
            // Awaits the first result; any exception it throws becomes null.
            observable.awaitFirstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun requestRemoteBean(
        apiKey: String,
        goodId: String,
    ): RemoteBean? {
        // Only apiKey and goodId are sent; no region applies to this request.
        val observable = RetrofitClient.getApiService().findSubPageConfig(apiKey, goodId)
        return try {
            observable.awaitFirstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun requestAppConfig(
        apiKey: String,
        language: String,
        goodId: String,
    ): String? {
        // Uses the same channel and region mapping as requestRemoteConfig, but the reply arrives
        // as an unparsed string for the caller to decode.
        val observable = RetrofitClient.getApiService().findCustomAppConfigJsonStr(apiKey, channel = goodId, region = language)
        return try {
            observable.awaitFirstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun requestGoodBody(
        pkgName: String,
    ): ResponseBody? {
        // The body is returned unread, so reading and closing it is left to the caller.
        val observable = RetrofitClient.getApiService().queryGoodReputation(pkgName)
        return try {
            observable.awaitFirstOrNull()
        } catch (e: Exception) {
            null
        }
    }
}
