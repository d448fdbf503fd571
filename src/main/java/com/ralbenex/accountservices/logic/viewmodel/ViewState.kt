/*
 * Sealed UI state type whose only declared case is Idle, used as the initial state.
 */
package com.ralbenex.accountservices.logic.viewmodel

sealed class ViewState {
    object Idle : ViewState()
}
