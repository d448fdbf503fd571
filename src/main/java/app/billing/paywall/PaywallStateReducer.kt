/*
 * Declares overridable hooks for shaping paywall state, each with an inert default: lookups return
 * null, checks return false, the product list passes through unchanged and the request is left
 * alone.
 */
package app.billing.paywall

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductQueryReq

interface PaywallStateReducer {
    fun withProducts(
        currentState: PaywallUiState,
        products: List<ProductDataV2>
    ): PaywallUiState? = null

    /**
     * By default this reads the state's derived selection.
     */
    fun selectedProductOf(state: PaywallUiState): ProductDataV2? = state.selectedProduct

    fun shouldSelect(
        index: Int,
        product: ProductDataV2?,
        currentState: PaywallUiState
    ): Boolean = false

    fun indexOf(product: ProductDataV2): Int? = null

    fun updateProductData(products: List<ProductDataV2>): List<ProductDataV2> = products

    fun updateProductInfoReq(request: ProductQueryReq) = Unit

    fun canRestore(): Boolean = false
}
