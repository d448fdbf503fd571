package com.ralbenex.accountservices.ui.mem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.billing.paywall.PaywallStateReducer
import app.billing.paywall.PaywallUiState
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.SplashSubscriptionConfig
import com.ralbenex.accountservices.logic.compose.mem.BaseMemComposeActivity

/**
 * 闪屏订阅 Compose Activity
 *
 * @see [BaseMemComposeActivity]
 */
class SplashSubscriptionComposeActivity : BaseMemComposeActivity() {

    @Composable
    private fun renderContent(
        locallyUiState: PaywallUiState,
        onAction: (PaywallUiAction) -> Unit,
    ) {
        SplashSubscriptionScreen(
            uiState = locallyUiState,
            onAction = onAction,
        )
        // The agreement confirm dialog is layered over the screen only while the state flag is
        // set.
        if (locallyUiState.isShowAgreementConfirmDialog) {
            AgreementConfirmDialog(
                onAction = onAction,
            )
        }
        // A non-null paymentMethodProduct opens the payment method dialog for that product.
        locallyUiState.paymentMethodProduct?.let {
            PaymentMethodDialog(
                product = it,
                onAction = onAction,
            )
        }
    }

    /** 读取闪屏订阅配置；未配置时返回 null */
    fun getSplashConfig(): SplashSubscriptionConfig? {
        return AccountConfig.getInstance().getMemConfig().getSplashSubscriptionConfig()
    }

    @Composable
    override fun MemContent(
        uiState: PaywallUiState,
        onAction: (PaywallUiAction) -> Unit,
    ) {
        // Draws nothing when the splash subscription config is missing; onResume closes the page
        // in that case.
        getSplashConfig() ?: return
        MaterialTheme {
            renderContent(uiState, onAction)
        }
    }

    override fun createProductProvider(): PaywallStateReducer {
        // The config may be null here; the selector then yields an empty list and leaves the query
        // request unchanged.
        return SplashProductSelector(getSplashConfig())
    }

    override fun onResume() {
        // 没有闪屏订阅配置时直接关闭页面
        if (getSplashConfig() == null) {
            // Return right after finish() so super.onResume() never runs for a page that is
            // closing.
            finish()
            return
        }
        super.onResume()
    }

    override fun getStatusBarColor(): Int {
        return android.R.color.white
    }



}
