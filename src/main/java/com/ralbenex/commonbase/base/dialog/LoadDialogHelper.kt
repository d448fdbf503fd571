/*
 * Thread-hopping front end for a PermissionRequester dialog: each method runs its call directly on
 * the main thread, or posts it with the activity's runOnUiThread from any other thread. Show
 * methods return early for a finishing activity, and the show and hide calls wrap their work in
 * runSafely, which prints exceptions instead of throwing them.
 */
package com.ralbenex.commonbase.base.dialog

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import loading.PermissionRequester

/**
 * <pre>
 *     desc   : 弹框管理
 * </pre>
 */
object LoadDialogHelper {

    private fun isMainThread(): Boolean {
        // Compares loopers; a thread without a Looper gives null and counts as not main.
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * Catches only what the block throws synchronously; a block posted with runOnUiThread runs
     * later, outside this try.
     */
    private inline fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCancelable(
        activity: Activity,
        loadDialog: PermissionRequester,
        isCancelable: Boolean
    ) {
        if (isMainThread()) {
            loadDialog.setCancelableFlag(isCancelable)
        } else {
            // This branch is only reached off the UI thread, so the call is queued rather than run
            // in place.
            activity.runOnUiThread { loadDialog.setCancelableFlag(isCancelable) }
        }
    }

    fun setCanceledOnTouchOutside(
        activity: ComponentActivity,
        loadDialog: PermissionRequester,
        isCancelable: Boolean
    ) {
        if (isMainThread()) {
            loadDialog.setCancelableOnTouch(isCancelable)
        } else {
            activity.runOnUiThread { loadDialog.setCancelableOnTouch(isCancelable) }
        }
    }

    fun hideLoadDialog(activity: Activity, loadDialog: PermissionRequester) {
        runSafely {
            if (isMainThread()) {
                // After hiding, cancelability is reset to true so a later show does not inherit a
                // non-cancelable state; on the main thread that call runs directly.
                loadDialog.hide()
                setCancelable(activity, loadDialog, true)
            } else {
                activity.runOnUiThread {
                    loadDialog.hide()
                    setCancelable(activity, loadDialog, true)
                }
            }
        }
    }

    fun showWithResId(
        activity: Activity,
        loadDialog: PermissionRequester,
        tagId: Int,
        isShowMask: Boolean,
        delayTime: Long
    ) {
        // Checked before any posting, so nothing is queued for a finishing activity.
        if (activity.isFinishing) {
            return
        }

        runSafely {
            if (isMainThread()) {
                loadDialog.showWithResId(tagId, isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.showWithResId(tagId, isShowMask, delayTime)
                }
            }
        }
    }

    fun showWithText(
        activity: Activity,
        loadDialog: PermissionRequester,
        tag: String?,
        isShowMask: Boolean,
        delayTime: Long
    ) {
        // Same finishing-activity guard as showWithResId.
        if (activity.isFinishing) {
            return
        }
        runSafely {
            if (isMainThread()) {
                loadDialog.showWithText(tag, isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.showWithText(tag, isShowMask, delayTime)
                }
            }
        }
    }

    fun showWithMask(
        activity: Activity,
        loadDialog: PermissionRequester,
        isShowMask: Boolean,
        delayTime: Long
    ) {
        // Same finishing-activity guard as showWithResId.
        if (activity.isFinishing) {
            return
        }
        runSafely {
            if (isMainThread()) {
                loadDialog.showWithMask(isShowMask, delayTime)
            } else {
                activity.runOnUiThread {
                    loadDialog.showWithMask(isShowMask, delayTime)
                }
            }
        }

    }

}
