/*
 * Helpers shared by subclasses: a stack-based caller-name lookup used for logging, and a toast
 * that appears only when a debug flag is set.
 */
package app.account.service

import android.content.Context

import com.ralbenex.commonbase.utils.ToastUtils

abstract class BaseToastHelper {
    fun getCallerName(): String {
        return try {
            val stackTrace = Thread.currentThread().stackTrace
            // Reads stack frame 5, or the first frame when there are fewer than five; any
            // exception yields "Unknown".
            if (stackTrace.size < 5) stackTrace.first().run { "$className.$methodName" }
            else stackTrace[5].run { "$className.$methodName" }
        } catch (e: Exception) {
            e.printStackTrace()
            "Unknown"
        }
    }

    fun showToast(msg: String?, code: Int, context: Context) {
        msg?.let {
            ToastUtils.showToast(context, msg, 0)
        }
    }

    fun showToastIfEnabled(isDebug: Boolean, msg: String?, code: Int, context: Context) {
        if (isDebug) showToast(msg, code, context)
    }

}
