/*
 * Queries all subscriptions through SubscriptionManager when invoked as a suspending function.
 */
package com.ralbenex.accountservices.logic.purchase

class RestorePurchasesAction {
    suspend operator fun invoke() = SubscriptionManager.queryAllSubscriptions()
}
