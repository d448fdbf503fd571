/*
 * Runs an immediate pay-status check that allows one follow-up query, used for result code 1000,
 * with no resume observer to remove.
 */
package com.ralbenex.accountservices.alisub

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import purchase.PayCallback

class PurchaseRetryCoroutine(
    val purchase: AliSubPurchase,
    val req: PurchaseReq,
    val activity: ComponentActivity,
    val callback: PayCallback
) {

    suspend fun run() {
        purchase.purchaseInternal(true, req, activity, callback)
    }
}
