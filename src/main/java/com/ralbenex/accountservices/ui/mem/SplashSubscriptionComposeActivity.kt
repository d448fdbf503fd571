/*
 * Hosts the splash subscription paywall. The activity supplies a SplashProductSelector built from
 * the splash config and draws SplashSubscriptionScreen, plus the agreement and payment-method
 * dialogs, from the PaywallUiState it receives. The screen keeps only the sheet flag as its own
 * state. Each user action goes through a small top-level handler that turns it into a ScreenEvent
 * for onAction, and the next state comes back as uiState. Products are split into discount and
 * regular groups as IndexedProduct, so every SelectProduct event still carries a position in
 * uiState.products. Without a splash config, nothing is drawn and the activity finishes on resume.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.billing.paywall.PaywallStateReducer
import app.billing.paywall.PaywallUiState
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.SplashSubscriptionConfig
import com.ralbenex.accountservices.logic.compose.mem.BaseMemComposeActivity
import android.graphics.drawable.Drawable
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.AppUtils
import com.ralbenex.accountservices.logic.compose.mem.ScreenEvent
import com.ralbenex.accountservices.moudle.v2.DiscountData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R

/**
 * 闪屏订阅 Compose Activity
 *
 * @see [BaseMemComposeActivity]
 */
class SplashSubscriptionComposeActivity : BaseMemComposeActivity() {

    @Composable
    private fun renderContent(
        locallyUiState: PaywallUiState,
        onAction: (ScreenEvent) -> Unit,
    ) {
        SplashSubscriptionScreen(
            uiState = locallyUiState,
            onAction = onAction,
        )
        // Both dialogs are driven only by state: the agreement dialog shows while
        // showAgreementConfirmDialog is set, and the payment-method dialog shows whenever
        // paymentMethodProduct is non-null, for that product.
        if (locallyUiState.showAgreementConfirmDialog) {
            AgreementConfirmDialog(
                onAction = onAction,
            )
        }
        locallyUiState.paymentMethodProduct?.let {
            PaymentMethodDialog(
                product = it,
                onAction = onAction,
            )
        }
    }

    /** 读取闪屏订阅配置；未配置时返回 null */
    fun getSplashConfig(): SplashSubscriptionConfig? {
        // The config is read fresh on every call; MemContent, createProductProvider and onResume
        // each call this.
        return AccountConfig.getInstance().getMemConfig().getSplashSubscriptionConfig()
    }

    @Composable
    override fun MemContent(
        uiState: PaywallUiState,
        onAction: (ScreenEvent) -> Unit,
    ) {
        // A missing config draws nothing here, and onResume then finishes the activity.
        getSplashConfig() ?: return
        MaterialTheme {
            renderContent(uiState, onAction)
        }
    }

    override fun createProductProvider(): PaywallStateReducer {
        // The selector keeps whatever config exists when the provider is created; a null one makes
        // it return an empty product list.
        return SplashProductSelector(getSplashConfig())
    }

    override fun onResume() {
        // super.onResume() runs first, as every activity must; then the page closes when there is
        // no splash subscription config.
        super.onResume()
        // 没有闪屏订阅配置时直接关闭页面
        if (getSplashConfig() == null) {
            finish()
        }
    }

    override fun getStatusBarColor(): Int {
        // Returns the framework white color resource id, not a packed ARGB value.
        return android.R.color.white
    }



}

/**
 * 开屏订阅页
 *
 */
