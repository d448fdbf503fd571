/*
 * Marks a request as in flight, then asks the activity for storage permissions together with the
 * supplied extra names, using a no-op Boolean result callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class WriteExternalInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val permissions: Array<out String>
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        with(PermissionRequest) {
            activity.requestStoragePermissionsWithOthers(
                shouldShowRationale,
                *permissions
            ) { _: Boolean -> }
        }
    }
}
