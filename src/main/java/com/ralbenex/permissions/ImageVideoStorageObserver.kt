/*
 * Handles ON_RESUME by reading the combined storage status from PermissionUtils when the shared
 * flag is false, or by clearing the flag when an invoker just set it. Other events are ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ImageVideoStorageObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Trace: a request sets true, the first resume clears it to false without a status
                // call, and a later resume calls getCombinedStorageStatus.
                if (!requestedState.value) {
                    PermissionUtils.getCombinedStorageStatus(activity)
                } else {
                    requestedState.value = false
                }
            }

            else -> {}
        }
    }
}
