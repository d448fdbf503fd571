package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import callback.PermissionRequest2

/**
 * General permission invoker function
 */
internal class PermissionInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val permissions: Array<out String>
) : () -> Unit {
    /**
     * Sets the in-flight flag, then requests the permissions with a dialog; the Boolean result is
     * ignored.
     */
    override fun invoke() {
        // Must run before the request so the resume after the dialog is skipped.
        requestedState.value = true
        PermissionRequest.requestPermissionsWithDialog(
            context = activity,
            shouldShowRationale = shouldShowRationale,
            permissions = *permissions,
            request = PermissionRequest2 { _: Boolean ->
            }
        )
    }
}
