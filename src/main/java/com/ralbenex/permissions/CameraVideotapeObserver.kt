/*
 * Listens for ON_RESUME. With the shared flag false it checks the stored permissions against the
 * activity; with the flag true, set by a just-launched request, it only resets the flag. Other
 * lifecycle events change nothing.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class CameraVideotapeObserver(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val permissions: Array<out String>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Example trace: invoke sets true, the first resume clears it to false without
                // checking, and the second resume sees false and calls hasPermissions.
                if (requestedState.value) {
                    requestedState.value = false
                } else {
                    PermissionUtils.hasPermissions(
                        activity,
                        permissions = *permissions
                    )
                }
            }

            else -> {}
        }
    }
}
