package com.ralbenex.permissions

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.ComponentActivity

/**
 * The banner at the top of the screen that says why the permissions are asked for while the
 * system prompt is open.
 */
class PermissionTopDialog(activity: ComponentActivity, vararg permissions: String) : Dialog(activity) {
    /**
     * The message is built once, at construction.
     */
    private val message = PermissionRationale(activity, *permissions).buildMessage()

    /** Shows the banner, sliding its card down over [animDuration] ms. */
    fun show(animDuration: Long) {
        // The content is set inside show, so each call inflates the layout again.
        setContentView(PermissionRationale.dialogTopLayout)
        findViewById<TextView>(R.id.tv_permission_title).setText(PermissionRationale.titleRes)
        findViewById<TextView>(R.id.tv_permission_content).text = message
        window?.run {
            setGravity(Gravity.TOP)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(null)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Touches outside the banner reach the windows below it, such as the system prompt.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        show()
        val card = findViewById<View>(R.id.card_permission_top_view)
        // Needs show() first so the view exists. The card starts 120 dp above its place (360 px at
        // density 3) and slides to 0.
        card.translationY = -card.resources.displayMetrics.density * 120
        card.animate().translationY(0f).setDuration(animDuration).start()
    }
}
