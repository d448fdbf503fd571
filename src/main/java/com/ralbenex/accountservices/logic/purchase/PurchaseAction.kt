/*
 * Runs subscription verification for the held item when invoked, suspending until
 * SubscriptionManager returns.
 */
package com.ralbenex.accountservices.logic.purchase

class PurchaseAction(private val item: SubscriptionManager.SubscriptionItem) {

    suspend operator fun invoke() = SubscriptionManager.verifySubscription(item)
}
