/*
 * Lists one-shot actions the screen asks its host to perform. Because the hierarchy is sealed, an
 * exhaustive when must handle each of the twelve cases.
 */
package com.ralbenex.accountservices.logic.compose.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

/** 一次性副作用。 */
sealed class ScreenEffect {
    data class ToastText(val message: String) : ScreenEffect()
    /**
     * Carries a resource id, unlike ToastText, which carries literal text.
     */
    data class ToastRes(val resId: Int) : ScreenEffect()
    data class LaunchPurchase(val product: ProductDataV2) : ScreenEffect()
    object Dismiss : ScreenEffect()
    data class SetResult(val resultCode: Int) : ScreenEffect()
    /**
     * Unlike SetResult, this pairs the result code with a back type string.
     */
    data class Finish(val resultCode: Int, val backType: String) : ScreenEffect()
    object Refresh : ScreenEffect()
    object Retry : ScreenEffect()
    data class TrackProductClick(val subject: String) : ScreenEffect()
    object Logout : ScreenEffect()
    object NavigateBack : ScreenEffect()
    object Cancel : ScreenEffect()
}
