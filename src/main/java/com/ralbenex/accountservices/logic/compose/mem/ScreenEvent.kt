/*
 * Enumerates user and system inputs the screen reports. Agreement, login, payment and selection
 * events carry values, and the remaining events are singleton objects.
 */
package com.ralbenex.accountservices.logic.compose.mem

/** 界面事件。 */
sealed class ScreenEvent {
    data class AgreementCheckedChange(val checked: Boolean) : ScreenEvent()

    object BackClicked : ScreenEvent()
    object CloseClicked : ScreenEvent()
    object RetryClicked : ScreenEvent()
    object RefreshRequested : ScreenEvent()

    object SubmitClicked : ScreenEvent()
    data class LoginResult(val success: Boolean) : ScreenEvent()

    /**
     * Payment method is a plain Int code, not a typed value.
     */
    data class PaymentMethodSelected(val payMethod: Int) : ScreenEvent()
    object PurchaseClicked : ScreenEvent()
    object ContinueClicked : ScreenEvent()
    object RestoreClicked : ScreenEvent()
    /**
     * Index refers to the position within the displayed product list.
     */
    data class SelectProduct(val index: Int) : ScreenEvent()

    object ContactClicked : ScreenEvent()
}
