/*
 * Checks the stored permissions on each ON_RESUME unless a request was just launched; in that case
 * it only clears the flag the invoker set. Events other than ON_RESUME are ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * General permission observer for permission requests
 */
internal class PermissionObserver(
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
                // True means a request just started. For example, true → false on the first resume
                // with no check, then a later resume sees false and calls hasPermissions for all
                // stored names.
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
