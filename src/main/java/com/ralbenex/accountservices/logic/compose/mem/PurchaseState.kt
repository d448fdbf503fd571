/*
 * Lists, as a sealed hierarchy, every state a purchase flow can be in, so an exhaustive when must
 * handle each of the six cases.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import purchase.PurchaseResult

/** 购买流程的状态，包含启动失败、订单失败等分支。 */
sealed class PurchaseState {
    object Idle : PurchaseState()
    object Cancelled : PurchaseState()
    data class Message2(val message: String) : PurchaseState()
    data class Completed(val product: ProductDataV2, val result: PurchaseResult) : PurchaseState()
    /**
     * The message is nullable, so anything displaying it needs fallback text.
     */
    data class LaunchFailed(val message: String?) : PurchaseState()
    data class OrderFailed(val code: Int, val message: String) : PurchaseState()
}
