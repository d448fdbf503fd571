/*
 * Prompts the user to install a downloaded update, using a view-binding base dialog. The install
 * button runs the install callback. In forced mode the cancel button is hidden, the dialog cannot
 * be cancelled, and it stays open after install is tapped.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.ralbenex.accountservices.logic.databinding.BgasDialogUpdateInstallBinding
import com.ralbenex.commonbase.base.dialog.BaseVBDialog

/**
 * desc: 安装APP
 */

class UpdateInstallDialog(context: Context) :
    BaseVBDialog<BgasDialogUpdateInstallBinding>(context) {

    private var installCallback: (() -> Unit)? = null
    private var forceUpdate: Boolean = false

    override fun initView() {
        getBinding().bgasTvCancel.setOnClickListener {
            onCancelClick()
        }
        getBinding().bgasTvConfirm.setOnClickListener {
            onInstallClick()
        }
        // Visibility is decided from forceUpdate at the moment initView runs, so setForceUpdate
        // should be called before that.
        getBinding().bgasTvCancel.visibility = if (!forceUpdate) View.VISIBLE else View.GONE
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onInstallClick() {
        this.installCallback?.invoke()
        // Forced mode keeps the dialog open after installation has been requested.
        if (!this.forceUpdate) {
            dismiss()
        }
    }

    fun setForceUpdate(forceUpdate: Boolean): UpdateInstallDialog {
        this.forceUpdate = forceUpdate
        setCancelable(!forceUpdate)
        return this
    }

    fun setInstallCallback(installNow: () -> Unit): UpdateInstallDialog {
        this.installCallback = installNow
        return this
    }
}
