/*
 * Builds the membership purchase page in Compose, passing the base class's PaywallUiState and
 * event callback unchanged to MemComposeScreen.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.ralbenex.accountservices.logic.compose.mem.BaseMemComposeActivity
import com.ralbenex.accountservices.logic.compose.mem.ScreenEvent
import com.ralbenex.accountservices.ui.R
import app.billing.paywall.PaywallUiState

/**
 * Jetpack Compose 版本的会员购买页面
 */
class MemComposeActivity : BaseMemComposeActivity() {

    @Composable
    override fun MemContent(
        uiState: PaywallUiState,
        onAction: (ScreenEvent) -> Unit
    ) {
        // Wraps the screen in MaterialTheme defaults, so no custom color scheme or typography is
        // used.
        MaterialTheme {
            MemComposeScreen(
                uiState = uiState,
                onAction = onAction
            )
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.bgas_mem_bg
    }
}
