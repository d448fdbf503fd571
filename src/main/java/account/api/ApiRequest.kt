/*
 * Retrofit service for account registration. Both methods post the same form-encoded fields,
 * covering mobile, email, password, third-party tokens, QR uuid and profile. One emits a plain
 * BaseModel, and the other emits a LoginModel, so the caller is signed in by the same request.
 */
package account.api

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.LoginModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The two methods have identical parameter lists and defaults. A caller can switch from plain
 * registration to register-and-login by changing only the method it calls and the result it
 * handles. Because every field except type defaults to null and Retrofit omits null fields, each
 * request carries only the credentials the caller supplies, such as mobileCode, mobile and code
 * for a phone sign-up.
 */
interface ApiRequest {


    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("/api/passport/register")
    fun register(
        @Field("type") type: String,
        @Field("code") code: String? = null,

        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("email") email: String? = null,
        @Field("password") password: String? = null,


        @Field("mobileToken") mobileToken: String? = null,
        @Field("openId") openId: String? = null,
        @Field("unionId") unionId: String? = null,
        @Field("accessToken") accessToken: String? = null,
        @Field("thirdCode") thirdCode: String? = null,
        @Field("qrUuid") qrUuid: String? = null,
        @Field("userAvatar") userAvatar: String? = null,
        @Field("userName") userName: String? = null,

        ): Observable<BaseModel>

    /**
     * 用户注册--注册即登录
     */
    @FormUrlEncoded
    @POST("/api/passport/registerAndLogin")
    fun registerAndLogin(
        @Field("type") type: String,
        @Field("code") code: String? = null,

        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("email") email: String? = null,
        @Field("password") password: String? = null,


        @Field("mobileToken") mobileToken: String? = null,
        @Field("openId") openId: String? = null,
        @Field("unionId") unionId: String? = null,
        @Field("accessToken") accessToken: String? = null,
        @Field("thirdCode") thirdCode: String? = null,
        @Field("qrUuid") qrUuid: String? = null,
        @Field("userAvatar") userAvatar: String? = null,
        @Field("userName") userName: String? = null,

        ): Observable<LoginModel>


}
