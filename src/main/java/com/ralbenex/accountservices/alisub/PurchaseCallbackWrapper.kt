/*
 * Sits between PurchaseRouter and the caller's PayCallback for this channel. Code 3005 defers a
 * pay-status check until the activity resumes, and code 1000 starts a check at once with one
 * follow-up allowed. Any other result, and every error, is toasted, closes the loading dialog and
 * is forwarded unchanged.
 */
package com.ralbenex.accountservices.alisub

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.launch
import purchase.PayCallback
import purchase.PurchaseDialogs
import purchase.PurchaseResult

class PurchaseCallbackWrapper(
    val callback: PayCallback,
    val purchase: AliSubPurchase,
    val activity: ComponentActivity,
    val req: PurchaseReq,
) : PayCallback {
    override fun onResult(purchaseResult: PurchaseResult) {

        // Code 3005 waits for the activity to resume before checking the pay status and returns,
        // so the caller is not sent the raw result.
        if (purchaseResult.code == 3005) {

            // The action and the observer refer to each other, so the action is built with a null
            // observer and given the real one once it exists.
            var observer: ResumeDebounceObserver? = null
            val action = DelayedPurchaseCoroutine(callback, observer, purchase, req, activity)
            observer = ResumeDebounceObserver(activity) {
                // this is the coroutine scope launched by the observer, and run checks it for
                // cancellation.
                action.run(this)
            }
            action.observer = observer

            // The dialog stays open while the check waits. addObserver replays lifecycle events up
            // to the current state, so an activity that is already resumed starts the check at
            // once.
            PurchaseDialogs.showLoadDialog(
                purchase, activity, req, msg = PurchaseResult.NetworkError().msg
            )


            // 添加生命周期观察者
            activity.lifecycle.addObserver(observer)
            return
        }

        if (purchaseResult.code == 1000) {
            PurchaseDialogs.showLoadDialog(
                purchase, activity, req, msg = PurchaseResult.NetworkError().msg
            )
            // No observer is passed, so nothing is removed from the lifecycle when this check
            // settles.
            activity.lifecycleScope.launch {
                PurchaseRetryCoroutine(purchase, req, activity, callback).run()
            }
            return
        }

        PurchaseDialogs.toast(purchase, activity, req, purchaseResult.msg)
        PurchaseDialogs.hideLoadDialog(purchase, activity, req)
        callback.onResult(purchaseResult)
    }

    override fun onError(code: Int, errorMsg: String) {
        PurchaseDialogs.toast(purchase, activity, req, errorMsg)
        PurchaseDialogs.hideLoadDialog(purchase, activity, req)
        callback.onError(code, errorMsg)
    }

    /**
     * Orders pass straight through without touching the dialog.
     */
    override fun onOrder(orderData: OrderData) {
        callback.onOrder(orderData)
    }
}
