/*
 * Shows a modal two-button login prompt and reports the choice through resultListener. Each button
 * is debounced with BaseActivity.isFastClick, passes true for go-login or false for not-needed to
 * the listener, then dismisses the dialog.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context
import android.os.Bundle
import android.view.View

import com.ralbenex.accountservices.logic.databinding.BgasDialogHwLoginBinding
import com.ralbenex.commonbase.base.dialog.BaseVBDialog

import com.ralbenex.commonbase.base.act.BaseActivity

class LoginDialog(context: Context) : BaseVBDialog<BgasDialogHwLoginBinding>(context) {

    /**
     * Called before dismissal with the dialog and whether login was chosen; when null, a click
     * only dismisses.
     */
    var resultListener: ((LoginDialog, confirm: Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun onConfirmClick(dialog: LoginDialog, view: View?) {
        if (BaseActivity.isFastClick()) return

        dialog.resultListener?.invoke(dialog, true)
        dismiss()
    }

    private fun onCancelClick(dialog: LoginDialog, view: View?) {
        if (BaseActivity.isFastClick()) return

        dialog.resultListener?.invoke(dialog, false)
        dismiss()
    }

    override fun initView() {
        getBinding().btnGoLogin.setOnClickListener { view -> onConfirmClick(this, view) }
        getBinding().btnNotNeed.setOnClickListener { view -> onCancelClick(this, view) }
    }
}
