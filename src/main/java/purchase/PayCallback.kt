package purchase

import com.ralbenex.accountservices.moudle.v2.OrderData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * What a purchase tells its caller: the order once created, errors on the way, the final result,
 * and (confirmRetry) a question whether to go on after a problem such as a missing sign-in; the
 * default answer is no.
 */
interface PayCallback {
    fun onResult(purchaseResult: PurchaseResult)

    fun onError(code: Int, msg: String)

    fun onOrder(orderData: OrderData) {}

    /**
     * Returns a deferred that is already complete, so an awaiting caller goes on at once with
     * false unless an implementation overrides this.
     */
    suspend fun confirmRetry(code: Int, msg: String?): Deferred<Boolean> = CompletableDeferred(false)
}
