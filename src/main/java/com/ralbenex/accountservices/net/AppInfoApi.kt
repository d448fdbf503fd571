package com.ralbenex.accountservices.net

import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The V1 server's service (ServerAPI): the app's latest version for the update check.
 */
interface AppInfoApi {

    /**
     * The leading slash makes the path absolute, so it replaces any path in the Retrofit base URL.
     */
    @GET("/api/app/checkAppInfo")
    fun checkAppInfo(@Query("projectId") projectId: String): Observable<CheckAppInfoModel>
}
