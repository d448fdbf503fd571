package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Listens for ON_RESUME and checks one stored permission name against the activity through
 * PermissionUtils. When a request was just launched, it clears the shared flag instead. Other
 * lifecycle events do nothing.
 */
internal class ManageExternalStorageObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>,
    private val permission: String
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Example: the invoker sets true, the first resume resets it to false with no
                // check, and the second resume calls hasPermissions.
                if (!requestedState.value) {
                    PermissionUtils.hasPermissions(
                        activity,
                        permission
                    )
                } else {
                    requestedState.value = false
                }
            }

            else -> {}
        }
    }
}
