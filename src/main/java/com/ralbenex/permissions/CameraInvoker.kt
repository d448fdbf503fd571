/*
 * Flags a request as pending, then asks the activity for camera permission along with the caller's
 * extra permission names, using a no-op Boolean result callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class CameraInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val permissions: Array<out String>
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        with(PermissionRequest) {
            activity.requestCameraPermission(
                shouldShowRationale,
                *permissions
            ) { _: Boolean -> }
        }
    }
}
