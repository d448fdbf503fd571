/*
 * Marks a request in flight, then asks the activity for camera and audio permissions together with
 * any extra names given, using a no-op Boolean callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class CameraVideotapeInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val permissions: Array<out String>
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        with(PermissionRequest) {
            activity.requestCameraAndAudio(
                shouldShowRationale,
                *permissions
            ) { _: Boolean -> }
        }
    }
}
