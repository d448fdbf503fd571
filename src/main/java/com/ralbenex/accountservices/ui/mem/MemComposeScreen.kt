/*
 * Draws the membership purchase page from a single PaywallUiState and turns each tap into a
 * ScreenEvent for onAction. Apart from the scroll position, it keeps no state of its own. From top
 * to bottom the column shows an optional back image, the tips, the product area, the description,
 * the pay button, the agreement row, the service text and the restore link. The product area shows
 * a spinner, a retry button or the product row, depending on the loading and error state. The two
 * dialogs are emitted after the column, outside it, whenever the state asks for them.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.paywall.PaywallUiState
import com.ralbenex.accountservices.logic.compose.mem.ScreenEvent
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R

/**
 * 会员购买页（Compose）：商品横向列表、说明、购买按钮、自动续费协议、服务说明与恢复会员；
 * 协议确认与支付方式选择框按状态叠加在页面上。每个操作都只经 onAction 交给 ViewModel。
 */
@Composable
fun MemComposeScreen(
    uiState: PaywallUiState,
    onAction: (ScreenEvent) -> Unit,
) {
    // The whole column scrolls, so a long description or long instructions stay reachable on a
    // short screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The back image is drawn only when backVisible is set; tapping it sends BackClicked.
        if (uiState.backVisible) {
            Image(
                painter = painterResource(R.mipmap.bgas_template_1_close),
                contentDescription = stringResource(R.string.bgas_mem_back),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(16.dp)
                    .clickable { onAction(ScreenEvent.BackClicked) },
            )
        }
        MemActivityComposables.vipTipsLambda()
        // The branches are checked in order. The spinner appears only while loading with no
        // products, and the retry button only with no products and an error. In every other case
        // the row is shown, so products already on screen stay visible during a reload or after an
        // error, and an empty list with neither flag draws an empty row.
        when {
            uiState.products.isEmpty() && uiState.isLoadingProducts -> CircularProgressIndicator()
            // The retry button sends RestoreClicked.
            uiState.products.isEmpty() && uiState.errorMessage != null ->
                Button(onClick = { onAction(ScreenEvent.RestoreClicked) }, content = MemActivityComposables.retryButtonLambda)
            else -> LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // A card counts as selected when its index equals selectedIndex, so a
                // selectedIndex outside the list highlights no card; tapping a card sends
                // SelectProduct with its index.
                itemsIndexed(uiState.products) { index, product ->
                    ProductCard(product, index == uiState.selectedIndex) { onAction(ScreenEvent.SelectProduct(index)) }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Text(uiState.productDescription, color = Color(0xFF60656F), fontSize = 13.sp, textAlign = TextAlign.Center)
        if (uiState.showSubscriptionInstructions) {
            Text(uiState.subscriptionInstructions, color = Color(0x99000000), fontSize = 10.sp, textAlign = TextAlign.Center)
        }
        Spacer(Modifier.height(16.dp))
        // The button is disabled while no product is selected or a payment is under way; when
        // enabled, it sends RefreshRequested.
        Button(
            onClick = { onAction(ScreenEvent.RefreshRequested) },
            enabled = uiState.selectedProduct != null && !uiState.isPaying,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
        ) {
            Text(uiState.payButtonText)
        }
        if (uiState.showAgreement) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The box shows only uiState.agreementChecked, so a tap changes nothing on screen
                // until the state is updated from the AgreementCheckedChange event.
                Checkbox(
                    checked = uiState.agreementChecked,
                    onCheckedChange = { onAction(ScreenEvent.AgreementCheckedChange(it)) },
                )
                // Tapping the agreement text sends PurchaseClicked.
                Text(
                    uiState.agreementText,
                    modifier = Modifier.clickable { onAction(ScreenEvent.PurchaseClicked) },
                    fontSize = 12.sp,
                )
            }
        }
        // Tapping the service description sends ContactClicked.
        Text(
            uiState.serviceDescriptionText,
            modifier = Modifier
                .padding(top = 10.dp)
                .clickable { onAction(ScreenEvent.ContactClicked) },
            color = Color(0xFF666666),
            fontSize = 12.sp,
        )
        // The restore link is drawn only when showRestoreMembership is set, and tapping it sends
        // ContinueClicked.
        if (uiState.showRestoreMembership) {
            Text(
                stringResource(R.string.bgas_restore_mem),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clickable { onAction(ScreenEvent.ContinueClicked) },
                fontSize = 12.sp,
            )
        }
    }
    // The confirmation dialog gets the same onAction, so its buttons report through the same path
    // as the page.
    if (uiState.showAgreementConfirmDialog) {
        AgreementConfirmDialog(onAction = onAction)
    }
    // The payment-method dialog stays up for as long as paymentMethodProduct is non-null, and it
    // is built for that product.
    uiState.paymentMethodProduct?.let {
        PaymentMethodDialog(product = it, onAction = onAction)
    }
}

/**
 * A selected card has the selection background and a 2 dp border instead of 1 dp; its width is
 * fixed at 120 dp, so the row scrolls sideways when the cards do not fit.
 */
@Composable
private fun ProductCard(product: ProductDataV2, selected: Boolean, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .width(120.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        color = if (selected) colorResource(R.color.bgas_mem_item_select_bg) else Color.White,
        border = BorderStroke(if (selected) 2.dp else 1.dp, colorResource(R.color.bgas_mem_bg)),
    ) {
        Column(modifier = Modifier.padding(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null title or subtitle shows as empty text; the price is printed with toString,
            // with no currency formatting here.
            Text(product.title.orEmpty(), fontSize = 14.sp, color = Color(0xFF333333))
            Text(product.price.toString(), fontSize = 18.sp, color = colorResource(R.color.bgas_mem_bg))
            Text(product.subTitle.orEmpty(), fontSize = 11.sp, color = Color(0xFF999999))
        }
    }
}
