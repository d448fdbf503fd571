/*
 * Reacts to ON_RESUME by reading image storage status through PermissionUtils, or, if a request
 * was just launched, by resetting the shared flag instead. Non-resume events do nothing.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ImageStorageObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Example: invoke leaves true, so resume one sets false and skips the status call;
                // resume two sees false and calls getImageStorageStatus.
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
