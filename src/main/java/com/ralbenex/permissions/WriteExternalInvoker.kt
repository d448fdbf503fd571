package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import callback.WriteExternalStorageRequest

/**
 * Requests storage together with the given permissions; the Boolean result callback does nothing.
 */
internal class WriteExternalInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val permissions: Array<out String>
) : () -> Unit {
    override fun invoke() {
        // Set before the request so the next ON_RESUME clears it in WriteExternalObserver.
        requestedState.value = true
        PermissionRequest.requestStoragePermissionsWithOthers(
            context = activity,
            shouldShowRationale = shouldShowRationale,
            permissions = *permissions,
            request = WriteExternalStorageRequest { _: Boolean ->
            }
        )
    }
}
