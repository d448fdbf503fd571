package purchase

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.req.PurchaseReq

/**
 * A way to pay (Alipay, Alipay subscription, ...), registered with PurchaseRouter under its
 * channelId (META-INF/services/purchase.PaymentChannel).
 */
interface PaymentChannel {
    /**
     * Read when the channel is registered with PurchaseRouter; the value is the key the channel is
     * found by.
     */
    val channelId: Int

    fun pay(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PayCallback)

    fun onDestroy()
}
