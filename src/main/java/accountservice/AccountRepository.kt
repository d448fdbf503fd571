/*
 * Wraps each MemberApi call in a suspend function that hands the call and an isDebug flag to the
 * inherited awaitResult and returns its Result. The singleton holds one api instance, created from
 * ServerV2API.getTokenService when the object is first used, and every method shares it. No method
 * keeps other state, so calls need no particular order.
 */
package accountservice

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.PayStatusModel
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.moudle.v2.RecordModel
import com.ralbenex.accountservices.moudle.v2.SubStateModel
import com.ralbenex.accountservices.netV2.ServerV2API
import account.api.MemberApi

object AccountRepository : ApiCallHelper() {

    @JvmField
    val api: MemberApi = ServerV2API.getTokenService()

    suspend fun fetchRecords(isDebug: Boolean): Result<RecordModel> {
        return awaitResult(api.fetchRecords(), isDebug)
    }

    suspend fun fetchSubStateSummary(isDebug: Boolean): Result<SubStateModel> {
        return awaitResult(api.queryMiSubscriptions(), isDebug)
    }

    suspend fun fetchSubState(isDebug: Boolean): Result<SubStateModel> {
        return awaitResult(api.queryAliSubscriptions(), isDebug)
    }

    suspend fun fetchUserInfo(id: String, isDebug: Boolean = true): Result<BaseModel> {
        // Goes through the api's queryPayStatus call, and the result is typed as the generic
        // BaseModel.
        return awaitResult(api.queryPayStatus(id), isDebug)
    }

    /**
     * num defaults to null and is passed unchanged to createOrder.
     */
    suspend fun fetchOrder(id: String, num: Int? = null, isDebug: Boolean = true): Result<OrderModel> {
        return awaitResult(api.createOrder(id, num), isDebug)
    }

    suspend fun fetchSubStateList(isDebug: Boolean): Result<SubStateModel> {
        return awaitResult(api.queryHwSubscription(), isDebug)
    }

    suspend fun queryPayStatus(id: String, isDebug: Boolean = true): Result<PayStatusModel> {
        // The PayStatusModel comes from the queryAliSubscription endpoint.
        return awaitResult(api.queryAliSubscription(id), isDebug)
    }

    suspend fun fetchProductById(productId: Int?, isDebug: Boolean): Result<ProductModel> {
        return awaitResult(api.getProducts(productId), isDebug)
    }

    suspend fun fetchBaseInfo(id: String, isDebug: Boolean = true): Result<BaseModel> {
        // Sends cancelAliSubscription with the id and returns the generic BaseModel.
        return awaitResult(api.cancelAliSubscription(id), isDebug)
    }

    suspend fun queryBaseWithPair(first: String, second: String, isDebug: Boolean = true): Result<BaseModel> {
        return awaitResult(api.stopHwSubscription(first, second), isDebug)
    }

    suspend fun fetchProduct(id: String, isDebug: Boolean): Result<ProductModel> {
        return awaitResult(api.getProductsByIds(id), isDebug)
    }

    suspend fun queryBaseWithKeys(first: String, second: String, isDebug: Boolean = true): Result<BaseModel> {
        return awaitResult(api.cancelMiSubscription(first, second), isDebug)
    }
}
