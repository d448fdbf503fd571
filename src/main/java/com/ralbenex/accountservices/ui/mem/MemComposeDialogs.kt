/*
 * Builds two Compose dialogs, a payment-method chooser and an agreement confirmation, that never
 * act on their own and instead turn every tap or dismissal into a ScreenEvent passed to the
 * caller's onAction. The payment dialog keeps the chosen method as an Int in one MutableState
 * created in PaymentMethodDialog. The radio rows in PaymentMethodContent write that state, and
 * PaymentConfirmButton reads it when tapped. The agreement dialog is a custom Dialog whose Surface
 * stacks a title, HTML-rendered protocol text, a divider and a two-button row.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.ralbenex.accountservices.logic.compose.mem.ScreenEvent
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R

/** Pure helpers: selected index (1=Alipay, 2=WeChat). */
internal fun getSelectedIndex(state: MutableState<Int>): Int = state.value

/**
 * Writing snapshot state recomposes every reader, so both rows redraw their radio buttons after
 * one write.
 */
internal fun setSelectedIndex(state: MutableState<Int>, index: Int) {
    state.value = index
}

/**
 * A back press or outside tap sends the same RetryClicked event as the cancel button, so the
 * caller cannot tell the two apart.
 */
internal fun onPaymentDialogDismiss(onAction: (ScreenEvent) -> Unit) =
    onAction(ScreenEvent.RetryClicked)

@Composable
internal fun PaymentConfirmButton(onAction: (ScreenEvent) -> Unit, state: MutableState<Int>) {
    // The lambda holds the state object and reads it only on click, so the event carries the
    // latest choice rather than the value at composition.
    TextButton(
        onClick = { onPaymentConfirm(onAction, state) },
        content = MemDialogComposables.chooseMethodSubmitLambda,
    )
}

/**
 * For example, after a tap on the second row the state holds 2, and confirming sends
 * PaymentMethodSelected(2).
 */
private fun onPaymentConfirm(onAction: (ScreenEvent) -> Unit, state: MutableState<Int>) =
    onAction(ScreenEvent.PaymentMethodSelected(getSelectedIndex(state)))

@Composable
internal fun PaymentCancelButton(onAction: (ScreenEvent) -> Unit) {
    TextButton(
        onClick = { onPaymentCancel(onAction) },
        content = MemDialogComposables.cancelLambda,
    )
}

private fun onPaymentCancel(onAction: (ScreenEvent) -> Unit) =
    onAction(ScreenEvent.RetryClicked)

@Composable
internal fun PaymentMethodContent(product: ProductDataV2, state: MutableState<Int>) {
    Column {
        // The price is appended after the label and one space, using the string template form of
        // product.price.
        Text(
            text = "${stringResource(id = R.string.bgas_choose_pay_methon_dialog_wait_pay)} ${product.price}",
            color = Color(0xFFFF6262),
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Each row's selection is derived by comparing the shared index with a fixed number, so a
        // value other than 1 or 2 leaves both rows unselected.
        PaymentMethodRow(
            text = stringResource(id = R.string.bgas_choose_pay_methon_dialog_ali),
            selected = getSelectedIndex(state) == 1,
            onClick = { selectAlipay(state) },
        )
        PaymentMethodRow(
            text = stringResource(id = R.string.bgas_choose_pay_methon_dialog_wx),
            selected = getSelectedIndex(state) == 2,
            onClick = { selectWechatPay(state) },
        )
    }
}

/**
 * Used by the first row; the value 1 is what the confirm button then forwards.
 */
private fun selectAlipay(state: MutableState<Int>) = setSelectedIndex(state, 1)

private fun selectWechatPay(state: MutableState<Int>) = setSelectedIndex(state, 2)

/**
 * Converts HTML content string to [AnnotatedString].
 */
private fun toAnnotatedHtml(text: String?): AnnotatedString {
    // Null or blank input such as "  " returns an empty AnnotatedString, so fromHtml is never
    // called with null.
    if (text.isNullOrBlank()) return AnnotatedString("")
    return AnnotatedString.fromHtml(text)
}

@Composable
internal fun AgreementConfirmDialog(onAction: (ScreenEvent) -> Unit) {
    // Turning off the platform default width lets the Surface's 0.8 width fraction measure against
    // the window instead of the standard dialog width.
    Dialog(
        onDismissRequest = { onAgreementDismiss(onAction) },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        AgreementConfirmSurface(onAction)
    }
}

/**
 * Outside-tap or back dismissal sends CloseClicked, the same event as the cancel text below.
 */
private fun onAgreementDismiss(onAction: (ScreenEvent) -> Unit) =
    onAction(ScreenEvent.CloseClicked)

@Composable
private fun AgreementConfirmSurface(onAction: (ScreenEvent) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(0.8f),
        shape = RoundedCornerShape(15.dp),
        color = Color.White,
    ) {
        AgreementConfirmContent(onAction)
    }
}

