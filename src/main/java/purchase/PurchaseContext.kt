/*
 * Open holder for the request, payment data and order data that a purchase result may carry.
 */
package purchase

import com.ralbenex.accountservices.moudle.PayOrderData
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq

open class PurchaseContext(
    val request: PurchaseReq? = null,
    val payData: PayOrderData? = null,
    val orderData: OrderData? = null,
)
