package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import callback.ManageExternalStorageRequest

/**
 * Launches the manage-external-storage request; the Boolean result is ignored.
 */
internal class ManageExternalStorageInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean
) : () -> Unit {
    override fun invoke() {
        // Set before the request so the return from that screen skips one recheck.
        requestedState.value = true
        PermissionRequest.requestManageExternalStorage(
            context = activity,
            shouldShowRationale = shouldShowRationale,
            request = ManageExternalStorageRequest { _: Boolean ->
            }
        )
    }
}
