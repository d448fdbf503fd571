/*
 * On ON_RESUME, reads storage permission status through PermissionUtils when the shared flag is
 * false; when an invoker has just set it, it clears the flag instead. Other events are ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class StorageObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Trace: invoke sets true, resume one clears it to false with no status call, and
                // resume two calls getStoragePermissionStatus.
                if (!requestedState.value) {
                    PermissionUtils.getStoragePermissionStatus(activity)
                } else {
                    requestedState.value = false
                }
            }

            else -> {}
        }
    }
}
