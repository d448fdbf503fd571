/*
 * Starts an Alipay payment from the order data already attached to a purchase request and reports
 * the outcome through the given callback. pay picks a route from the order's signType:
 * "sign-to-pay" hands signInfo to the Alipay app through a URI intent, while "pay-to-sign" and a
 * null signType pass signInfo or payInfo to the SDK's PayTask. The PayTask route blocks, so it
 * runs on the IO dispatcher and then maps the resultStatus string to a PurchaseResult on the main
 * thread.
 */
package app.pay

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.PayCallback
import purchase.PaymentChannel
import purchase.PurchaseContext
import purchase.PurchaseResult
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class AlipayPurchaser : PaymentChannel {

    override val channelId = 1

    /**
     * orderDataV2 must be set on the request beforehand; if it is null, pay ends at once with
     * OrderDataMissing and nothing is launched.
     */
    override fun pay(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PayCallback) {
        val orderData = purchaseReq.orderDataV2 ?: run {
            callback.onResult(PurchaseResult.OrderDataMissing())
            return
        }

        // Each branch reports ChannelUnsupported when its string is null; the "pay-to-sign" branch
        // feeds signInfo to PayTask, while the null branch feeds payInfo.
        when (orderData.signType) {
            "sign-to-pay" -> {
                val signInfo = orderData.signInfo
                if (signInfo != null) {
                    openAlipayScheme(activity, purchaseReq, signInfo, callback)
                } else {
                    callback.onResult(PurchaseResult.ChannelUnsupported())
                }
            }

            "pay-to-sign" -> {
                val signInfo = orderData.signInfo
                if (signInfo != null) {
                    payWithPayInfo(activity, purchaseReq, orderData, signInfo, callback)
                } else {

                    callback.onResult(PurchaseResult.ChannelUnsupported())
                }
            }

            null -> {
                val payInfo = orderData.payInfo
                if (payInfo != null) {
                    payWithPayInfo(activity, purchaseReq, orderData, payInfo, callback)
                } else {
                    callback.onResult(PurchaseResult.ChannelUnsupported())
                }
            }

        }
    }

    fun payWithPayInfo(
        activity: ComponentActivity,
        purchaseReq: PurchaseReq,
        orderData: OrderData,
        payInfo: String,
        callback: PayCallback
    ) {
        // Bound to the activity's lifecycleScope, so if the activity is destroyed the switch back
        // to Main is cancelled and the callback may never fire.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val payTask = PayTask(activity)
            payTask.payV2(payInfo, true).let {
                // 在主线程回调支付结果
                withContext(Dispatchers.Main) {
                    // The map value is turned into a string, so a missing key becomes "null"; for
                    // example, "6001" becomes UserCancelled and "9000" becomes OrderConfirmed.
                    when (it["resultStatus"].toString()) {
                        "4000" -> callback.onResult(PurchaseResult.OtherFailure("4000"))
                        "4001" -> callback.onResult(PurchaseResult.OrderClosed())
                        "5000" -> callback.onResult(PurchaseResult.PaymentDuplicated())
                        "6001" -> callback.onResult(PurchaseResult.UserCancelled())
                        "8000" -> callback.onResult(PurchaseResult.NetworkError())
                        "9000" -> {
                            // The request is stored on the order before both are wrapped in a
                            // PurchaseContext, so holders of the order can also reach the request.
                            orderData.purchaseReq = purchaseReq
                            callback.onResult(
                                PurchaseResult.OrderConfirmed(
                                    PurchaseContext(
                                        purchaseReq, orderData = orderData
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * signInfo is URL-encoded as UTF-8 into the sign_params query parameter and opened with
     * ACTION_VIEW; the callback fires as soon as startActivity returns, not when the Alipay app
     * finishes.
     */
    fun openAlipayScheme(
        activity: ComponentActivity, purchaseReq: PurchaseReq, signInfo: String, callback: PayCallback
    ) {
        try {
            val scheme = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=${
                URLEncoder.encode(signInfo, "utf-8")
            }"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
            activity.startActivity(intent)
            callback.onResult(PurchaseResult.RefundRequired())
        } catch (e: UnsupportedEncodingException) {
            callback.onResult(
                PurchaseResult.OtherFailure(
                    e.message ?: "UnsupportedEncodingException"
                )
            )
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles the alipays URI, and reported as OrderClosed
            // rather than a generic failure.
            e.printStackTrace()
            callback.onResult(PurchaseResult.OrderClosed())
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onResult(PurchaseResult.OtherFailure(e.message ?: "fail"))
        }
    }

    override fun onDestroy() {}
}
