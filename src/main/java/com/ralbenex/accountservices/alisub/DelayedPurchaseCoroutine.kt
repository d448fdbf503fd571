/*
 * Holds the state for one delayed pay-status check started by an activity resume. It reports
 * NetworkError as a progress result and waits 500 ms so that ResumeDebounceObserver can cancel it.
 * It then calls purchaseInternal with the observer, so the observer is removed once a result is
 * settled.
 */
package com.ralbenex.accountservices.alisub

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import purchase.PayCallback
import purchase.PurchaseResult
import account.datameter.AccountSessionManager

/**
 * observer is a var because the wrapper builds this object before the observer exists and assigns
 * it afterwards; while it stays null, run makes no check.
 */
class DelayedPurchaseCoroutine(
    val callback: PayCallback,
    var observer: DefaultLifecycleObserver?,
    val purchase: AliSubPurchase,
    val req: PurchaseReq,
    val activity: ComponentActivity
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            callback.onResult(PurchaseResult.NetworkError())
            delay(500)
            // Cancellation during the delay or at this point throws, and the catch below swallows
            // it like any other exception.
            scope.ensureActive()

            // 检查是否还有有效的 token 和流程
            if (AccountSessionManager.getToken() != null) {
                observer?.let { obs ->
                    // 调用具体的处理逻辑
                    purchase.purchaseInternal(true, req, activity, callback, obs)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
