/*
 * Base for Compose membership paywall screens: a subclass draws MemContent from the view model's
 * uiState and sends user actions back through onAction. The view model emits one-shot ScreenEffect
 * events, which this class turns into toasts, purchase flows, login waits, navigation and activity
 * results. Purchase progress is fed back into the view model, and the view model is refreshed on
 * each resume. The reducer passed to the view model factory comes from an overridable factory
 * method, so a subclass can replace it.
 */
package com.ralbenex.accountservices.logic.compose.mem

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.awaitLogin
import com.ralbenex.accountservices.logic.viewCtl.mem.google.GoogleSubDescActivity
import com.ralbenex.accountservices.logic.viewmodel.MemComposeViewModel
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.act.BaseActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import loading.showLoadOnUiThread
import paywall.DefaultPaywallStateReducer
import app.billing.paywall.PaywallStateReducer
import app.billing.paywall.PaywallUiState
import purchase.PurchaseResult

abstract class BaseMemComposeActivity : BaseActivity() {

    /**
     * Subclasses override this to supply a different reducer; it is read only once, through
     * repository.
     */
    open fun createProductProvider(): PaywallStateReducer = DefaultPaywallStateReducer

    /**
     * Lazy, so an overridden createProductProvider is called on first use rather than during
     * construction; the view model factory reads it on first viewModel access.
     */
    val repository: PaywallStateReducer by lazy { createProductProvider() }

    /**
     * Built on first use; onDestroy disposes it after reporting the back source.
     */
    private val helper by lazy { MemberPurchase(this) }

    val viewModel: MemComposeViewModel by viewModels {
        MemComposeViewModel.Factory(application, repository)
    }

    final override fun disableSetContentViewPaddingTop(): Boolean = true

    /**
     * Zero because the screen is set through setContent in bindContent.
     */
    final override fun getLayoutResId(): Int = 0

    final override fun bindContent() {
        this.setContent {
            // collectAsStateWithLifecycle collects only while the activity is at least STARTED,
            // and each new state recomposes MemContent.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            MemContent(uiState, viewModel::onAction)
        }
    }

    // ==================== Must implement ====================

    @Composable
    abstract fun MemContent(
        uiState: PaywallUiState,
        onAction: (ScreenEvent) -> Unit,
    )

    final override fun initUi() {
        // Result code 1 is set before anything else, so closing the screen without a SetResult or
        // Finish effect reports 1 to the caller.
        setResult(1)
        helper.reportEvent(Mem.getInstance().getSourcePage())

        lifecycleScope.launch {
            // Collection restarts each time the activity reaches STARTED and is cancelled when it
            // stops, so effects are not handled in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect(::handleUiEvent)
            }
        }
        // Runs right after the collector is scheduled, not after any effect has been handled.
        onViewModelReady(viewModel)
    }

    open fun onViewModelReady(viewModel: MemComposeViewModel) {}

    private fun startPayment(product: ProductDataV2) {
        lifecycleScope.launch {
            // fetchPaymentInfo is passed as the callback the purchase flow uses to get payment
            // details. A Completed state reaches onResultReceived before the view model sees it.
            helper.purchaseAsFlow(product, viewModel::fetchPaymentInfo).collect { state ->
                if (state is PurchaseState.Completed) {
                    onResultReceived(state.result)
                }
                viewModel.onPurchaseState(state)
            }
        }
    }

    open fun onResultReceived(result: PurchaseResult) {}

    private suspend fun checkPermissions() {
        // Any failure other than cancellation while awaiting login becomes Int.MIN_VALUE, which
        // never equals 888, so it is reported as a failed login.
        val loginResult = runCatching {
            awaitLogin(this, activityResultRegistry)
        }.onFailure { if (it is CancellationException) throw it }
            .getOrDefault(Int.MIN_VALUE)
        // 888 is the login flow's success code
        viewModel.onAction(ScreenEvent.LoginResult(loginResult == 888))
    }

    override fun onDestroy() {
        // Reads backSource at destroy time, before the helper is disposed.
        helper.reportBackType(viewModel.backSource)
        helper.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume after creation.
        viewModel.refreshAll()
    }

    private suspend fun handleUiEvent(event: ScreenEffect) {
        when (event) {
            is ScreenEffect.ToastText -> toast(event.message)
            is ScreenEffect.ToastRes -> toast(event.resId)
            ScreenEffect.Retry -> {
                // Launched in its own coroutine so the effect collector is not suspended while
                // waiting for login, and later effects keep being handled.
                lifecycleScope.launch { checkPermissions() }
            }
            is ScreenEffect.LaunchPurchase -> startPayment(event.product)
            is ScreenEffect.TrackProductClick ->
                helper.reportSubject(event.subject)

            ScreenEffect.Logout -> helper.onReady()
            ScreenEffect.Cancel -> showLoadOnUiThread()
            ScreenEffect.NavigateBack -> hideLoad()
            ScreenEffect.Dismiss -> openAgreement()
            ScreenEffect.Refresh -> openServiceDesc()
            is ScreenEffect.SetResult -> setResult(event.resultCode)
            is ScreenEffect.Finish -> {
                setResult(event.resultCode)
                finish()
            }
        }
    }

    fun openAgreement() {
        val openAgreementAction = AccountConfig.getInstance().getAgreementConfig().getOpenAgreement()
        // A configured agreement action takes precedence, and SubAgreementAct opens only when none
        // is set.
        if (openAgreementAction != null) {
            openAgreementAction.invoke()
            return
        }
        startActivity(
            Intent(
                this,
                SubAgreementAct::class.java
            )
        )
    }

    fun openServiceDesc() {
        val target = when {
            // A Google Play pay config opens GoogleSubDescActivity, and any other config opens
            // MbServiceDescAct.
            AccountConfig.getInstance().getPayConfig().isGooglePlay() -> GoogleSubDescActivity::class.java
            else -> MbServiceDescAct::class.java
        }
        startActivity(Intent(this, target))
    }
}
