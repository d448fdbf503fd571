package pay

import accountservice.ApiCallHelper
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.netV2.ServerV2API
import com.ralbenex.accountservices.proxy.req.ProductQueryReq

/** Product queries of the member server for the account library's own pages. */
object AccountPayService : ApiCallHelper() {

    /** The products the request names (by product id), as the member server lists them. */
    suspend fun queryProducts(req: ProductQueryReq): Result<List<ProductDataV2>> =
        awaitResult(ServerV2API.getTokenService().getProductsByIds(req.productIdsString), req.showToast)
            .map { it.data.orEmpty() }
}