@Composable
fun SplashSubscriptionScreen(
    uiState: PaywallUiState,
    onAction: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The index is the product's position in uiState.products before the split, so SelectProduct
    // events sent from the discount or regular groups still point at the right entry.
    val indexedProducts = uiState.products.mapIndexed { index, product -> IndexedProduct(index, product) }
    val discountProducts = indexedProducts.filter { it.product.isHasDiscount() }
    val regularProducts = indexedProducts.filter { !it.product.isHasDiscount() }
    val selectedProduct = uiState.selectedProduct
    // This follows the selected product when there is one. With no selection, it is true if any
    // discount product exists; for example, nothing selected and one discounted plan gives true.
    val hasDiscount = selectedProduct?.isHasDiscount() ?: discountProducts.isNotEmpty()
    // Products offered in the sheet: the ones matching the discount mode, or all of them as a fallback
    val sheetProducts = when {
        // The sheet shows only the group that matches the current mode. It falls back to every
        // product when that group is empty.
        hasDiscount && discountProducts.isNotEmpty() -> discountProducts
        !hasDiscount && regularProducts.isNotEmpty() -> regularProducts
        else -> indexedProducts
    }
    // The sheet flag starts false, and rememberSaveable restores its value after the activity is
    // recreated.
    val showProductSheet = rememberSaveable { newBooleanState() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 97dp header holds only the close image at the top-left, and tapping it sends
        // BackClicked.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(97.dp),
        ) {
            Image(
                painter = painterResource(R.mipmap.bgas_template_1_close),
                contentDescription = stringResource(R.string.bgas_mem_back),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 18.dp, top = 28.dp)
                    .clickable { onBackClicked(onAction) },
            )
        }
        Surface(
            modifier = Modifier.size(150.dp),
            shape = CircleShape,
            color = Color.White,
        ) {
            // The icon is null when the lookup throws, and then the 150dp white circle stays
            // empty.
            val icon = splashApplicationIcon()
            if (icon != null) {
                Image(
                    bitmap = icon.toBitmap().asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
        Text(
            stringResource(R.string.bgas_splash_subscription_get),
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(10.dp))
        Text(
            splashApplicationName(),
            color = Color(0xFF333333),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            stringResource(R.string.bgas_splash_subscription_premium),
            color = colorResource(R.color.bgas_vip_gold_text),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .background(colorResource(R.color.bgas_vip_gold_bg), RoundedCornerShape(5.dp))
                .padding(horizontal = 22.dp, vertical = 4.dp),
        )

        // A switch needs something to switch between. For example, one discount and no regular
        // plan shows no switch, while one discount and one regular, or two discounts alone, shows
        // switches.
        val showDiscountSwitch =
            discountProducts.isNotEmpty() && (regularProducts.isNotEmpty() || discountProducts.size > 1)
        if (showDiscountSwitch) {
            Spacer(Modifier.height(40.dp))
            // With several discount plans, each plan gets its own switch, and a switch is checked
            // only when its product is the selected one by pid and productId.
            if (discountProducts.size > 1) {
                for (item in discountProducts) {
                    val checked = isSameProduct(selectedProduct, item.product)
                    // A blank or missing discountDesc falls back to the generic discount string.
                    val label = item.product.discount?.discountDesc?.takeIf { it.isNotBlank() }
                        ?: stringResource(R.string.bgas_splash_subscription_discount)
                    DiscountSwitch(
                        checked = checked,
                        text = label,
                        onCheckedChange = {
                            onDiscountSelected(item, regularProducts, discountProducts, onAction, it)
                        },
                    )
                    Spacer(Modifier.height(8.dp))
                }
            } else {
                // A single discount plan gets one switch that mirrors hasDiscount; turning it on
                // or off selects the first discount or the first regular product.
                val item = discountProducts.firstOrNull()
                val label = item?.product?.discount?.discountDesc?.takeIf { it.isNotBlank() }
                    ?: stringResource(R.string.bgas_splash_subscription_discount)
                DiscountSwitch(
                    checked = hasDiscount,
                    text = label,
                    onCheckedChange = {
                        onDiscountToggled(discountProducts, regularProducts, onAction, it)
                    },
                )
            }
        }
        // The gap shrinks to 24dp after the switches, which already add 40dp above themselves.
        Spacer(Modifier.height(if (showDiscountSwitch) 24.dp else 40.dp))

        val description = uiState.productDescription
        // A blank description is passed on as an empty string, so ProductDescription shows its
        // spinner while products are still loading.
        ProductDescription(
            text = if (description.isBlank()) "" else description,
            isLoading = uiState.isLoadingProducts,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
        )
        Spacer(Modifier.height(16.dp))
        // The button stays disabled until a product is selected and while a payment is in
        // progress. A tap sends the event built by onSubscribeClicked.
        Button(
            onClick = { onSubscribeClicked(onAction) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 48.dp)
                .height(52.dp),
            enabled = selectedProduct != null && !uiState.isPaying,
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF0AA9E8),
                disabledContainerColor = Color(0xFFB9DCE8),
            ),
        ) {
            SubscribeButtonContent(uiState)
        }

        // The agreement row is shown only when showAgreement is set. The checkbox reports changes
        // through onAutoRenewChanged, and the agreement text is tappable.
        if (uiState.showAgreement) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Checkbox(
                    checked = uiState.agreementChecked,
                    onCheckedChange = { onAutoRenewChanged(onAction, it) },
                    modifier = Modifier.size(32.dp),
                    colors = CheckboxDefaults.colors(
                        checkedColor = Color(0xFF0AA9E8),
                        uncheckedColor = Color(0xFFB8B8B8),
                        checkmarkColor = Color.White,
                    ),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    uiState.agreementText,
                    modifier = Modifier.clickable { onAgreementClicked(onAction) },
                    color = Color(0xFF17B9E2),
                    fontSize = 12.sp,
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        // The service description text is always shown, and a tap on it goes through
        // onMembershipClicked.
        Text(
            uiState.serviceDescriptionText,
            modifier = Modifier.clickable { onMembershipClicked(onAction) },
            color = Color(0xFF666666),
            fontSize = 12.sp,
        )
        if (uiState.showSubscriptionInstructions) {
            Text(
                uiState.subscriptionInstructions,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp),
                color = Color(0x42000000),
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
            )
        }
    }

    // The sheet is drawn outside the scrolling column while the flag is true. Dismissing it clears
    // the flag, and choosing a plan clears the flag before the selection is sent.
    if (isStateTrue(showProductSheet)) {
        ProductOptionsSheet(
            products = sheetProducts,
            selectedProduct = selectedProduct,
            onDismiss = { setStateFlag(showProductSheet, false) },
            onSelect = { onPlanSelected(onAction, showProductSheet, it) },
        )
    }
}

