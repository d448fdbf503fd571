/*
 * Runs a Compose paywall screen by keeping one PaywallUiState in a MutableStateFlow and sending
 * one-shot ScreenEffect values through a buffered channel. Screen input arrives through onAction
 * and onPurchaseState, and product lists arrive from a ProductFlowSource collected in
 * viewModelScope, with PaywallStateReducer deciding selection, merging and restore rules. A
 * purchase sets isPaying, asks the screen to launch it with a LaunchPurchase effect, and after
 * completion refreshes membership and emits closing effects. fetchPaymentInfo suspends until a
 * payment method comes back through onAction, a newer request replaces it, or the view model is
 * cleared. The screen must collect events for any effect to be delivered; products load only after
 * RestoreClicked, a successful LoginResult, or refreshAll.
 */
package com.ralbenex.accountservices.logic.viewmodel

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.em
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.billing.paywall.MembershipRestorer
import app.billing.paywall.PaywallStateReducer
import app.billing.paywall.PaywallUiState
import app.billing.paywall.ProductFlowSource
import app.billing.paywall.ProductsState
import app.billing.paywall.RestoreMembershipRequester
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.compose.mem.PurchaseState
import com.ralbenex.accountservices.logic.compose.mem.ScreenEffect
import com.ralbenex.accountservices.logic.compose.mem.ScreenEvent
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductQueryReq
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Built only through Factory, which supplies fresh use case instances and the caller's reducer.
 */
