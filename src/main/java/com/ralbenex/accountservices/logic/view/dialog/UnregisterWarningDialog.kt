/*
 * Warns the user before the account is unregistered, in a dialog fragment with optional custom
 * body text. Cancel and confirm report to the hosting activity when it implements
 * UnregisterCallback and then dismiss; with any other host, the buttons only dismiss.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import callback.UnregisterCallback
import com.ralbenex.accountservices.logic.R

/**
 * desc: 注销账号
 */
class UnregisterWarningDialog : DialogFragment() {
    /**
     * An empty value keeps the layout's own body text; setContent must run before the view is
     * created, because the value is read only in onViewCreated.
     */
    private var content: String = ""

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bgas_dialog_unregister_warning, container, false)
    }

    @SuppressLint("MissingInflatedId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.bgas_tv_cancel).setOnClickListener {
            onCancelClick()
        }
        view.findViewById<View>(R.id.bgas_tv_confirm).setOnClickListener {
            onConfirmClick()
        }
        if (content.isNotEmpty()) {
            view.findViewById<TextView>(R.id.bgas_tv_unregister_content).text = content
        }
        // Clears the window background so only the layout's own background shows.
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private fun onCancelClick() {
        (activity as? UnregisterCallback)?.onCancel()
        dismiss()
    }

    private fun onConfirmClick() {
        (activity as? UnregisterCallback)?.onConfirm()
        dismiss()
    }

    /**
     * Returns the dialog for chaining, for example UnregisterWarningDialog().setContent(text)
     * before showing it.
     */
    fun setContent(content: String): UnregisterWarningDialog {
        this.content = content
        return this
    }
}
