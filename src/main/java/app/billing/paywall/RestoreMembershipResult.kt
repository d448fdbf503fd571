/*
 * Outcome of a restore request; the message may be null.
 */
package app.billing.paywall

data class RestoreMembershipResult(
    val success: Boolean,
    val message: String?
)
