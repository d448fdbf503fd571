/*
 * Reacts only to ON_RESUME. It either re-checks storage permission through PermissionUtils or
 * clears the request flag that an invoker set before launching a request. Every other lifecycle
 * event falls through to the empty branch.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class AudioStorageObserver(
    private val activity: ComponentActivity,
    private val requestedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // A false flag means no request was just made, so the check runs. For example,
                // after invoke sets the flag to true, the first resume turns it to false with no
                // check, and the resume after that runs hasStoragePermission.
                if (!requestedState.value) {
                    PermissionUtils.hasStoragePermission(this.activity)
                } else {
                    requestedState.value = false
                }
            }

            else -> {}
        }
    }
}
