/*
 * Closed set of purchase outcomes. Each subclass fixes a numeric code and builds its message with
 * combine from a FailureLabels entry and JniLib.getMsg for that same code. Only OtherFailure
 * accepts a custom message. Only PaymentTimeout, PaymentUnavailable, NetworkError, ReceiptInvalid
 * and OrderConfirmed can carry a PurchaseContext; the rest always have null data.
 */
package purchase

import com.ralbenex.accountservices.JniLib

/**
 * Each of the 23 subclasses uses a distinct code, so the code alone maps back to the subclass.
 */
sealed class PurchaseResult(
    val code: Int,
    val msg: String = "",
    val data: PurchaseContext? = null,
) {
    /**
     * The data field is printed under the name purchaseResultData.
     */
    override fun toString(): String = "PurchaseResult(code=$code, msg=$msg, purchaseResultData=$data)"

    /**
     * The default message is evaluated only when msg is omitted, so a caller-supplied message
     * skips both lookups.
     */
    class OtherFailure(msg: String = combine(FailureLabels.otherFailure(), JniLib.getMsg(-1))) : PurchaseResult(-1, msg)

    /**
     * PurchaseRouter returns this result when no channel is registered for the request's pay
     * method.
     */
    class Aborted : PurchaseResult(-2, combine(FailureLabels.aborted(), JniLib.getMsg(-2)))

    class RiskBlocked     : PurchaseResult(2008, combine(FailureLabels.riskBlocked(),     JniLib.getMsg(2008)))

    class PaymentRejected : PurchaseResult(-3,   combine(FailureLabels.paymentRejected(), JniLib.getMsg(-3)))

    class PaymentPending  : PurchaseResult(1002, combine(FailureLabels.paymentPending(),  JniLib.getMsg(1002)))

    class PaymentDuplicated : PurchaseResult(2009, combine(FailureLabels.paymentDuplicated(), JniLib.getMsg(2009)))

    class OrderClosed     : PurchaseResult(2004, combine(FailureLabels.orderClosed(),     JniLib.getMsg(2004)))

    class OrderNotFound   : PurchaseResult(3003, combine(FailureLabels.orderNotFound(),   JniLib.getMsg(3003)))

    class ProductNotFound : PurchaseResult(2011, combine(FailureLabels.productNotFound(), JniLib.getMsg(2011)))

    class ChannelUnsupported : PurchaseResult(2010, combine(FailureLabels.channelUnsupported(), JniLib.getMsg(2010)))

    class NotInstalled : PurchaseResult(-4, combine(FailureLabels.notInstalled(), JniLib.getMsg(-4)))

    class AccountInvalid  : PurchaseResult(2007, combine(FailureLabels.accountInvalid(),  JniLib.getMsg(2007)))

    class PaymentTimeout(data: PurchaseContext? = null) :
        PurchaseResult(1000, combine(FailureLabels.paymentTimeout(), JniLib.getMsg(1000)), data)

    class PaymentUnavailable(data: PurchaseContext? = null) :
        PurchaseResult(1008, combine(FailureLabels.paymentUnavailable(), JniLib.getMsg(1008)), data)

    class NetworkError(data: PurchaseContext? = null) :
        PurchaseResult(2005, combine(FailureLabels.networkError(), JniLib.getMsg(2005)), data)

    class UserCancelled   : PurchaseResult(1001, combine(FailureLabels.userCancelled(),    JniLib.getMsg(1001)))

    class ServiceMaintenance : PurchaseResult(9898, combine(FailureLabels.serviceMaintenance(), JniLib.getMsg(9898)))

    class RefundRequired  : PurchaseResult(3005, combine(FailureLabels.refundRequired(),  JniLib.getMsg(3005)))

    class ReceiptInvalid(data: PurchaseContext? = null) :
        PurchaseResult(3001, combine(FailureLabels.receiptInvalid(), JniLib.getMsg(3001)), data)

    class ReceiptPending  : PurchaseResult(3002, combine(FailureLabels.receiptPending(),  JniLib.getMsg(3002)))

    class OrderDataMissing : PurchaseResult(3004, combine(FailureLabels.orderDataMissing(), JniLib.getMsg(3004)))

    class OutTradeNoMissing : PurchaseResult(3006, combine(FailureLabels.outTradeNoMissing(), JniLib.getMsg(3006)))

    /**
     * The payment provider reported the order paid; the server's confirmation follows.
     */
    class OrderConfirmed(data: PurchaseContext? = null) :
        PurchaseResult(0, combine(FailureLabels.orderConfirmed(), JniLib.getMsg(0)), data)
}
