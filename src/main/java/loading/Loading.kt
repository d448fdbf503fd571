package loading

import android.app.Activity

/** Shows the host's loading dialog (the host moves to the UI thread itself). */
fun PermissionDialogHelper.showLoading(isShowMask: Boolean = true, delayTime: Long = 0L) =
    showLoad(isShowMask, delayTime)

/** Shows the loading dialog from any thread. */
fun <T> T.showLoadOnUiThread() where T : Activity, T : PermissionDialogHelper =
    runOnUiThread { showLoad() }

object LoadingUtils {
    /**
     * Kept for Java callers: the mask is shown by default and there is no delay.
     */
    @JvmStatic
    fun showLoading(host: PermissionDialogHelper, isShowMask: Boolean = true) = host.showLoading(isShowMask)
}
