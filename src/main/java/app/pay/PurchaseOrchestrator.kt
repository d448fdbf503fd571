/*
 * Runs the shared steps before any payment channel is used: it shows a loading dialog, checks the
 * session token and subscription state, resolves a channel number, fetches an order for the
 * product, stores it on the request and hands off to PurchaseRouter. A CallbackWrapper sits
 * between the routed channel and the caller. It toasts and hides the dialog for errors and for
 * results other than code 1000, and it sends a code-1000 result through DelayedOrderCheck, which
 * re-queries the order after two seconds. UI work runs on the activity's lifecycleScope.
 */
package app.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import apierror.ApiException
import com.ralbenex.accountservices.moudle.v2.OrderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import purchase.PayCallback
import purchase.PurchaseResult
import purchase.PaymentChannel
import purchase.PurchaseRouter
import purchase.showLoadDialog
import purchase.hideLoadDialog
import purchase.toast
import accountservice.AccountRepository
import account.datameter.AccountSessionManager
import com.blankj.utilcode.util.AppUtils
import com.ralbenex.accountservices.proxy.req.PurchaseReq as Req

class PurchaseOrchestrator : PaymentChannel {

    override val channelId: Int
        get() = 2



    override fun pay(
        activity: ComponentActivity, purchaseReq: Req, callback: PayCallback
    ) {


        Logger.log("purchase  ${purchaseReq.productId}   ${purchaseReq.priceType}")

        activity.lifecycleScope.launch {
            showLoadDialog(activity, purchaseReq)

            // With no token, the caller's confirmRetry decides whether to continue. A false answer
            // hides the dialog and ends with -4.
            val token = AccountSessionManager.getToken()
            // 登录状态有效性校验
            if (token.isNullOrEmpty()) {
                // These token-failure reports go straight to the caller's callback, because the
                // wrapper is only created further down.
                callback.onError(-3, PurchaseResult.PaymentPending().msg)
                toast(activity, purchaseReq, PurchaseResult.PaymentPending().msg)
                if (!callback.confirmRetry(-3, PurchaseResult.PaymentPending().msg).await()) {
                    hideLoadDialog(activity, purchaseReq)
                    callback.onError(-4, PurchaseResult.AccountInvalid().msg)
                    return@launch
                }
            }

            // 服务器未连接
            if (purchaseReq.productDataV2?.productType != 1001 && AccountSessionManager.isSubscribed == true) {
                // Any product whose productDataV2 type is not 1001, including a missing
                // productDataV2, is refused with 1008 while the session is subscribed; an
                // isSubscribed of null or false lets every product through.
                toast(activity, purchaseReq, PurchaseResult.PaymentUnavailable().msg)
                callback.onError(1008, PurchaseResult.PaymentUnavailable().msg)
                hideLoadDialog(activity, purchaseReq)
                return@launch
            }


            val appName = AppUtils.getAppName()


            // A nonzero payType wins, and zero or null falls back to payMethod. For example,
            // payType 0 with payMethod 4 gives channel 5, and payMethod 10 gives 21; an unmapped
            // payMethod leaves the channel null for fetchOrder.
            var _paymentChannel: Int? = purchaseReq.payType?.takeIf { it != 0 }
            if (_paymentChannel == null) {
                _paymentChannel = when (purchaseReq.payMethod) {
                    1 -> 1
                    2 -> 2
                    4 -> 5
                    5 -> 4
                    10 -> 21
                    else -> null
                }
            }

            // This shadows the parameter, so from here on every onError and onResult, including
            // the order-fetch failures below, passes through the wrapper's handling.
            val callback = CallbackWrapper(callback,this@PurchaseOrchestrator , activity , purchaseReq)
            AccountRepository.fetchOrder(purchaseReq.productId, _paymentChannel).run {
                if (isSuccess) {
                    val value = getOrNull()
                    val orderData =value?.data
                    if (orderData != null) {
                        // The order has to be on the request before routing, because channels such
                        // as AlipayPurchaser and the wrapper's code-1000 check both read
                        // orderDataV2.
                        purchaseReq.setOrderDataV2(orderData)
                        callback.onOrder(orderData)

                        PurchaseRouter.instance.pay(activity, purchaseReq, callback)

                    } else {
                        callback.onError(
                            -1, "orderResult.getOrNull() is null"
                        )
                    }
                } else {
                    // An ApiException keeps its server code and message; any other failure is
                    // reported as -1.
                    val exception = exceptionOrNull()
                    if (exception is ApiException) {
                        callback.onError(
                            exception.code, exception.message ?: "orderResult is failure"
                        )
                    } else {
                        callback.onError(
                            -1, "orderResult is failure"
                        )
                    }

                }
            }

        }
    }

