/*
 * Handles ON_RESUME by reading video storage status through PermissionUtils when no request is
 * pending, or by clearing the pending flag when one is. Other events are ignored.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class VideoStorageNewObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Trace: invoke sets true, the first resume resets it to false without a status
                // call, and the second resume calls getVideoStorageStatus.
                if (!requestedState.value) {
                    PermissionUtils.getVideoStorageStatus(activity)
                } else {
                    requestedState.value = false
                }
            }

            else -> {}
        }
    }
}
