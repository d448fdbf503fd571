/*
 * On ON_RESUME, calls the Int-returning provider when no request is pending, or resets the pending
 * flag when a launch has just set it. The provider's logic comes from the caller, and other events
 * do nothing.
 */
package com.ralbenex.permissions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Storage permission state observer for storage status change
 */
internal class StoragePermissionStateImplObserver(
    private val requestedState: MutableState<Boolean>,
    private val resultProvider: () -> Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Example: a launch sets true, the first resume turns it to false without calling
                // the provider, and the next resume calls it.
                if (!requestedState.value) {
                    resultProvider.invoke()
                } else {
                    requestedState.value = false
                }
            }
            else -> {}
        }
    }
}