/**
 * Draws a pill-shaped row with the label on the left and a switch on the right. The switch is
 * controlled by the caller: it shows the checked value passed in and flips only when new state
 * arrives.
 */
@Composable
private fun DiscountSwitch(
    checked: Boolean,
    text: String,
    onCheckedChange: (Boolean) -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .height(52.dp),
        shape = RoundedCornerShape(28.dp),
        color = Color(0xFFF3F3F3),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text,
                color = Color(0xFF111111),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color(0xFF3FA9F5),
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color(0xFFD2D2D2),
                    uncheckedBorderColor = Color.Transparent,
                ),
            )
        }
    }
}

@Composable
private fun ProductDescription(
    text: String,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The spinner shows only while loading with no text; once text exists, it is shown even if
        // loading continues.
        if (isLoading && text.isBlank()) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color(0xFF17B9E2),
                strokeWidth = 2.dp,
            )
        } else {
            // SelectionContainer lets the user select and copy the description.
            SelectionContainer {
                Text(
                    text,
                    color = Color(0xFF60656F),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * The opt-in is needed because ModalBottomSheet is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
/**
 * 展示底部的商品选择面板。
 */
@Composable
private fun ProductOptionsSheet(
    products: List<IndexedProduct>,
    selectedProduct: ProductDataV2?,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    // onDismissRequest fires when the user swipes the sheet away or taps outside it.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        ProductOptionsSheetContent(
            products = products,
            selectedProduct = selectedProduct,
            onSelect = onSelect,
        )
    }
}

@Composable
private fun ColumnScope.ProductOptionsSheetContent(
    products: List<IndexedProduct>,
    selectedProduct: ProductDataV2?,
    onSelect: (Int) -> Unit,
) {
    Text(
        stringResource(R.string.bgas_splash_subscription_choose_plan),
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
        color = Color(0xFF252A33),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
    // The list is capped at 360dp tall and scrolls when more plans than that are shown.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 360.dp),
    ) {
        productItems(products, selectedProduct, onSelect)
    }
    Spacer(Modifier.height(20.dp))
}

private fun LazyListScope.productItems(
    products: List<IndexedProduct>,
    selectedProduct: ProductDataV2?,
    onSelect: (Int) -> Unit,
) {
    // LazyColumn keys must be unique. itemKey uses pid first, then productId, then the list index,
    // so two products with the same pid would clash.
    items(
        products,
        key = { itemKey(it) },
    ) { indexed ->
        // A product without any id is never shown as selected
        val isSelected = selectedProduct != null &&
            (indexed.product.pid != null || !indexed.product.productId.isNullOrBlank()) &&
            isSameProduct(selectedProduct, indexed.product)
        // The row and the radio button both select using the product's index in uiState.products,
        // not its place in this sheet.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelect(indexed.index) }
                .padding(horizontal = 20.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = isSelected,
                onClick = { onSelect(indexed.index) },
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    indexed.product.subject ?: "",
                    color = Color(0xFF252A33),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The subtitle shows discountDesc only when the product reports a discount and the
                // description is non-null; otherwise it shows desc, or an empty string.
                Text(
                    indexed.product.discount?.discountDesc?.takeIf { indexed.product.isHasDiscount() }
                        ?: indexed.product.desc.orEmpty(),
                    modifier = Modifier.padding(top = 3.dp),
                    color = Color(0xFF8B919C),
                    fontSize = 12.sp,
                )
            }

            // The price is a Double printed with toString, so 9.9 shows as "9.9" and 10.0 shows as
            // "10.0".
            Text(
                indexed.product.price.toString(),
                color = Color(0xFF17B9E2),
                fontSize = 14.sp,
            )
        }

    }
}

