/*
 * Builds a payment request for a membership product, chooses a payment method, launches the
 * purchase and reports its progress as a flow of PurchaseState values. purchaseAsFlow assembles a
 * PurchaseReq on Dispatchers.Default from the product and the account's pay switches, and asks the
 * caller to choose only when both Alipay and WeChat are enabled and remote config gives no answer.
 * runPurchase then hands the request to PurchaseOrchestrator on the main thread, and a PayCallback
 * turns results, errors and retry prompts into emitted states. The activity is held weakly and
 * checked before use, and PurchaseRouter is torn down on the main thread when a launched flow
 * closes or dispose is called.
 */
package com.ralbenex.accountservices.logic.compose.mem

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import logging.Logger
import com.ralbenex.analytics.buriedpoint.BuriedPointFactory
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import account.datameter.AccountSessionManager
import dialogs.DialogHelper
import app.pay.PurchaseOrchestrator
import purchase.PayCallback
import purchase.PurchaseResult
import purchase.PurchaseRouter

class MemberPurchase(
    activity: ComponentActivity,
) {

    /**
     * Held weakly so this object does not keep a finished activity alive; after dispose clears it,
     * reportOnVerify returns null.
     */
    private val activityRef = WeakReference(activity)

    private val mainHandler = Handler(Looper.getMainLooper())

    private val uniteCoordinator = AccountConfig.getInstance().getCoordinatorFactory().create(activity)

    /**
     * Returns the activity only while it is still referenced and neither finishing nor destroyed;
     * null tells callers to skip the dialog or, in runPurchase, to fail the launch.
     */
    private fun reportOnVerify(): ComponentActivity? {
        val activity = activityRef.get() ?: return null
        if (activity.isFinishing || activity.isDestroyed) return null
        return activity
    }

    fun onReady() = Unit

    /**
     * 以流的形式发起购买。
     *
     * 无法根据账号开关与商品信息确定支付方式时，由 [choosePaymentMethod] 挂起选择支付方式，返回 0 表示未选择。
     */
    fun purchaseAsFlow(
        product: ProductDataV2,
        choosePaymentMethod: suspend (ProductDataV2) -> Int,
    ): Flow<PurchaseState> = channelFlow {
        // Set only just before runPurchase, so awaitClose tears down PurchaseRouter only for flows
        // that reached the launch, not for those ending in Idle or a build failure.
        val done = AtomicBoolean(false)
        try {
            // A null result means the caller declined to choose a method, which makes the flow
            // emit Idle and close.
            val req = withContext(Dispatchers.Default) {
                val coordinator = AccountConfig.getInstance().getPaySwitches()
                val req = PurchaseReq()
                req.setShowLoadDialog(true)
                req.setShowToast(true)
                req.setProductDataV2(product)
                product.pid?.let { req.setProductId(it.toInt().toString()) }
                req.setProductName("${product.subject}-${product.title}")
                req.setProductPrice(product.price)
                // Example: productType 1201 gives priceType 1, 1101 gives 2, and 1001, 1002 or any
                // other type gives 0.
                val priceType = when {
                    product.productType == 1001 || product.productType == 1002 -> 0
                    product.productType == 1201 -> 1
                    product.productType == 1101 -> 2
                    else -> 0
                }
                req.setPriceType(priceType)
                product.payType?.let { req.setPayType(it.toInt()) }

                // The first matching branch decides the method: international, overseas, Huawei,
                // payType 12, Ali and Wx together, all-pay, bill-pay, then Ali or Wx alone; if
                // none match, setPayMethod is never called. For example, an overseas account
                // buying type 1201 with AU Pay enabled gets 10, while type 1001 or 1101 always
                // gets 7.
                if (coordinator.isInternational()) {
                    req.setPayMethod(9)
                }
                else if (coordinator.isOverseas()) {
                    if (product.productType == 1101 || product.productType == 1001) {
                        req.setPayMethod(7)
                    } else if (coordinator.isAuPayEnabled()) {
                        req.setPayMethod(10)
                    } else {
                        req.setPayMethod(7)
                    }
                }
                else if(coordinator.isHuawei()){
                    req.setPayMethod(3)
                }
                else if (product.payType == 12) {
                    req.setPayMethod(8)
                }
                // 支付宝与微信都可用时，先看远程配置，否则交给调用方选择
                else if (coordinator.isAliPayEnabled() && coordinator.isWxPayEnabled()) {
                    // Only types 1001 and 1002 consult consumeUmengPayType; "wx" gives 2, "ali"
                    // gives 1, and a null config or any other value falls through to
                    // choosePaymentMethod.
                    if (product.productType == 1001 || product.productType == 1002) {
                        when (AccountConfig.getInstance().getRemoteConfig()?.consumeUmengPayType) {
                            "wx" -> {
                                req.setPayMethod(2)
                                return@withContext req
                            }
                            "ali" -> {
                                req.setPayMethod(1)
                                return@withContext req
                            }
                        }
                    }
                    // Suspends until the caller answers; 0 aborts the build, and any other value
                    // is used as the method unchanged.
                    val method = choosePaymentMethod(product)
                    if (method == 0) {
                        Logger.d("no choose method")
                        return@withContext null
                    }
                    req.setPayMethod(method)
                }
                else if (coordinator.isAllPayEnabled()) {
                    req.setPayMethod(4)
                }
                else if (coordinator.isBillPayEnabled()) {
                    req.setPayMethod(5)
                }
                else if (coordinator.isAliPayEnabled()) {
                    req.setPayMethod(1)
                } else if (coordinator.isWxPayEnabled()) {
                    req.setPayMethod(2)
                }
                req
            }
            if (req == null) {
                trySend(PurchaseState.Idle)
                close()
            } else {
                // Callbacks push states with trySend, which never suspends, so they can run on any
                // thread; sends after close() fail without effect.
                val callback = object : PayCallback {
                    override fun onResult(purchaseResult: PurchaseResult) {
                        when (purchaseResult.code) {
                            1000,
                            -> {
                                BuriedPointFactory.get()
                                    .reportPayEvent()
                            }
                            3001 -> {
                                BuriedPointFactory.get()
                                    .reportPayEvent()
                            }
                            else -> Unit
                        }
                        // Every result is emitted, but codes 1006 and 2005 leave the flow open so
                        // later callbacks can still send.
                        trySend(PurchaseState.Completed(product, purchaseResult))
                        if (purchaseResult.code != 1006 &&
                            purchaseResult.code != 2005
                        ) {
                            close()
                        }
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        // Code -3 is not reported here; it is routed through confirmRetry to
                        // DialogHelper, and the flow stays open.
                        if (code != -3) {
                            trySend(PurchaseState.OrderFailed(code, errorMsg))
                            close()
                        }
                    }

                    override fun onOrder(orderData: OrderData) {
                        // A missing user number, order number or subject is reported as the
                        // literal string "null".
                        BuriedPointFactory.get().reportOrderCreated(
                            AccountSessionManager.getUserNO() ?: "null",
                            orderData.orderNo ?: "null",
                            product.subject ?: "null",
                            product.price.toString()
                        )
                    }

                    override suspend fun confirmRetry(code: Int, errorMsg: String?): Deferred<Boolean> {
                        return when (code) {
                            -3 -> {
                                // With no live activity the retry is answered false without a
                                // dialog; otherwise the dialog's Deferred decides.
                                val activity = reportOnVerify() ?: return CompletableDeferred(false)
                                DialogHelper.showCancelDialog(activity)
                            }
                            else -> {
                                // Other codes surface the message as Message2, empty if null, then
                                // defer to the interface's default confirmRetry.
                                trySend(PurchaseState.Message2(errorMsg.orEmpty()))
                                super.confirmRetry(code, errorMsg)
                            }
                        }
                    }
                }
                // Marked before launching so that a failure inside runPurchase still triggers
                // router teardown when the flow closes.
                done.set(true)
                runPurchase(req, callback)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            trySend(PurchaseState.LaunchFailed(e.message))
            close()
        }
        // Suspends until a callback or error path calls close() or the collector cancels; only
        // then does teardown run.
        awaitClose {
            if (done.get()) destroyOnMainThread()
        }
    }

    fun reportEvent(productId: String?) = Unit

    fun reportSubject(subject: String) = Unit

    fun reportBackType(backType: String) = Unit

    /**
     * After this, a new purchase fails in runPurchase with IllegalStateException, which
     * purchaseAsFlow reports as LaunchFailed.
     */
    fun dispose() {
        destroyOnMainThread()
        activityRef.clear()
    }

    private fun destroyOnMainThread() {
        val block = {
            PurchaseRouter.instance.onDestroy()
        }
        // Runs inline when already on the main thread and posts otherwise, so
        // PurchaseRouter.onDestroy always executes on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    private suspend fun runPurchase(req: PurchaseReq, callback: PayCallback) {
        // Fails before switching threads if the page is gone; Main.immediate skips a redispatch
        // when the caller is already on the main thread.
        val activity = reportOnVerify() ?: throw IllegalStateException("会员页面已销毁")
        withContext(Dispatchers.Main.immediate) {
            PurchaseOrchestrator().pay(activity, req, callback)
        }
    }

}
