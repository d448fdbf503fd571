/*
 * Models the states a product load reports; Products can arrive twice, first cached while loading,
 * then fresh.
 */
package app.billing.paywall

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

internal sealed class ProductsState {
    object Loading : ProductsState()
    data class Products(
        val products: List<ProductDataV2>,
        val isLoading: Boolean,
        val isFromCache: Boolean
    ) : ProductsState()

    data class Failure(val message: String?) : ProductsState()
}
