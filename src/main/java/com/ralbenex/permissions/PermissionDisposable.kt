/*
 * Only the observer given here is removed on dispose; any other observers on the same lifecycle
 * stay registered and keep receiving events.
 */
package com.ralbenex.permissions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Disposable effect for permission observer
 */
internal class PermissionDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
