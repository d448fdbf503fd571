package protocol

import android.content.Context
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasDialogMemProtocolBinding
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import com.ralbenex.commonbase.utils.toSpanned

/**
 * Asks to accept the auto-renewal agreement before a subscription is bought; confirming closes the
 * dialog and runs [onConfirm], cancelling only closes it.
 */
class ProtocolDialog(context: Context, private val onConfirm: () -> Unit) :
    BaseVBDialog<BgasDialogMemProtocolBinding>(context) {

    override fun initView() {
        getBinding().textView.setText(R.string.bgas_tips)
        getBinding().tvAgreementTipContent.text = context.getString(R.string.bgas_mem_read_confirm_protocol).toSpanned()
        getBinding().tvCancel.setOnClickListener { dismiss() }
        // The dialog closes before onConfirm runs. tvCancel only closes it, so onConfirm is never
        // called after a cancel.
        getBinding().tvConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
    }
}
