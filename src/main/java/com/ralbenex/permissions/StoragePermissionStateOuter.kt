/*
 * Sets the request flag, then calls the launcher with an empty Int callback; which permissions are
 * asked for is up to the launcher.
 */
package com.ralbenex.permissions

import androidx.compose.runtime.MutableState

/**
 * Outer for storage permission state operation
 */
internal class StoragePermissionStateOuter(
    private val requestedState: MutableState<Boolean>,
    private val launcher: ((Int) -> Unit) -> Unit
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        launcher { _ ->
        }
    }
}
