/*
 * Fixed English texts for purchase results, one function each, plus combine, which appends a
 * native text after a space. For example, combine("Payment cancelled", "by the user") gives
 * "Payment cancelled by the user", while a null or empty text returns the label alone.
 */
package purchase

/**
 * The local label of each purchase result; the native library may add its own text (combine).
 */
internal object FailureLabels {
    /**
     * Each function returns the same literal on every call; the text, not the function's name, is
     * what the user reads, e.g. receiptInvalid() returns "Subscribed".
     */
    fun otherFailure() = "Purchase failed"
    fun aborted() = "No payment method is set up for this purchase"
    fun riskBlocked() = "The payment was blocked"
    fun paymentRejected() = "The order was not found, please try again"
    fun paymentPending() = "Please sign in first"
    fun paymentDuplicated() = "Please do not repeat the operation"
    fun orderClosed() = "The payment failed"
    fun orderNotFound() = "The order could not be created"
    fun productNotFound() = "The payment could not be confirmed"
    fun channelUnsupported() = "The payment information is missing"
    fun notInstalled() = "Sign-in cancelled"
    fun accountInvalid() = "Sign-in cancelled, the purchase needs an account"
    fun paymentTimeout() = "Paid, confirming with the server"
    fun paymentUnavailable() = "You are already a member"
    fun networkError() = "Confirming the payment"
    fun userCancelled() = "Payment cancelled"
    fun serviceMaintenance() = "The service is under maintenance"
    fun refundRequired() = "Please return to the app after signing the agreement"
    fun receiptInvalid() = "Subscribed"
    fun receiptPending() = "The subscription is not confirmed yet"
    fun orderDataMissing() = "The order is missing"
    fun outTradeNoMissing() = "The trade number is missing"
    fun orderConfirmed() = "Purchase successful"
}

/** The label, followed by the native text when there is one. */
internal fun combine(label: String, text: String?): String = if (text.isNullOrEmpty()) label else "$label $text"
