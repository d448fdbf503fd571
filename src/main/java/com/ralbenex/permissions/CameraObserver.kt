/*
 * Handles ON_RESUME by checking the stored permission names against the activity. If a request was
 * just launched, meaning the shared flag is true, it only resets the flag. Other events do
 * nothing.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class CameraObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>,
    private val permissions: Array<out String>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Example: the invoker sets true, the next resume sets it back to false without
                // checking, and a later resume with the flag false calls hasPermissions.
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
