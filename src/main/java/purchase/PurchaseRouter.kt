/*
 * Sends purchases to the PaymentChannel implementations that ServiceLoaderUtil loads in the lazily
 * created singleton's init. The channels are indexed by channelId in a shared SparseArray, and
 * each one sets its bit in moduleConfig.moduleMask. pay picks the channel by pay method and
 * remembers it for onDestroy.
 */
package purchase

import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import config.ModuleConfig
import logging.Logger
import util.ServiceLoaderUtil

internal class PurchaseRouter : PaymentChannel {

    override val channelId: Int
        get() = 0

    companion object {
        val instance: PurchaseRouter by lazy { PurchaseRouter() }
        private val proxies = SparseArray<PaymentChannel>()
        val moduleConfig = ModuleConfig()
    }

    init {
        // The channels listed in META-INF/services/purchase.PaymentChannel
        for (channel in ServiceLoaderUtil.load(PaymentChannel::class.java)) {
            register(channel, moduleConfig)
        }
    }

    private var payMethod = 0

    override fun pay(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PayCallback) {
        // 支付方式 8 交由 1 对应的渠道处理
        val payMethod = if (purchaseReq.payMethod == 8) {
            1
        } else {
            purchaseReq.payMethod
        }
        Logger.debug("purchaseReq = $payMethod  ${proxies[payMethod]}")
        proxies[payMethod]?.run {
            pay(activity, purchaseReq, callback)
            // This is recorded only when a channel was found, so onDestroy reaches the last
            // channel that handled a pay.
            this@PurchaseRouter.payMethod = payMethod
        } ?: run {
            callback.onResult(PurchaseResult.Aborted())
        }
    }
    
    fun register(proxy: PaymentChannel, moduleConfig: ModuleConfig) {
        proxies.put(proxy.channelId, proxy)
        // Example: channelId 3 ORs in 1 shl 3 = 8, and bits set by earlier channels are kept.
        moduleConfig.moduleMask = (moduleConfig.moduleMask or (1 shl proxy.channelId))
    }

    override fun onDestroy() {
        proxies[payMethod]?.onDestroy()
    }
}
