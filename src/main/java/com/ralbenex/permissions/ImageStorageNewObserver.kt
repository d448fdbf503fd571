/*
 * On ON_RESUME, queries image storage status from PermissionUtils when no request is pending;
 * otherwise it clears the pending flag set by the invoker. Other events are ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ImageStorageNewObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // After a request the flag is true, so the first resume only resets it to false.
                // The next resume, seeing false, calls getImageStorageStatus.
                if (!requestedState.value) {
                    PermissionUtils.getImageStorageStatus(activity)
                } else {
                    requestedState.value = false
                }
            }

            else -> {}
        }
    }
}
