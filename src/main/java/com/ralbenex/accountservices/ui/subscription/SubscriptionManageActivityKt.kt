/*
 * Renders the subscription management screen from a SubscriptionViewModel. The collected uiState
 * picks a loading, empty or list view, and a separate events flow is turned into toasts or a
 * purchase call on AccountManager. Each card's action goes one of two ways: for items whose sub
 * type is "hw_sdk" it asks the view model to open management, and for all others it requests
 * cancellation with the row index. A non-null cancelTarget in the state then shows a confirmation
 * dialog, whose buttons call confirmCancel or dismissCancelDialog. The private helpers draw the
 * top bar, the empty and loading views and each card, and ServiceDescription is appended after the
 * cards.
 */
@file:JvmName("SubscriptionManageActivityKt")

package com.ralbenex.accountservices.ui.subscription

import app.account.AccountManager
import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.ralbenex.accountservices.logic.purchase.SubscriptionManager.SubscriptionItem
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import com.ralbenex.accountservices.ui.R

/**
 * 订阅管理页面（Compose）
 *
 * - 加载 / 空 / 数据 三种视图由 ViewModel 单一 UiState 驱动
 * - 服务说明作为订阅列表的最后一项显示
 */

@Composable
fun SubscriptionManageScreen(
    viewModel: SubscriptionViewModel,
    onBack: () -> Unit,
) {
    // The context is read here because the event collector below uses it for toasts and casts it
    // to Activity for the purchase call.
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Both strings are resolved during composition because stringResource is composable and cannot
    // be called inside the LaunchedEffect coroutine.
    val toastSuccess = stringResource(R.string.bgas_cancel_sub_success)
    val toastFail = stringResource(R.string.bgas_cancel_sub_fail)

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. It keeps the context and toast strings captured at that first
    // composition.
    LaunchedEffect(Unit) {
        // An OpenSubscriptionSettings event does nothing when the composition's context is not an
        // Activity, because the safe cast yields null.
        viewModel.events.collect { ev ->
            when (ev) {
                is SubscriptionViewModel.UiEvent.ShowSuccessMessage ->
                    Toast.makeText(context, toastSuccess, Toast.LENGTH_SHORT).show()

                is SubscriptionViewModel.UiEvent.ShowFailureMessage ->
                    Toast.makeText(context, toastFail, Toast.LENGTH_SHORT).show()

                is SubscriptionViewModel.UiEvent.OpenSubscriptionSettings -> {
                    (context as? Activity)?.also { activity ->
                        AccountManager.getInstance().startPurchase(activity, ev.platform)
                    }
                }
            }
        }
    }

    // The background is applied before statusBarsPadding, so the colour fills the area behind the
    // status bar while the content is inset below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bgas_template_1_main_bg_color))
            .statusBarsPadding()
    ) {
        TopBar(
            title = stringResource(R.string.bgas_subscription_manage),
            onBack = onBack,
        )

        // Only these three load states are handled, and the top bar above stays visible in every
        // one of them.
        when (uiState.loadState) {
            SubscriptionViewModel.LoadState.LOADING -> LoadingContent()
            SubscriptionViewModel.LoadState.EMPTY -> EmptyContent()
            SubscriptionViewModel.LoadState.DATA -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each key joins sub type, product id and out trade number with "_", e.g.
                    // "hw_sdk_p1_T9". LazyColumn rejects duplicate keys, so this triple must be
                    // unique across items.
                    itemsIndexed(
                        uiState.items,
                        key = { _, item -> item.getSubType() + "_" + item.getProductId() + "_" + item.getOutTradeNo() }
                    ) { index, item ->
                        val isHwSdk = item.getSubType() == "hw_sdk"
                        // A card shows as pending when its index equals uiState.pendingIndex, e.g.
                        // a pendingIndex of 2 marks the third card.
                        SubscriptionCard(
                            item = item,
                            isPending = uiState.pendingIndex == index,
                            isHwSdk = isHwSdk,
                            onClick = {
                                if (isHwSdk) {
                                    // "hw_sdk" items are not cancelled here; this path may later
                                    // surface as an OpenSubscriptionSettings event handled above.
                                    viewModel.openSubscriptionManagement(item)
                                } else {
                                    // The row index is passed with the item, and pendingIndex in
                                    // the state is compared against this same index.
                                    viewModel.requestCancel(item, index)
                                }
                            }
                        )
                    }
                    // The description is the last list item, so it scrolls with the cards and
                    // appears only in the DATA state.
                    item { ServiceDescription() }
                }
            }
        }
    }

    // 取消确认弹窗
    if (uiState.cancelTarget != null) {
        // The dialog sits outside the Column so it overlays whichever view is showing. A tap
        // outside, the back key and the cancel button all end in dismissCancelDialog.
        AlertDialog(
            onDismissRequest = { viewModel.dismissCancelDialog() },
            confirmButton = {
                TextButton(onClick = { viewModel.confirmCancel() }) {
                    Text(stringResource(R.string.bgas_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismissCancelDialog() }) {
                    Text(stringResource(R.string.bgas_cancel))
                }
            },
            title = { Text(stringResource(R.string.bgas_cancel_sub_confirm_title)) },
            text = { Text(stringResource(R.string.bgas_cancel_sub_confirm_content)) }
        )
    }
}

