/*
 * Provides composable slot lambdas for the choose-payment-method dialog: the submit and cancel
 * button labels, typed as RowScope content to fit button slots, and the tip text. Each lambda
 * calls a private renderer that only turns a string resource into a Text.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ralbenex.accountservices.ui.R

internal object MemDialogComposables {

    internal val chooseMethodSubmitLambda: @Composable RowScope.() -> Unit = { renderSubmitPayButton() }

    internal val cancelLambda: @Composable RowScope.() -> Unit = { renderCancelButton() }

    internal val chooseMethodTipLambda: @Composable () -> Unit = { renderChooseMethodTip() }


    /**
     * The RowScope receiver only makes the function fit the button content type; the body uses
     * nothing from it.
     */
    @Composable
    private fun RowScope.renderSubmitPayButton() {
        Text(
            text = stringResource(id = R.string.bgas_choose_pay_methon_dialog_submit_pay)
        )
    }

    @Composable
    private fun RowScope.renderCancelButton() {
        Text(text = stringResource(id = R.string.bgas_cancel))
    }

    @Composable
    private fun renderChooseMethodTip() {
        Text(text = stringResource(id = R.string.bgas_choose_pay_methon_dialog_tip))
    }

}
