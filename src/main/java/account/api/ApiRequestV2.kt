/*
 * Retrofit service that posts a form asking the server to send a verification code to an email
 * address or mobile number.
 */
package account.api

import com.ralbenex.accountservices.moudle.BaseModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * mobileCode defaults to "86", so it is always sent unless the caller passes null explicitly.
 * sendType has no default and must always be given.
 */
interface ApiRequestV2 {

    /**
     * 发送验证码
     */

    @FormUrlEncoded
    @POST("/api/passport/sendCode")
    fun sendCode(
        @Field("type") type: String,
        @Field("email") email: String? = null,
        @Field("mobileCode") mobileCode: String? = "86",
        @Field("mobile") mobile: String? = null,
        @Field("sendType") sendType: Int
    ): Observable<BaseModel>
}
