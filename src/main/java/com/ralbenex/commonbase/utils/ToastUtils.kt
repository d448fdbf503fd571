package com.ralbenex.commonbase.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/** Shows toasts with the application context, so a closing screen does not cut them short. */
object ToastUtils {
    @JvmStatic
    fun showToast(context: Context, msg: String, duration: Int) {
        // Must be called on a thread with a Looper, usually the main thread.
        Toast.makeText(context.applicationContext, msg, duration).show()
    }

    @JvmStatic
    fun showToastRes(context: Context, @StringRes msgRes: Int, duration: Int) {
        Toast.makeText(context.applicationContext, msgRes, duration).show()
    }
}
