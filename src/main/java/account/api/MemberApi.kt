/*
 * Retrofit service for paid membership. It lists products by group or by ids, creates an order for
 * a product and pay type, and checks payment by order number. It also queries and cancels
 * automatic subscriptions on the Alipay, Huawei and Mi channels and fetches membership records.
 * Each call returns an RxJava Observable that makes the request when subscribed. Parameterless
 * POSTs carry no form body, and the subscription queries of different channels all emit
 * SubStateModel.
 */
package account.api

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.PayStatusModel
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.moudle.v2.RecordModel
import com.ralbenex.accountservices.moudle.v2.SubStateModel
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 订阅成员相关
 */
interface MemberApi {


    /**
     * 获取产品列表
     */
    @GET("/api/member/products")
    fun getProducts(@Query("groupId") groupId: Int?): Observable<ProductModel>

    /**
     * 获取产品列表
     */
    @GET("/api/member/productByProductIds")
    fun getProductsByIds(@Query("prodcutIds") productIds: String?): Observable<ProductModel>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("/api/member/order")
    fun createOrder(
        @Field("pid") pid: String,
        @Field("payType") payType: Int?
    ): Observable<OrderModel>


    /**
     * 查询支付结果
     */
    @FormUrlEncoded
    @POST("/api/member/payQuery")
    fun queryPayStatus(@Field("orderNo") orderNo: String): Observable<BaseModel>

    /**
     * 支付宝订阅查询状态
     */
    @FormUrlEncoded
    @POST("/api/member/aliSubQuery")
    fun queryAliSubscription(@Field("productId") productId: String): Observable<PayStatusModel>

    /**
     * 华为订阅查询
     */
    @POST("/api/member/hwSubQuerys")
    fun queryHwSubscription(): Observable<SubStateModel>

    /**
     * 华为自动订阅停止
     */
    @FormUrlEncoded
    @POST("/api/member/hwSubsStop2")
    fun stopHwSubscription(
        @Field("subscriptionId") subscriptionId: String,
        @Field("purchaseToken") purchaseToken: String
    ): Observable<BaseModel>

    /**
     * 支付宝自动订阅停止
     */
    @FormUrlEncoded
    @POST("/api/member/aliUnSub")
    fun cancelAliSubscription(@Field("productId") productId: String): Observable<BaseModel>


    /**
     * 支付宝查询是否有订阅
     */
    @POST("/api/member/aliSubQuerys")
    fun queryAliSubscriptions(): Observable<SubStateModel>

    /**
     * millet 取消订阅
     */

    @FormUrlEncoded
    @POST("/api/member/miUnSub")
    fun cancelMiSubscription(
        @Field("productId") productId: String,
        @Field("outTradeNo") outTradeNo: String
    ): Observable<BaseModel>

    /**
     * This Mi subscription query takes no fields and has no FormUrlEncoded annotation, unlike the
     * cancel call above it, so it posts with no form parameters.
     */
    @POST("/api/member/miSubQuerys")
    fun queryMiSubscriptions(): Observable<SubStateModel>

    /**
     * 会员开通记录
     */

    @GET("/api/member/records")
    fun fetchRecords(): Observable<RecordModel>
}
