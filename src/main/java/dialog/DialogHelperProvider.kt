/*
 * Keeps one Helper per live activity. Each Helper owns a reused ProgressDialog that can be shown
 * at once or after a delay, hidden, or joined by a short toast.
 */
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
        /**
         * The delayed show still waiting, kept so hideLoad can cancel it.
         */
        private var pendingShow: Runnable? = null

        @Suppress("DEPRECATION")
        fun showLoad(message: String?, cancelable: Boolean, delay: Long) {
            if (activity.isFinishing) return
            val d = dialog ?: ProgressDialog(activity).also { dialog = it }
            d.setMessage(message ?: "")
            d.setCancelable(cancelable)
            // A positive delay posts the show on the window's decor view, which checks again that
            // the activity is not finishing before showing.
            if (delay > 0) activity.window.decorView.postDelayed(Runnable { pendingShow = null; if (!activity.isFinishing) d.show() }.also { pendingShow = it }, delay)
            else d.show()
        }

        fun hideLoad() {
            pendingShow?.let { activity.window.decorView.removeCallbacks(it) }
            pendingShow = null
            dialog?.dismiss()
        }

        fun toast(message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
    }

    private val helpers = java.util.WeakHashMap<Activity, Helper>()

    @JvmStatic
    fun helperFor(activity: Activity): Helper? {
        // Destroyed activities are dropped first; a destroyed one gets null rather than a new
        // Helper.
        helpers.keys.removeAll { it.isDestroyed }
        return if (activity.isDestroyed) null else helpers.getOrPut(activity) { Helper(activity) }
    }
}
