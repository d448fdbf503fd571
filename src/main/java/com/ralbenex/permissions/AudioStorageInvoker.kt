/*
 * Marks a permission request as in flight, then asks the activity for all-media permissions with a
 * no-op result callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class AudioStorageInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Set before the request, so the next ON_RESUME only clears this flag and skips a status
        // check.
        requestedState.value = true
        with(PermissionRequest) {
            activity.requestAllMedia(
                shouldShowRationale
            ) { _: Int -> }
        }
    }
}
