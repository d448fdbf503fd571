package dialog

import android.app.Activity
import android.app.ProgressDialog
import android.widget.Toast

/**
 * The load dialog and toasts of a purchase, per activity.
 */
object DialogHelperProvider {

    class Helper(private val activity: Activity) {
        @Suppress("DEPRECATION")
        private var dialog: ProgressDialog? = null

        @Suppress("DEPRECATION")
        fun showLoad(message: String?, cancelable: Boolean, delay: Long) {
            if (activity.isFinishing) return
            val d = dialog ?: ProgressDialog(activity).also { dialog = it }
            d.setMessage(message ?: "")
            d.setCancelable(cancelable)
            if (delay > 0) activity.window.decorView.postDelayed({ if (!activity.isFinishing) d.show() }, delay)
            else d.show()
        }

        fun hideLoad() {
            dialog?.dismiss()
        }

        fun toast(message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private val helpers = java.util.WeakHashMap<Activity, Helper>()

    @JvmStatic
    fun helperFor(activity: Activity): Helper? =
        if (activity.isDestroyed) null else helpers.getOrPut(activity) { Helper(activity) }
}
