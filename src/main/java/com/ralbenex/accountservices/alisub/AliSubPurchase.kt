/*
 * Runs the payment channel with id 32 as a coroutine on the activity's lifecycle scope. pay checks
 * the session token and the subscription flag, fetches an order for the product, stores it on the
 * request and hands off to PurchaseRouter through a PurchaseCallbackWrapper. That wrapper later
 * reaches purchaseInternal, either directly or through the retry and resume-driven coroutines, and
 * purchaseInternal queries the pay status and turns it into a final PurchaseResult. The loading
 * dialog opened at the start of pay is hidden on the ending paths, and any resume observer passed
 * in is removed there so the check does not run again.
 */
package com.ralbenex.accountservices.alisub

import accountservice.AccountRepository
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import purchase.PaymentChannel
import purchase.PayCallback
import purchase.PurchaseDialogs
import purchase.PurchaseResult
import purchase.PurchaseRouter
import account.datameter.AccountSessionManager

class AliSubPurchase : PaymentChannel {

    override val channelId: Int
        get() = 32

    /**
     * Every outcome reaches the caller through finalCallback, with the error codes -3, -4, 1008
     * and 2007 passed on as they stand.
     */
    override fun pay(activity: ComponentActivity, purchaseReq: PurchaseReq, finalCallback: PayCallback) {
        activity.lifecycleScope.launch {

            PurchaseDialogs.showLoadDialog(this@AliSubPurchase, activity, purchaseReq)

            val token = AccountSessionManager.getToken()
            // A null or empty token reports -3 first, then asks the caller through confirmRetry
            // whether to go on. A true answer falls through to the checks below with the token
            // unchanged.
            if (token.isNullOrEmpty()) {
                val mr = PurchaseResult.PaymentRejected()
                finalCallback.onError(-3, mr.msg)
                PurchaseDialogs.toast(this@AliSubPurchase, activity, purchaseReq, mr.msg)
                val onInterrupt = finalCallback.confirmRetry(-3, mr.msg)
                val await = onInterrupt.await()
                // A false answer closes the dialog and ends the flow with -4.
                if (!await) {
                    PurchaseDialogs.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
                    finalCallback.onError(-4, PurchaseResult.NotInstalled().msg)
                    return@launch
                }
            }

            // Comparing with true treats a null flag as not subscribed.
            if (AccountSessionManager.isSubscribed == true) {
                PurchaseDialogs.toast(
                    this@AliSubPurchase,
                    activity,
                    purchaseReq,
                    PurchaseResult.PaymentUnavailable().msg
                )
                finalCallback.onError(1008, PurchaseResult.PaymentUnavailable().msg)
                PurchaseDialogs.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
                return@launch
            }

            // Wraps finalCallback so that router results pass through the 3005 and 1000 handling
            // before they reach the caller.
            val purchaseCallback = PurchaseCallbackWrapper(
                finalCallback, this@AliSubPurchase,
                activity, purchaseReq
            )
            val productId = purchaseReq.productId
            val queryOrder = AccountRepository.fetchOrder(productId)
            if (queryOrder.isSuccess) {
                // A successful fetch with no data still reports 2007, with an empty message when
                // no exception is held.
                val v2 = queryOrder.getOrNull()?.data
                if (v2 != null) {
                    // The order is stored on the request before routing because purchaseInternal
                    // later reads its signType.
                    purchaseReq.setOrderDataV2(v2)
                    finalCallback.onOrder(v2)
                    PurchaseRouter.instance.pay(activity, purchaseReq, purchaseCallback)
                } else {
                    finalCallback.onError(2007, queryOrder.exceptionOrNull()?.message ?: "")
                }
            } else {
                val msg = queryOrder.exceptionOrNull()?.message ?: ""
                finalCallback.onError(2007, msg)
                PurchaseDialogs.toast(this@AliSubPurchase, activity, purchaseReq, msg)
                PurchaseDialogs.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
            }
        }
    }

    // Checks the pay status; when isNext is set and nothing is settled yet, checks once more after a second.
    suspend fun purchaseInternal(
        isNext: Boolean, purchaseReq: PurchaseReq,
        activity: ComponentActivity, finalCallback: PayCallback,
        resumeObserver: DefaultLifecycleObserver? = null
    ) {
        val productId = purchaseReq.productId
        val queryPayStatus = AccountRepository.queryPayStatus(productId)
        val result = queryPayStatus.getOrNull()?.data
        // A normal subscription state is checked before the sign type. Each settled branch closes
        // the dialog and removes resumeObserver so a later resume does not query again.
        if (result?.isAliSubStateNormal() == true) {
            PurchaseDialogs.toast(this@AliSubPurchase, activity, purchaseReq, PurchaseResult.ReceiptInvalid().msg)
            finalCallback.onResult(PurchaseResult.ReceiptInvalid())
            PurchaseDialogs.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
            resumeObserver?.let { activity.lifecycle.removeObserver(it) }
            return
        } else if (result != null && purchaseReq.orderDataV2?.signType == "pay-to-sign") {
            PurchaseDialogs.toast(this@AliSubPurchase, activity, purchaseReq, PurchaseResult.PaymentTimeout().msg)
            PurchaseDialogs.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
            finalCallback.onResult(PurchaseResult.PaymentTimeout())
            resumeObserver?.let { activity.lifecycle.removeObserver(it) }
            return
        }

        // Reached when the status is null or neither case applies, and with isNext false this is
        // the final answer.
        if (!isNext) {
            PurchaseDialogs.toast(this@AliSubPurchase, activity, purchaseReq, PurchaseResult.OrderNotFound().msg)
            finalCallback.onResult(PurchaseResult.OrderNotFound())
            PurchaseDialogs.hideLoadDialog(this@AliSubPurchase, activity, purchaseReq)
            resumeObserver?.let { activity.lifecycle.removeObserver(it) }
            return
        } else {
            // The recursive call passes false, so each call with isNext true makes at most two
            // status queries. For example, ReceiptPending is reported at 0 ms, then OrderNotFound
            // or a settled result follows after 1000 ms.
            finalCallback.onResult(PurchaseResult.ReceiptPending())
            delay(1000)
            purchaseInternal(false, purchaseReq, activity, finalCallback, resumeObserver)
        }
    }

    /**
     * Releases the router's resources when this channel is destroyed.
     */
    override fun onDestroy() {
        PurchaseRouter.instance.onDestroy()
    }
}
