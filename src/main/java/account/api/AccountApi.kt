/*
 * Retrofit service for the signed-in device's account: it deregisters the device, reads user,
 * binding and VIP data, and sends form-encoded requests to bind an account, reset a password or
 * change local account details. Each method returns an RxJava Observable that makes its HTTP call
 * when subscribed and emits the parsed model. In the form methods, Retrofit leaves any null
 * argument out of the body, so callers pass only the fields that match the chosen type.
 */
package account.api

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.BindModel
import com.ralbenex.accountservices.moudle.v2.MemberModel
import com.ralbenex.accountservices.moudle.v2.UserInfoModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit.create builds the implementation. Every path starts with a slash, so it resolves
 * against the root of the base URL's host and ignores any path the base URL has.
 */
interface AccountApi {


    /**
     * 设备注销
     */
    @POST("/api/passport/deregister")
    fun deregister(
    ): Observable<BaseModel>


    /**
     * 用户信息
     */
    @GET("/api/vipUser/userInfo")
    fun getUserInfo(): Observable<UserInfoModel>


    /**
     * 绑定信息
     */
    @POST("/api/passport/authInfo")
    fun getAuthInfo(): Observable<BindModel>

    /**
     * 获取设备VIP状态
     */
    @GET("/api/vipUser/status")
    fun getVipStatus(): Observable<MemberModel>

    /**
     * 绑定账号
     */
    @FormUrlEncoded
    @POST("/api/passport/bind")
    fun bindAccount(
        @Field("type") type: String,
        @Field("code") code: String? = null,

        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("mobileToken") mobileToken: String? = null,

        @Field("email") email: String? = null,

        @Field("openId") openId: String? = null,
        @Field("unionId") unionId: String? = null,
        @Field("accessToken") accessToken: String? = null,
        @Field("thirdCode") thirdCode: String? = null,
        @Field("userAvatar") userAvatar: String? = null,
        @Field("userName") userName: String? = null,
    ): Observable<BaseModel>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/api/passport/resetPwd")
    fun resetPassword(
        @Field("type") type: String,
        @Field("code") code: String? = null,

        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,

        @Field("email") email: String? = null,
        @Field("password") password: String? = null,

        ): Observable<BaseModel>

    /**
     * 修改本地账号信息
     */
    @FormUrlEncoded
    @POST("/api/passport/modifyLocal")
    fun modifyLocalAccount(
        @Field("type") type: String,
        @Field("code") code: String? = null,

        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,

        @Field("email") email: String? = null,


        ): Observable<BaseModel>


}
