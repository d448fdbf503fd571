/*
 * On ON_RESUME, calls the supplied Boolean provider when no request is pending, or clears the
 * pending flag when one is. The provider's check is left to the caller, and non-resume events are
 * ignored.
 */
package com.ralbenex.permissions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer for permission state
 */
internal class PermissionStateImplObserver(
    private val requestedState: MutableState<Boolean>,
    private val resultProvider: () -> Boolean
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Example: after a launch sets true, the first resume resets it to false without
                // calling the provider; the next resume calls it.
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