@Composable
private fun splashApplicationName(): String {
    val context = LocalContext.current
    // Keyed on the context, so the app label is loaded again only when the context changes.
    return remember(context) {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}

@Composable
private fun splashApplicationIcon(): Drawable? {
    // Remembered without a key, so the icon is looked up once per composition. runCatching turns
    // any thrown error into null.
    return remember {
        runCatching { AppUtils.getAppIcon() }.getOrNull()
    }
}

/**
 * Builds a fixed PaywallUiState from IndexedProduct entries, with the first product selected and
 * the agreement and instructions sections shown. The stored indexes are dropped, and only the list
 * order is kept.
 */
internal fun createSampleUiState(products: List<IndexedProduct>): PaywallUiState {
    return PaywallUiState(
        products = products.map { it.product },
        selectedIndex = 0,
        productDescription = "解锁全部高级功能，去除广告",
        payButtonText = AnnotatedString("立即订阅"),
        subscriptionInstructions = "订阅将自动续费，可随时在支付平台取消",
        agreementText = AnnotatedString("我已阅读并同意《自动续费协议》"),
        serviceDescriptionText = AnnotatedString("会员服务说明"),
        agreementChecked = true,
        showAgreement = true,
        showSubscriptionInstructions = true,
    )
}

@Composable
private fun SubscribeButtonContent(uiState: PaywallUiState) {
    // While paying, a white spinner replaces the button label.
    if (uiState.isPaying) {
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = Color.White,
            strokeWidth = 2.dp,
        )
    } else {
        Text(
            text = uiState.payButtonText,
            color = Color.White,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * For example, pid 7 gives key 7, a null pid with productId "vip" gives "vip", and both null gives
 * the list index.
 */
fun itemKey(item: IndexedProduct): Any = item.product.pid ?: item.product.productId ?: item.index

/**
 * A null selection never matches. Otherwise both pid and productId must be equal, so two products
 * that both have null ids compare as the same.
 */
fun isSameProduct(selected: ProductDataV2?, product: ProductDataV2): Boolean {
    return (selected)?.let { it.pid == product.pid && it.productId == product.productId } ?: false
}

/**
 * The sheet flag starts false and is read and written through these small helpers.
 */
fun newBooleanState(): MutableState<Boolean> = mutableStateOf(false)

fun isStateTrue(state: MutableState<Boolean>): Boolean = state.value

fun setStateFlag(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}

fun onBackClicked(onAction: (ScreenEvent) -> Unit) {
    onAction(ScreenEvent.BackClicked)
}

/**
 * Checking selects this discount product. Unchecking moves to the first regular product, or, if
 * there is none, to another discount product; if neither exists, no event is sent. For example,
 * unchecking plan 2 with regular plan 0 present selects index 0.
 */
fun onDiscountSelected(
    selected: IndexedProduct,
    regularProducts: List<IndexedProduct>,
    discountProducts: List<IndexedProduct>,
    onAction: (ScreenEvent) -> Unit,
    checked: Boolean
) {
    val existing = if (checked) selected else (regularProducts.firstOrNull() ?: discountProducts.firstOrNull { it != selected })
    existing?.let {
        onAction(ScreenEvent.SelectProduct(it.index))
    }
}

/**
 * Used by the single switch: on selects the first discount product and off selects the first
 * regular one. An empty target group sends nothing.
 */
fun onDiscountToggled(
    discountProducts: List<IndexedProduct>,
    regularProducts: List<IndexedProduct>,
    onAction: (ScreenEvent) -> Unit,
    checked: Boolean
) {
    val target = if (checked) {
        discountProducts.firstOrNull()
    } else {
        regularProducts.firstOrNull()
    }
    target?.let {
        onAction(ScreenEvent.SelectProduct(it.index))
    }
}

/**
 * The subscribe button's tap handler, which emits ScreenEvent.RefreshRequested.
 */
fun onSubscribeClicked(onAction: (ScreenEvent) -> Unit) {
    onAction(ScreenEvent.RefreshRequested)
}

/**
 * Forwards the agreement checkbox's new value as an AgreementCheckedChange event.
 */
fun onAutoRenewChanged(onAction: (ScreenEvent) -> Unit, checked: Boolean) {
    onAction(ScreenEvent.AgreementCheckedChange(checked))
}

/**
 * Emits ScreenEvent.PurchaseClicked when the agreement text is tapped.
 */
fun onAgreementClicked(onAction: (ScreenEvent) -> Unit) {
    onAction(ScreenEvent.PurchaseClicked)
}

/**
 * Emits ScreenEvent.ContactClicked when the service description text is tapped.
 */
fun onMembershipClicked(onAction: (ScreenEvent) -> Unit) {
    onAction(ScreenEvent.ContactClicked)
}

/**
 * The sheet flag is cleared before the event is sent, so the sheet closes even if handling the
 * event recomposes right away.
 */
fun onPlanSelected(onAction: (ScreenEvent) -> Unit, state: MutableState<Boolean>, index: Int) {
    setStateFlag(state, false)
    onAction(ScreenEvent.SelectProduct(index))
}

/**
 * Builds a ProductDataV2 with the given ids, price and subject and fixed productType and status
 * values. A DiscountData is attached only when discountDesc is non-null.
 */
fun buildProductData(
    pid: Int,
    subject: String,
    productId: String,
    basePlanId: String,
    price: Double,
    discountDesc: String? = null
): ProductDataV2 {
    val discountData = discountDesc?.let { DiscountData(discountDesc = it) }
    return ProductDataV2(
        pid = pid,
        productId = productId,
        price = price,
        subject = subject,
        productType = 1101,
        status = 0,
        discount = discountData,
    )
}
