/*
 * Turns one product query into a cold stream of load states: Loading first, then optionally a
 * non-empty cached list marked as still loading, then the fetched list or a Failure. Repository
 * work runs on the IO dispatcher, and cancellation is rethrown so collectors stop normally.
 */
package app.billing.paywall

import com.ralbenex.accountservices.proxy.req.ProductQueryReq
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import repository.ProductRepository

internal class ProductFlowSource {
    fun productsFlow(request: ProductQueryReq): Flow<ProductsState> {
        return flow {
            // This is emitted before any repository call, so collectors can show progress at once.
            emit(ProductsState.Loading)
            try {
                if (request.showLoadDialog) {
                    // Show cached products first while the fresh list is loading
                    val cachedProducts =
                        ProductRepository.getCachedProducts(request.payType, request.productsClass, request.productIdsString)
                            ?.takeIf { it.isNotEmpty() }
                    // An empty or missing cache is skipped rather than shown as an empty list.
                    if (cachedProducts != null) {
                        emit(
                            ProductsState.Products(
                                products = cachedProducts,
                                isLoading = true,
                                isFromCache = true
                            )
                        )
                    }
                }
                ProductRepository.fetchProducts(request).fold(
                    onSuccess = { products ->
                        emit(
                            ProductsState.Products(
                                products = products ?: emptyList(),
                                isLoading = false,
                                isFromCache = false
                            )
                        )
                    },
                    onFailure = { throwable ->
                        emit(ProductsState.Failure(throwable.message))
                    }
                )
            } catch (exception: CancellationException) {
                // Rethrowing keeps coroutine cancellation from being reported as a Failure.
                throw exception
            } catch (exception: Exception) {
                emit(ProductsState.Failure(exception.message))
            }
        }.flowOn(Dispatchers.IO)
    }
}