/**
 * The Box overlays the back icon at the start and the title at the centre, so the title stays
 * centred whatever the icon's width.
 */
@Composable
private fun TopBar(
    title: String,
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // AsyncImage is given a drawable resource id and tinted black. Only the 24dp icon area
        // responds to the back click.
        AsyncImage(
            model = R.drawable.ic_gray_back,
            contentDescription = "back",
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable(onClick = onBack),
            colorFilter = ColorFilter.tint(colorResource(R.color.black))
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333)
        )
    }
}

/**
 * Fills the space under the top bar and centres a grey message, with side padding for long
 * translations.
 */
@Composable
private fun EmptyContent() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.bgas_no_subscription),
            fontSize = 14.sp,
            color = Color(0xFF999999),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 28.dp)
        )
    }
}

/**
 * A green spinner above a "loading" caption, centred in the space under the top bar.
 */
@Composable
private fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                strokeWidth = 3.dp,
                color = Color(0xFF4CAF50)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.bgas_loading_data),
                fontSize = 14.sp,
                color = Color(0xFF999999)
            )
        }
    }
}

/**
 * The 28dp side padding matches the cards' padding, so the description lines up with the card
 * edges.
 */
@Composable
internal fun ServiceDescription() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .padding(top = 12.dp)
    ) {
        Text(
            text = stringResource(R.string.bgas_service_description_title),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333)
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.bgas_service_description_content),
            fontSize = 12.sp,
            color = Color(0xFF999999),
            lineHeight = 18.sp
        )
    }
}

/**
 * A white rounded card with a platform line, the product line and one action. isHwSdk picks the
 * "manage" or "close" auto-renewal label, and isPending swaps the action for a spinner.
 */
@Composable
private fun SubscriptionCard(
    item: SubscriptionItem,
    isPending: Boolean,
    isHwSdk: Boolean,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // 平台名行
            Text(
                text = stringResource(R.string.bgas_sub_platform_format, item.getDisplayName()),
                fontSize = 12.sp,
                color = Color(0xFF999999)
            )

            Spacer(modifier = Modifier.height(10.dp))

            // 商品名 + 操作
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Falls back to the product id when getProductName() returns null.
                Text(
                    text = stringResource(
                        R.string.bgas_sub_enabled_format,
                        item.getProductName() ?: item.getProductId()
                    ),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333)
                )

                // While pending, the spinner replaces the clickable text, so repeated taps cannot
                // fire onClick until pendingIndex moves off this row.
                if (isPending) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                        color = Color(0xFF2196F3)
                    )
                } else {
                    // Only this label is clickable, not the whole card.
                    Text(
                        text = stringResource(
                            if (isHwSdk) R.string.bgas_manage_auto_renewal
                            else R.string.bgas_close_auto_renewal
                        ),
                        fontSize = 14.sp,
                        color = Color(0xFF2196F3),
                        modifier = Modifier.clickable(onClick = onClick)
                    )
                }
            }
        }
    }
}
