package accountservice

import com.ralbenex.accountservices.moudle.BaseModel
import com.ralbenex.accountservices.moudle.v2.OrderModel
import com.ralbenex.accountservices.moudle.v2.PayStatusModel
import com.ralbenex.accountservices.moudle.v2.ProductModel
import com.ralbenex.accountservices.moudle.v2.RecordModel
import com.ralbenex.accountservices.moudle.v2.SubStateModel
import com.ralbenex.accountservices.netV2.ServerV2API
import network.AccountAPI

object AccountRepository : ApiCallHelper() {

    @JvmField
    val api: AccountAPI = ServerV2API.getTokenService()

    suspend fun fetchRecords(isDebug: Boolean): Result<RecordModel> {
        return awaitResult(api.getRecords(), isDebug)
    }

    suspend fun fetchSubStateSummary(isDebug: Boolean): Result<SubStateModel> {
        return awaitResult(api.getSubStateSummary(), isDebug)
    }

    suspend fun fetchSubState(isDebug: Boolean): Result<SubStateModel> {
        return awaitResult(api.getSubState(), isDebug)
    }

    /**
     * isDebug defaults to true here and in the other id-based calls, while the state, record and
     * product calls have no default and make the caller choose.
     */
    suspend fun fetchUserInfo(id: String, isDebug: Boolean = true): Result<BaseModel> {
        return awaitResult(api.getUserInfo(id), isDebug)
    }

    /**
     * num may be null and is passed to getOrder unchanged, so callers that omit it send whatever
     * getOrder does with null.
     */
    suspend fun fetchOrder(id: String, num: Int? = null, isDebug: Boolean = true): Result<OrderModel> {
        return awaitResult(api.getOrder(id, num), isDebug)
    }

    suspend fun fetchSubStateList(isDebug: Boolean): Result<SubStateModel> {
        return awaitResult(api.getSubStateList(), isDebug)
    }

    suspend fun queryPayStatus(id: String, isDebug: Boolean = true): Result<PayStatusModel> {
        return awaitResult(api.queryPayStatus(id), isDebug)
    }

    /**
     * A null productId is passed through unchecked.
     */
    suspend fun fetchProductById(productId: Int?, isDebug: Boolean): Result<ProductModel> {
        return awaitResult(api.getProductById(productId), isDebug)
    }

    suspend fun fetchBaseInfo(id: String, isDebug: Boolean = true): Result<BaseModel> {
        return awaitResult(api.getBaseInfo(id), isDebug)
    }

    suspend fun queryBaseWithPair(first: String, second: String, isDebug: Boolean = true): Result<BaseModel> {
        return awaitResult(api.queryBaseWithPair(first, second), isDebug)
    }

    suspend fun fetchProduct(id: String, isDebug: Boolean): Result<ProductModel> {
        return awaitResult(api.getProduct(id), isDebug)
    }

    suspend fun queryBaseWithKeys(first: String, second: String, isDebug: Boolean = true): Result<BaseModel> {
        return awaitResult(api.queryBaseWithKeys(first, second), isDebug)
    }
}
