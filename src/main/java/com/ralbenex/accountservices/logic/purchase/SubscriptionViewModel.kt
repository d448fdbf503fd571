/*
 * Holds the state of the page that lists the user's subscriptions and lets one be cancelled. The
 * screen is driven by a single UiState in a StateFlow, while one-shot messages go out on a
 * SharedFlow. A cancel takes calls in order: requestCancel records the item and its row index,
 * then dismissCancelDialog clears them, or confirmCancel moves the index into pendingIndex while
 * the request runs. A successful cancel reloads the list.
 */
package com.ralbenex.accountservices.logic.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.logic.purchase.SubscriptionManager.SubscriptionItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the subscription management page: the user's active auto-renew subscriptions
 * (SubscriptionManager), the cancel confirmation and the cancel request.
 */
class SubscriptionViewModel : ViewModel() {

    /**
     * LOADING until the first query returns, then EMPTY for no items and DATA otherwise.
     */
    enum class LoadState { LOADING, EMPTY, DATA }

    /**
     * cancelTarget is non-null while the confirmation is open for that item; pendingIndex marks
     * the row whose cancel request is still running.
     */
    data class UiState(
        val loadState: LoadState = LoadState.LOADING,
        val items: List<SubscriptionItem> = emptyList(),
        val pendingIndex: Int? = null,
        val cancelTarget: SubscriptionItem? = null,
    )

    sealed class UiEvent {
        object ShowSuccessMessage : UiEvent()
        object ShowFailureMessage : UiEvent()
        /** For subscriptions the platform manages itself (Huawei SDK): open its own page. */
        data class OpenSubscriptionSettings(val platform: String) : UiEvent()
    }

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()

    /**
     * Replay is zero, so events emitted while nobody collects are lost; the extra buffer of four
     * lets tryEmit succeed without suspending when a collector lags.
     */
    private val eventFlow = MutableSharedFlow<UiEvent>(extraBufferCapacity = 4)
    val events: Flow<UiEvent> = eventFlow.asSharedFlow()

    /**
     * The row index for the open confirmation; it stays out of UiState and is copied into
     * pendingIndex only on confirm.
     */
    private var cancelIndex: Int? = null

    init {
        // Loading starts as soon as the ViewModel is created, so uiState begins in LOADING.
        load()
    }

    private fun load() {
        viewModelScope.launch {
            val items = SubscriptionManager.queryAllSubscriptions()
            state.update {
                // For example, two items give DATA with both items, and an empty list gives EMPTY;
                // pendingIndex and cancelTarget are kept by copy.
                it.copy(loadState = if (items.isEmpty()) LoadState.EMPTY else LoadState.DATA, items = items)
            }
        }
    }

    fun openSubscriptionManagement(item: SubscriptionItem) {
        // The item's product id goes into the event's platform field.
        eventFlow.tryEmit(UiEvent.OpenSubscriptionSettings(item.getProductId()))
    }

    fun requestCancel(item: SubscriptionItem, index: Int) {
        cancelIndex = index
        state.update { it.copy(cancelTarget = item) }
    }

    fun dismissCancelDialog() {
        cancelIndex = null
        state.update { it.copy(cancelTarget = null) }
    }

    /** Cancels the auto-renewal of the confirmed item on its platform, then lists again. */
    fun confirmCancel() {
        // The first confirm clears cancelTarget at once, so a second call returns here and cannot
        // send a second request.
        val item = state.value.cancelTarget ?: return
        // Closing the dialog and marking the row happen in one update; for example, cancelIndex 2
        // becomes pendingIndex 2.
        state.update { it.copy(cancelTarget = null, pendingIndex = cancelIndex) }
        cancelIndex = null
        viewModelScope.launch {
            val result = SubscriptionManager.verifySubscription(item)
            // pendingIndex is cleared whatever the result, before the message is emitted.
            state.update { it.copy(pendingIndex = null) }
            if (result.isSuccess) {
                eventFlow.emit(UiEvent.ShowSuccessMessage)
                // load does not reset loadState to LOADING, so the old list stays visible until
                // the new query returns.
                load()
            } else {
                eventFlow.emit(UiEvent.ShowFailureMessage)
            }
        }
    }
}
