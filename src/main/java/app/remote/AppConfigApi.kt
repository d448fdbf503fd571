/*
 * Declares Retrofit endpoints for remote app config, subscription page config and good-reputation
 * data. Each returns an RxJava Observable that callers subscribe to for the response.
 */
package app.remote

import com.ralbenex.accountservices.remote.bean.AppConfigBean
import com.ralbenex.accountservices.remote.bean.RemoteBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppConfigApi {
    /**
     * Same endpoint and parameters as findAppConfigJson, but the body comes back as a raw string
     * instead of a parsed bean. Retrofit leaves out a null code.
     */
    @GET("/appConfig/json/findConfigJson")
    fun findCustomAppConfigJsonStr(
        @Query("appName") appName: String,
        @Query("os") os: String = "android",
        @Query("channel") channel: String,
        @Query("region") region: String = "domestic",
        @Query("code") code: String? = null,
    ): Observable<String>

    @GET("/appConfig/json/findConfigJson")
    fun findAppConfigJson(
        @Query("appName") appName: String,
        @Query("os") os: String = "android",
        @Query("channel") channel: String,
        @Query("region") region: String = "domestic",
        @Query("code") code: String? = null,
    ): Observable<AppConfigBean>

    /**
     * A POST that sends its parameters in the query string and has no request body.
     */
    @POST("/subPageConfig/findJson")
    fun findSubPageConfig(
        @Query("appName") appName: String,
        @Query("field") field: String,
    ): Observable<RemoteBean>

    /**
     * Returns the raw response body, so the caller has to decode it.
     */
    @POST("/goodReputationGui/findJson")
    fun queryGoodReputation(
        @Query("appName") appName: String,
        @Query("os") os: String = "android",
    ): Observable<ResponseBody>
}
