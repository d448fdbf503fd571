/*
 * On ON_RESUME, queries video storage status from PermissionUtils unless a request was just
 * launched, in which case it only resets the shared flag. Non-resume events change nothing.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class VideoStorageObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Example: after a request the flag is true, so resume one sets false and skips
                // the call, and resume two calls getVideoStorageStatus.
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
