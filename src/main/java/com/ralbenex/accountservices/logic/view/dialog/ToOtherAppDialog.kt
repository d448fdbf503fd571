/*
 * Confirms with the user before leaving for another app: cancel only dismisses, while confirm runs
 * the callback from setCallBack and then dismisses.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.ralbenex.accountservices.logic.R

/**
 * desc: 跳转其他应用提示
 */

class ToOtherAppDialog(context: Context) : AppCompatDialog(context) {

    /**
     * Renaming the setter stops the property's generated setContentView(View) from clashing with
     * the inherited Dialog method of the same signature.
     */
    @set:JvmName("setContentViewRef")
    var contentView: View? = null
    private var callBack: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(
            R.layout.bgas_dialog_to_other_app_tip, null, false
        )
        setContentView(view)
        contentView = view
        view.findViewById<View>(R.id.bgas_tv_cancel)
            .setOnClickListener {
                onCancelClick()
            }
        view.findViewById<View>(R.id.bgas_tv_confirm)?.setOnClickListener {
            onConfirmClick()
        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onConfirmClick() {
        callBack?.invoke()
        dismiss()
    }

    /**
     * Returns the dialog so the call can be chained right after construction.
     */
    fun setCallBack(callBack: () -> Unit): ToOtherAppDialog {
        this.callBack = callBack
        return this
    }
}