    override fun onDestroy() {
        // Only forwards to the router; the orchestrator holds no state of its own.
        PurchaseRouter.instance.onDestroy()
    }
}

class CallbackWrapper(
    private val callback: PayCallback,
    private val orchestrator: PurchaseOrchestrator,
    private val activity: ComponentActivity,
    private val purchaseReq: Req
      ) : PayCallback {
    override fun onResult(purchaseResult: PurchaseResult) {
        // Code 1000 needs both orderNo and outTradeNo before the order is re-checked. A missing
        // order number gives PaymentRejected, and a missing outTradeNo gives OutTradeNoMissing.
        if (purchaseResult.code == 1000) {
            val orderInfo = purchaseReq.orderDataV2
            val orderNo = orderInfo?.orderNo
            if (orderInfo != null && orderNo != null) {
                // The dialog is shown again with a new message to cover the delayed check that
                // follows.
                orchestrator.showLoadDialog(
                    activity, purchaseReq, message = PurchaseResult.NetworkError().msg
                )
                if (orderInfo.outTradeNo == null) {
                    callback.onResult(PurchaseResult.OutTradeNoMissing())
                } else {
                    // Launched on the activity's lifecycleScope, so the two-second wait and the
                    // query stop if the activity is destroyed.
                    activity.lifecycleScope.launch {
                        DelayedOrderCheck(orderNo, callback, orchestrator, activity, purchaseReq, purchaseResult).run()
                    }
                }

            } else {
                callback.onResult(PurchaseResult.PaymentRejected())
            }
        } else {
            orchestrator.toast(activity, purchaseReq, purchaseResult.msg)
            orchestrator.hideLoadDialog(activity, purchaseReq)
            callback.onResult(purchaseResult)
        }
    }

    override fun onError(state: Int, message: String) {
        orchestrator.toast(activity, purchaseReq, message)
        orchestrator.hideLoadDialog(activity, purchaseReq)
        callback.onError(state, message)
    }

    override fun onOrder(orderData: OrderData) {
        callback.onOrder(orderData)
    }

    /**
     * Delegates directly, so the orchestrator's token prompt and any channel asking through the
     * wrapper get their answer from the same caller.
     */
    override suspend fun confirmRetry(code: Int, msg: String?) = callback.confirmRetry(code, msg)
}


class DelayedOrderCheck(
    private val orderNo: String,
    private val callback: PayCallback,
    private val orchestrator: PurchaseOrchestrator,
    private val activity: ComponentActivity,
    private val purchaseReq: Req,
    private val purchaseResult: PurchaseResult
) {

    // 对订单进行二次查询
    suspend fun run() {
        // Waits 2000 ms, then forwards the original purchaseResult only if the lookup by orderNo
        // succeeds with a non-null value; a failed or empty lookup is reported as ProductNotFound.
        delay(2000)
        val orderResult = AccountRepository.fetchUserInfo(orderNo)
        withContext(Dispatchers.Main) {
            if (orderResult.isSuccess) {
                val value = orderResult.getOrNull()

                if (value != null) {

                    callback.onResult(purchaseResult)
                    orchestrator.toast(activity, purchaseReq, PurchaseResult.OrderConfirmed().msg)
                } else {
                    callback.onResult(PurchaseResult.ProductNotFound())
                }
            } else {
                callback.onResult(PurchaseResult.ProductNotFound())
            }

            // Runs on every branch, closing the dialog that CallbackWrapper re-showed before this
            // check.
            orchestrator.hideLoadDialog(activity, purchaseReq)
        }
    }
}