class MemComposeViewModel internal constructor(
    application: Application,
    private val policy: PaywallStateReducer,
    private val loadProductsUseCase: ProductFlowSource,
    private val refreshMembershipUseCase: MembershipRestorer,
    private val restoreMembershipUseCase: RestoreMembershipRequester,
) : AndroidViewModel(application) {

    /**
     * Read once at construction; it changes the agreement checks, the button text, the service
     * text and whether restore is shown.
     */
    private val subscribeMode = AccountConfig.config().features().isSubscribeMode

    /**
     * Property initializers run in declaration order, so subscribeMode must stay above this line:
     * buildInitialState reads it, and moving it lower would make the initial state see false.
     */
    private val stateFlow = MutableStateFlow(buildInitialState())
    val uiState: StateFlow<PaywallUiState> = stateFlow.asStateFlow()

    /**
     * With trySend, effects sent before the screen collects wait in the buffer; once the buffer is
     * full, further effects are dropped. receiveAsFlow hands each effect to one collector only.
     */
    private val eventChannel = Channel<ScreenEffect>(Channel.BUFFERED)
    val events: Flow<ScreenEffect> = eventChannel.receiveAsFlow()

    /**
     * Reason tag passed with Finish effects; it stays at the default until back, login or purchase
     * paths overwrite it.
     */
    var backSource = "SideslipBack"
        private set
    private var productsJob: Job? = null
    // Completed with the chosen pay method (0 when abandoned)
    private var payDeferred: CompletableDeferred<Int>? = null
    private var refreshJob: Job? = null
    /**
     * Shared by every throttled action, so a tap on one button also blocks a different button
     * within the window.
     */
    private var lastClickTime = 0L
    /**
     * Created on the first loadProducts and reused afterwards, so updateProductInfoReq changes
     * this same object before every load.
     */
    private val productInfoReq: ProductQueryReq by lazy {
        ProductQueryReq.createQuery()
            .setConsumeOnSuccess(false)
            .setCallback {
                sendEvent(ScreenEffect.ToastRes(R.string.bgas_please_login))
                sendEvent(ScreenEffect.Retry)
                emptyList()
            }
            .apply {
                // Classes 2 and 64 turn on auto-finish, 16 passes configured product ids only when
                // the config reports some, and any other value keeps the request defaults; the
                // load-dialog flag is applied in every case.
                when (productsClass) {
                    2 -> setAutoFinish(true)
                    16 -> {
                        val config = AccountConfig.config()
                        if (config.memConfig().hasProductIds()) {
                            config.memConfig().productIds()?.let {
                                setReqProductIds(it.toMutableList())
                            }
                        }
                    }
                    64 -> setAutoFinish(true)
                }
                setShowLoadDialog(AccountConfig.config().memConfig().isShowLoadDialog)
            }
    }

    /**
     * Completing with 0 resumes a caller still suspended in fetchPaymentInfo, which would
     * otherwise wait forever once the scope is gone.
     */
    override fun onCleared() {
        payDeferred?.let { deferred ->
            if (!deferred.isCompleted) deferred.complete(0)
        }
        super.onCleared()
    }

    /**
     * Handlers are chosen by this mapping, not by event names: RefreshRequested runs the throttled
     * pay flow, RestoreClicked reloads products, ContinueClicked restores, PurchaseClicked only
     * dismisses, ContactClicked emits Refresh and RetryClicked answers a pending payment choice
     * with 0.
     */
    fun onAction(action: ScreenEvent) {
        when (action) {
            is ScreenEvent.SelectProduct -> onProductSelected(action.index)
            is ScreenEvent.AgreementCheckedChange -> stateFlow.update { current ->
                current.copy(agreementChecked = action.checked)
            }
            ScreenEvent.RefreshRequested -> throttle { onPayClick() }
            ScreenEvent.RestoreClicked -> loadProducts()
            ScreenEvent.SubmitClicked -> onConfirmAgreement()
            ScreenEvent.CloseClicked -> stateFlow.update {
                current -> current.copy(showAgreementConfirmDialog = false)
            }
            is ScreenEvent.PaymentMethodSelected -> completePayment(action.payMethod)
            ScreenEvent.RetryClicked -> completePayment(0)
            ScreenEvent.BackClicked -> throttle { onBackClick() }
            ScreenEvent.ContinueClicked -> throttle { restorePurchase() }
            ScreenEvent.PurchaseClicked -> sendEvent(ScreenEffect.Dismiss)
            ScreenEvent.ContactClicked -> sendEvent(ScreenEffect.Refresh)
            is ScreenEvent.LoginResult -> onLoginResult(action.success)
        }
    }

    /**
     * Returns early for an index outside the list, for the current index, or when
     * policy.shouldSelect returns true; e.g. with three products, index 5 yields null and nothing
     * changes. A real change clears the agreement checkbox.
     */
    private fun onProductSelected(index: Int) {
        val state = stateFlow.value
        val product = state.products.getOrNull(index) ?: return
        if (index == state.selectedIndex || policy.shouldSelect(index, product, state)) return
        stateFlow.update { it.copy(selectedIndex = index) }
        applySelectedProduct(product, resetAgreement = true)
        sendEvent(ScreenEffect.TrackProductClick(product.subject ?: "null"))
    }

    /**
     * While policy.canRestore() is true the back tap is swallowed; otherwise it finishes with code
     * 2 and reason "BtnBack".
     */
    private fun onBackClick() {
        if (policy.canRestore()) return
        backSource = "BtnBack"
        sendEvent(ScreenEffect.Finish(2, backSource))
    }

    private fun onLoginResult(success: Boolean) {
        if (success) loadProducts() else {
            backSource = "LoginBack"
            sendEvent(ScreenEffect.Finish(1, backSource))
        }
    }

    /**
     * A subscription product without a ticked agreement, outside subscribe mode, shows a toast and
     * the confirm dialog instead of buying; SubmitClicked then resumes the purchase through
     * onConfirmAgreement.
     */
    private fun onPayClick() {
        val state = stateFlow.value
        if (state.isPaying) return
        val product = policy.selectedProductOf(state) ?: return
        if (product.isSub() && !state.agreementChecked && !subscribeMode) {
            sendEvent(ScreenEffect.ToastRes(R.string.bgas_mem_please_read_confirm_protocol))
            stateFlow.update { it.copy(showAgreementConfirmDialog = true) }
            return
        }
        requestPurchase(product)
    }

    /**
     * Ticks the agreement for the user and closes the dialog; the double-purchase guard is left to
     * requestPurchase.
     */
    private fun onConfirmAgreement() {
        val product = policy.selectedProductOf(stateFlow.value) ?: return
        stateFlow.update { it.copy(agreementChecked = true, showAgreementConfirmDialog = false) }
        requestPurchase(product)
    }

    /**
     * sendEvent returns Unit, so the elvis fallback runs only when the message is null or blank; a
     * non-blank message is shown instead of the generic failure text. Success triggers a
     * membership refresh.
     */
    private fun restorePurchase() {
        viewModelScope.launch {
            restoreMembershipUseCase.requestRestore().also { result ->
                if (result.success) {
                    sendEvent(ScreenEffect.ToastRes(R.string.bgas_restore_mem_success))
                    ensureMembershipRefresh()
                } else {
                    result.message?.takeIf { it.isNotBlank() }
                        ?.let { sendEvent(ScreenEffect.ToastText(it)) }
                        ?: sendEvent(ScreenEffect.ToastRes(R.string.bgas_restore_mem_failed))
                }
            }
        }
    }

    /**
     * isPaying acts as a lock set before the effect goes out, so a second tap cannot launch
     * another purchase; onPurchaseState, handleProductEvent or startPurchase clear it.
     */
    private fun requestPurchase(product: ProductDataV2) {
        if (stateFlow.value.isPaying) return
        stateFlow.update { it.copy(isPaying = true) }
        sendEvent(ScreenEffect.LaunchPurchase(product))
    }

    /**
     * Every outcome except Completed clears isPaying at once; LaunchFailed shows its message only
     * when non-blank, Message2 always shows its message.
     */
    fun onPurchaseState(event: PurchaseState) {
        when (event) {
            PurchaseState.Idle,
            PurchaseState.Cancelled -> stateFlow.update { it.copy(isPaying = false) }

            is PurchaseState.OrderFailed -> stateFlow.update { it.copy(isPaying = false) }

            is PurchaseState.LaunchFailed -> {
                stateFlow.update { it.copy(isPaying = false) }
                event.message?.takeIf { it.isNotBlank() }?.let {
                    sendEvent(ScreenEffect.ToastText(it))
                }
            }

            is PurchaseState.Completed -> handleProductEvent(event)
            is PurchaseState.Message2 -> {
                stateFlow.update { it.copy(isPaying = false) }
                sendEvent(ScreenEffect.ToastText(event.message))
            }
        }
    }

    /**
     * A failure stores the raw message in state, toasts it or the bad-network text when blank, and
     * then finishes the screen with code 1.
     */
    private suspend fun onProductsResult(result: ProductsState) {
        when (result) {
            ProductsState.Loading ->
                stateFlow.update { it.copy(isLoadingProducts = true, errorMessage = null) }

            is ProductsState.Products ->
                applyProducts(result.products, result.isLoading)

            is ProductsState.Failure -> {
                stateFlow.update { it.copy(isLoadingProducts = false, errorMessage = result.message) }
                val errorMessage = result.message?.takeIf { it.isNotBlank() }
                    ?: getApplication<Application>().getString(
                        com.ralbenex.accountservices.R.string.account_services_bad_network
                    )
                sendEvent(ScreenEffect.ToastText(errorMessage))
                sendEvent(ScreenEffect.Finish(1, backSource))
            }
        }
    }

    /**
     * Cancelling the previous collector leaves a single flow writing products, so an older load
     * cannot overwrite a newer one.
     */
    private fun loadProducts() {
        policy.updateProductInfoReq(productInfoReq)
        productsJob?.cancel()
        productsJob = viewModelScope.launch {
            loadProductsUseCase.productsFlow(productInfoReq).collect(::onProductsResult)
        }
    }

    /**
     * Codes 1000 and 3001 go on to membership refresh; 1006 and 2005 clear isPaying and start
     * refreshAfterPayFailure; any other code only clears isPaying.
     */
    private fun handleProductEvent(event: PurchaseState.Completed) {
        when (event.result.code) {
            1000,
            3001 -> startPurchase(event.product)
            1006,
            2005 -> {
                stateFlow.update { it.copy(isPaying = false) }
                viewModelScope.launch { refreshMembershipUseCase.refreshAfterPayFailure() }
            }
            else -> stateFlow.update { it.copy(isPaying = false) }
        }
    }

    /**
     * isPaying stays true for the whole coroutine, blocking new purchases. Product type 1001
     * closes at once with SetResult(0); other products wait 1000 ms, refresh, and if awaitMem
     * reports false wait 1500 ms and refresh again, so at least 1000 or 2500 ms pass before
     * Finish(0, "PayBack").
     */
    private fun startPurchase(product: ProductDataV2?) {
        if (product == null) {
            stateFlow.update { it.copy(isPaying = false) }
            return
        }

        viewModelScope.launch {
            backSource = "PayBack"
            sendEvent(ScreenEffect.Cancel)

            if (product.productType == 1001) {
                stateFlow.update { it.copy(isPaying = false) }
                sendEvent(ScreenEffect.NavigateBack)
                sendEvent(ScreenEffect.Logout)
                sendEvent(ScreenEffect.SetResult(0))
                return@launch
            }

            delay(1000)
            refreshMembershipUseCase()

            // Membership may not be visible yet right after paying; retry once
            if (!Mem.awaitMem(getApplication())) {
                delay(1500)
                refreshMembershipUseCase()
            }

            stateFlow.update { it.copy(isPaying = false) }
            sendEvent(ScreenEffect.NavigateBack)
            sendEvent(ScreenEffect.Logout)
            sendEvent(ScreenEffect.Finish(0, backSource))
        }
    }

    /**
     * Skips while an earlier refresh is still running, so repeated restores or refreshAll calls do
     * not stack refresh jobs.
     */
    private fun ensureMembershipRefresh() {
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch { refreshMembershipUseCase() }
    }

    fun refreshAll() {
        ensureMembershipRefresh()
        loadProducts()
    }

    /**
     * Runs on Main.immediate so payDeferred and the state are touched on the same thread as
     * onAction. A non-null policy.indexOf result returns without showing the picker; otherwise any
     * stale request is answered with 0 first, and setting paymentMethodProduct makes the screen
     * show the picker. The result is 0 when the choice is abandoned.
     */
    suspend fun fetchPaymentInfo(product: ProductDataV2): Int {
        return withContext(Dispatchers.Main.immediate) {
            policy.indexOf(product)?.let { return@withContext it }
            payDeferred?.let { deferred ->
                if (!deferred.isCompleted) deferred.complete(0)
            }
            val deferred = CompletableDeferred<Int>()
            payDeferred = deferred
            stateFlow.update { it.copy(paymentMethodProduct = product) }
            deferred.await()
        }
    }

    /**
     * With no pending request this only hides the picker; nulling the field keeps a later call
     * from reusing a completed deferred.
     */
    private fun completePayment(payMethod: Int) {
        stateFlow.update { it.copy(paymentMethodProduct = null) }
        payDeferred?.let { deferred ->
            if (!deferred.isCompleted) deferred.complete(payMethod)
        }
        payDeferred = null
    }

    /**
     * Product data is prepared on the IO dispatcher. When policy.withProducts returns a state it
     * replaces the current one wholesale, apart from loading and error fields, and selection and
     * agreement are left alone.
     */
    private suspend fun applyProducts(products: List<ProductDataV2>, isLoading: Boolean) {
        val updated = withContext(Dispatchers.IO) { policy.updateProductData(products) }
        val current = stateFlow.value
        policy.withProducts(current, updated)?.let { next ->
            stateFlow.value = next.copy(isLoadingProducts = isLoading, errorMessage = null)
            return
        }
        // The previous selection is kept by pid and productId: if it sits second in the new list
        // the index is 1, if it is gone the index falls back to 0, and an empty list gives -1,
        // which clears the description below.
        val indexBefore = current.selectedProduct
        val selectedIndex = updated.indexOfFirst { isSameProduct(it, indexBefore) }
            .takeIf { it >= 0 } ?: if (updated.isNotEmpty()) 0 else -1

        stateFlow.update { it.copy(
            products = updated,
            selectedIndex = selectedIndex,
            isLoadingProducts = isLoading,
            errorMessage = null
        ) }

        applySelectedProduct(updated.getOrNull(selectedIndex), resetAgreement = true)
        // Only when nothing was selected before, as on the first load, are two tracking events
        // sent for the default pick, the second with a fixed label prefix.
        if (indexBefore == null && selectedIndex >= 0) {
            val subject = updated[selectedIndex].subject ?: "null"
            sendEvent(ScreenEffect.TrackProductClick(subject))
            sendEvent(ScreenEffect.TrackProductClick("默认-$subject"))
        }
    }

    /**
     * Both ids must match; a missing previous product never matches, which sends applyProducts to
     * its fallback index.
     */
    private fun isSameProduct(first: ProductDataV2, second: ProductDataV2?): Boolean {
        if (second == null) return false
        return first.pid == second.pid && first.productId == second.productId
    }

    /**
     * An absent or empty product clears the description and hides agreement and instructions but
     * leaves the current button text in place.
     */
    private fun applySelectedProduct(product: ProductDataV2?, resetAgreement: Boolean) {
        if (product == null || product.isEmpty()) {
            stateFlow.update {
                it.copy(productDescription = "", showAgreement = false, showSubscriptionInstructions = false)
            }
            return
        }
        // The discount text wins only when the product reports a discount and the text is
        // non-empty; otherwise the plain description, or an empty string, is used.
        val discount = product.discount
        val description = discount?.discountDesc?.takeIf { product.isHasDiscount() && it.isNotEmpty() }
            ?: product.desc.orEmpty()
        if (AccountConfig.config().isDebug) {
            LogUtils.dTag(
                "MemComposeViewModel",
                "applySelectedProduct: product=$product, description=$description",
                product.productType == 1002,
                description.isBlank() ||
                    product.buttonDesc.orEmpty().isBlank() ||
                    discount?.buttonDesc.orEmpty().isBlank()
            )
            // In debug builds these checks throw IllegalStateException for a subscription with a
            // blank description, and for type 1002 when description and both button texts are
            // blank.
            check(!(product.isSub() && description.isBlank())) {
                "订阅型商品一点要设置商品说明，订阅型一般设置为：\"到期以xx元/x自动续费，可随时取消。\""
            }
            check(!(product.productType == 1002 &&
                description.isBlank() && product.buttonDesc.orEmpty().isBlank() &&
                discount?.buttonDesc.orEmpty().isBlank())) {
                "开屏订阅页中在按钮或者商品描述中一定要表明当前购买的是什么商品"
            }
        }
        val payText = buildActionText(product, description)
        // The agreement appears only for subscriptions outside subscribe mode, while the
        // instructions appear for every subscription; the confirm dialog is always closed here.
        val showSubscription = product.isSub() && !subscribeMode
        stateFlow.update {
            it.copy(
                productDescription = description,
                payButtonText = payText,
                agreementChecked = if (resetAgreement) false else it.agreementChecked,
                showAgreement = showSubscription,
                showSubscriptionInstructions = product.isSub(),
                showAgreementConfirmDialog = false,
            )
        }
    }

    /**
     * Precedence runs: discounted button HTML, then product button HTML, then the pay label for
     * non-subscriptions, then the subscribe label. Only in subscribe mode with a non-blank
     * description is that description appended on a new line at half the font size.
     */
    private fun buildActionText(product: ProductDataV2, description: String): AnnotatedString {
        val discount = product.discount
        if (product.isHasDiscount() && discount?.buttonDesc?.isNotBlank() == true) {
            return parseHtml(product.discount?.buttonDesc.orEmpty())
        }
        if (product.buttonDesc?.isNotBlank() == true) {
            return parseHtml(product.buttonDesc.orEmpty())
        }
        if (!product.isSub()) {
            return AnnotatedString(getLocalizedString(R.string.bgas_mem_btn_pay))
        }
        val base = getLocalizedString(R.string.bgas_mem_btn_sub)
        if (!subscribeMode || description.isBlank()) {
            return AnnotatedString(base)
        }
        return buildAnnotatedString {
            append(base)
            append("\n")
            withStyle(SpanStyle(fontSize = 0.5.em)) {
                append(description)
            }
        }
    }

    private fun parseHtml(text: String): AnnotatedString = AnnotatedString.fromHtml(text)

    /**
     * Instructions depend on the default products class 64, 32, 4 or 16, and any other class gets
     * none. backVisible is true unless isHideBackBtn is false and the remote config supplies
     * false; a missing remote config counts as true.
     */
    private fun buildInitialState(): PaywallUiState {
        val subscriptionInstructions = when (ProductQueryReq.defaultProductsClass) {
            64 -> "${getLocalizedString(R.string.bgas_mem_sub_subscribe_tip)}\n${getLocalizedString(
                R.string.bgas_mem_sub_desc_google
            )}"
            32 -> getLocalizedString(R.string.bgas_mem_sub_desc_ali_sub)
            4 -> getLocalizedString(R.string.bgas_mem_sub_desc_xiaomi)
            16 -> getLocalizedString(R.string.bgas_mem_sub_desc_huawei)
            else -> ""
        }
        val backVisible = if (AccountConfig.config().visibility().isHideBackBtn) {
            true
        } else {
            AccountConfig.config().remoteConfig()?.memBackBtnVisible ?: true
        }
        return PaywallUiState(
            payButtonText = AnnotatedString(getLocalizedString(R.string.bgas_mem_btn_pay)),
            subscriptionInstructions = subscriptionInstructions,
            agreementText = parseHtml(getLocalizedString(R.string.bgas_mem_read_confirm_protocol)),
            serviceDescriptionText = if (subscribeMode) {
                AnnotatedString(getLocalizedString(R.string.bgas_subscribe_explain_text_7))
            } else {
                parseHtml(getLocalizedString(R.string.bgas_mem_services_desc))
            },
            showRestoreMembership = subscribeMode,
            backVisible = backVisible
        )
    }

    private fun getLocalizedString(resId: Int): String = getApplication<Application>().getString(resId)

    /**
     * The trySend result is ignored, so an effect rejected by the channel is lost without notice.
     */
    private fun sendEvent(event: ScreenEffect) {
        eventChannel.trySend(event)
    }

    // Ignores clicks that come within 300 ms of the previous one
    private fun throttle(block: () -> Unit) {
        // lastClickTime moves only on accepted taps: taps at 1000 and 1250 ms run the first and
        // drop the second, and one at 1300 runs. The starting value of 0 lets the first tap
        // through.
        val now = System.currentTimeMillis()
        if (now - lastClickTime < 300L) return
        lastClickTime = now
        block()
    }

    /**
     * Each created view model gets its own use case instances; only the application and policy
     * come from outside.
     */
    class Factory(
        private val application: Application,
        private val policy: PaywallStateReducer
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom admits MemComposeViewModel or any of its supertypes; any other
            // requested class throws IllegalArgumentException.
            if (!modelClass.isAssignableFrom(MemComposeViewModel::class.java)) {
                throw IllegalArgumentException("不支持的 ViewModel 类型: ${modelClass.name}")
            }
            return MemComposeViewModel(
                application = application,
                policy = policy,
                loadProductsUseCase = ProductFlowSource(),
                refreshMembershipUseCase = MembershipRestorer(),
                restoreMembershipUseCase = RestoreMembershipRequester(),
            ) as T
        }
    }

    companion object
}
