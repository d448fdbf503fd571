package com.ralbenex.permissions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Listens only for ON_RESUME, where it resets the shared request flag to false if an invoker set
 * it. A false flag and every other lifecycle event leave the state unchanged.
 */
internal class WriteExternalObserver(
    private val requestedState: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (!requestedState.value) {
                } else {
                    requestedState.value = false
                }
            }

            else -> {}
        }
    }
}
