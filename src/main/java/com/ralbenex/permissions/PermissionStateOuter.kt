/*
 * Marks a request as in flight, then runs the launcher with an empty Boolean callback; the
 * launcher itself decides what is requested.
 */
package com.ralbenex.permissions

import androidx.compose.runtime.MutableState

/**
 * Outer function for permission state
 */
internal class PermissionStateOuter(
    private val requestedState: MutableState<Boolean>,
    private val launcher: ((Boolean) -> Unit) -> Unit
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        launcher { _ ->
        }
    }
}
