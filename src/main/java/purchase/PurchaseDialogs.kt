/*
 * Extension functions on PaymentChannel that show or hide a loading dialog, or show a toast, for a
 * purchase. Each one looks up the helper for the activity through DialogHelperProvider. Each acts
 * only when the matching PurchaseReq flag is set and logs at info level when it is not.
 * PurchaseDialogs offers the same three calls with the channel passed in explicitly.
 */
package purchase

import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import dialog.DialogHelperProvider
import logging.Logger

internal fun PaymentChannel.hideLoadDialog(activity: ComponentActivity, purchaseReq: PurchaseReq) {
    val helper = DialogHelperProvider.helperFor(activity)
    // Hiding checks the same showLoadDialog flag as showing, so a request with the flag cleared
    // neither shows nor hides the dialog.
    if (purchaseReq.showLoadDialog) {
        if (helper != null) {
            helper.hideLoad()
        } else {
            // With the flag set but no helper for this activity, the call only logs a warning.
            Logger.warn("hideLoadDialog: onLoadDialogToastOwner is null ,but purchaseReq.getShowLoadDialog() is true")
        }
    } else {
        Logger.info("IPurchase", "hideLoadDialog: purchaseReq.getShowLoadDialog() is false")
    }
}

internal fun PaymentChannel.showLoadDialog(
    activity: ComponentActivity,
    purchaseReq: PurchaseReq,
    cancelable: Boolean = true,
    delay: Long = 0,
    message: String? = null,
) {
    val helper = DialogHelperProvider.helperFor(activity)
    if (purchaseReq.showLoadDialog) {
        if (helper != null) {
            // message may be null; cancelable and delay default to true and 0 and go to showLoad
            // unchanged.
            helper.showLoad(message, cancelable, delay)
        } else {
            Logger.warn("showLoadDialog: onLoadDialogToastOwner is null ,but purchaseReq.getShowLoadDialog() is true")
        }
    } else {
        Logger.info("IPurchase", "showLoadDialog: purchaseReq.getShowLoadDialog() is false")
    }
}

internal fun PaymentChannel.toast(activity: ComponentActivity, purchaseReq: PurchaseReq, message: String?) {
    val helper = DialogHelperProvider.helperFor(activity)
    if (purchaseReq.showToast) {
        // A null message is dropped silently, with no log, even when showToast is true.
        if (message != null) {
            // The warning is logged in place of the toast when no helper exists for this activity.
            helper?.toast(message) ?: Logger.warn("toast: onLoadDialogToastOwner is null ,but purchaseReq.getShowToast() is true, msg = $message")
        }
    } else {
        Logger.info("IPurchase", "toast: purchaseReq.getShowToast() is false")
    }
}

/**
 * The same helpers called with the channel as first argument.
 */
internal object PurchaseDialogs {
    fun showLoadDialog(channel: PaymentChannel, activity: ComponentActivity, purchaseReq: PurchaseReq, cancelable: Boolean = true, delay: Long = 0, msg: String? = null) =
        channel.showLoadDialog(activity, purchaseReq, cancelable, delay, msg)

    fun hideLoadDialog(channel: PaymentChannel, activity: ComponentActivity, purchaseReq: PurchaseReq) =
        channel.hideLoadDialog(activity, purchaseReq)

    fun toast(channel: PaymentChannel, activity: ComponentActivity, purchaseReq: PurchaseReq, message: String?) =
        channel.toast(activity, purchaseReq, message)
}
