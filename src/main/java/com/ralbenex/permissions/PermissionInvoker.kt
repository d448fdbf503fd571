/*
 * Sets the shared request flag, then asks the activity for the stored permissions through its
 * dialog-based request, with the rationale flag and a no-op Boolean callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

/**
 * General permission invoker function
 */
internal class PermissionInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean,
    private val permissions: Array<out String>
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        with(PermissionRequest) {
            activity.requestPermissionsWithDialog(
                shouldShowRationale,
                *permissions
            ) { _: Boolean -> }
        }
    }
}
