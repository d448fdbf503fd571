/*
 * On ON_RESUME, re-checks the stored permissions through PermissionUtils, unless the shared flag
 * shows a request was just started, in which case it clears the flag. All other events are
 * ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class CameraTakePhotoObserver(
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
                // True only right after an invoker launched a request. For example, true → false
                // on the first resume with no check, then the next resume with false calls
                // hasPermissions.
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
