/*
 * Retrofit service with one form-encoded local login call that posts the credentials and emits a
 * LoginModel.
 */
package account.api

import com.ralbenex.accountservices.moudle.v2.LoginModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountServiceApi {

    /**
     * Only type is required. Null fields are dropped from the form, so a mobile login can leave
     * email unset and an email login can leave mobile unset.
     */
    @FormUrlEncoded
    @POST("/api/passport/localLogin")
    fun localLogin(
        @Field("type") type: String,
        @Field("mobileCode") mobileCode: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("email") email: String? = null,
        @Field("code") code: String? = null,
        @Field("password") password: String? = null
    ): Observable<LoginModel>


}
