package repository

import accountservice.AccountRepository
import apierror.ApiException
import com.google.gson.Gson
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductQueryReq
import product.cache.ProductCache

/**
 * Membership products: the server's list (by group, or by product ids when the request names
 * some), kept in ProductCache so the next page can show them at once.
 */
object ProductRepository {

    /** The cached list for this query, or null when none was saved. */
    fun getCachedProducts(payType: Int?, productsClass: Int, ids: String?): List<ProductDataV2>? =
        ProductCache.getProducts(productsClass, payType, ids)

    /**
     * Fetches the list from the server and caches it; a failed call is a failure, and one the
     * server refuses for want of a login (code 3) first runs the request's login callback.
     */
    suspend fun fetchProducts(request: ProductQueryReq): Result<List<ProductDataV2>?> {
        val ids = request.productIdsString
        // Product ids, when the request names some, take precedence over the pay type in choosing
        // the call.
        val result = if (ids != null) {
            AccountRepository.fetchProduct(ids, request.showToast)
        } else {
            AccountRepository.fetchProductById(request.payType, request.showToast)
        }
        // Code 3 runs the login callback, but the failure is still returned to the caller.
        if ((result.exceptionOrNull() as? ApiException)?.code == 3) request.callback?.invoke()
        // Only a non-null list is cached, keyed by class, pay type and ids as getCachedProducts
        // looks it up; a null list passes through uncached.
        return result.map { model ->
            model.data?.also { products ->
                ProductCache.saveProducts(request.productsClass, Gson().toJson(products), request.payType, ids)
            }
        }
    }
}
