/*
 * Sets the pending-request flag, then asks the activity for camera permission combined with
 * storage access plus the supplied permission names, using a no-op Boolean result callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class CameraTakePhotoInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val permissions: Array<out String>
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        with(PermissionRequest) {
            activity.requestCameraWithStorage(
                shouldShowRationale,
                *permissions
            ) { _: Boolean -> }
        }
    }
}