@Composable
private fun AgreementConfirmContent(onAction: (ScreenEvent) -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.bgas_tips),
            modifier = Modifier.padding(top = 25.dp),
            color = Color(0xFF333333),
            fontSize = 16.sp,
        )
        // This string comes from the logic module's R, not the ui R. The whole text block is a
        // single click target sending PurchaseClicked, so links inside the HTML are not told
        // apart.
        Text(
            text = toAnnotatedHtml(stringResource(id = com.ralbenex.accountservices.logic.R.string.bgas_mem_read_confirm_protocol)),
            modifier = Modifier
                .padding(top = 15.dp)
                .clickable { onAgreementProtocolClick(onAction) },
            color = Color(0xFF999999),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        // One-dp grey line separating the message from the button row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)
                .height(1.dp)
                .background(Color(0xFFEBEBEB)),
        )
        // The two labels each take weight 1f, so they split the 50dp row evenly around the 1dp
        // divider.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // clickable follows wrapContentSize, so the tap area is the text's own bounds centred
            // in its half, not the whole half.
            Text(
                text = stringResource(id = R.string.bgas_cancel),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .wrapContentSize(Alignment.Center)
                    .clickable { onAgreementCancel(onAction) },
                color = Color(0xFF999999),
                fontSize = 14.sp,
            )
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(Color(0xFFEBEBEB)),
            )
            Text(
                text = stringResource(id = com.ralbenex.accountservices.logic.R.string.bgas_confirm_continue),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .wrapContentSize(Alignment.Center)
                    .clickable { onAgreementConfirm(onAction) },
                color = Color(0xFFFF6262),
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Tapping the protocol text reports PurchaseClicked rather than closing or confirming.
 */
private fun onAgreementProtocolClick(onAction: (ScreenEvent) -> Unit) =
    onAction(ScreenEvent.PurchaseClicked)

private fun onAgreementCancel(onAction: (ScreenEvent) -> Unit) =
    onAction(ScreenEvent.CloseClicked)

/**
 * The continue label is the only path in this dialog that sends SubmitClicked.
 */
private fun onAgreementConfirm(onAction: (ScreenEvent) -> Unit) =
    onAction(ScreenEvent.SubmitClicked)

// ── Payment method dialog ─────────────────────────────────────────────────────

/**
 * 支付方式选择对话框（PaymentMethodDialog）
 *
 * @param product    选中的产品
 * @param onAction   事件回调
 */
@Composable
internal fun PaymentMethodDialog(
    product: ProductDataV2,
    onAction: (ScreenEvent) -> Unit,
) {
    // Keyed on pid and productId, so a different product resets the choice to 1 (the first row
    // preselected), while recompositions for the same product keep it.
    val state = remember(product.pid, product.productId) { mutableStateOf(1) }

    // Confirm, cancel and content all receive the same onAction, and the first two also share the
    // state with the content.
    AlertDialog(
        onDismissRequest = { onPaymentDialogDismiss(onAction) },
        confirmButton = { PaymentConfirmButton(onAction, state) },
        dismissButton = { PaymentCancelButton(onAction) },
        title = MemDialogComposables.chooseMethodTipLambda,
        text = { PaymentMethodContent(product, state) },
    )
}

@Composable
private fun PaymentMethodRow(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The row and its RadioButton call the same onClick, so a tap on either sets the same index.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text = text, fontSize = 14.sp)
    }
}
