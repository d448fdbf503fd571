/*
 * Asks the user to accept the user agreement and privacy policy in a dialog fragment, showing a
 * tip text in which the two policy phrases are links that open their configured URLs. onCreateView
 * inflates the layout, and onViewCreated wires the cancel and confirm buttons and builds the
 * linked text. Either button reports to the callback set through setAgreementListener, if one is
 * set, and then dismisses.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import widget.MyClickableSpan
import callback.AgreementCallback
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R

/**
 * desc: 协议勾选提示
 */
class AgreementTipDialog : DialogFragment() {

    /**
     * Held only in this field; while it is null, both buttons simply dismiss without notifying
     * anyone.
     */
    private var agreementListener: AgreementCallback? = null

    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bgas_dialog_agreement_tip, container, false)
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
        setupAgreementText()
        // A transparent window background lets only the inflated layout's own background show.
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    fun setAgreementListener(agreementListener: AgreementCallback) {
        this.agreementListener = agreementListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    private fun setupAgreementText() {
        // Runs from onViewCreated, when the fragment's view is already set, so the block executes
        // and finds the text view.
        view?.run {
            val textView = findViewById<TextView>(R.id.bgas_tv_agreement_tip_content)
            val agreementTip = requireContext().getString(R.string.bgas_agreement_dialog_tip_content)
            val userAgreement = requireContext().getString(R.string.bgas_useragree)
            val privacyPolicy = requireContext().getString(R.string.bgas_privacypolicy)
            val spannableString = SpannableString(agreementTip)
            // The link colour comes from AccountConfig rather than a resource; each span covers
            // the first occurrence of its phrase in the tip text, so both phrases must appear
            // there verbatim.
            spannableString.setSpan(
                MyClickableSpan(AccountConfig.getInstance().getLinkColor()) {
                    openUserAgreement()
                },
                agreementTip.indexOf(userAgreement),
                agreementTip.indexOf(userAgreement) + userAgreement.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                MyClickableSpan(AccountConfig.getInstance().getLinkColor()) {
                    openPrivacyPolicy()
                },
                agreementTip.indexOf(privacyPolicy),
                agreementTip.indexOf(privacyPolicy) + privacyPolicy.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spannableString
        }
    }

    private fun openPrivacyPolicy() {
        val url = AccountConfig.getInstance().getPrivacyPolicyUrl()
        // ACTION_VIEW hands the URL to whichever installed app handles it, typically a browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openUserAgreement() {
        val url = AccountConfig.getInstance().getUserAgreementUrl()
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun onCancelClick() {
        // Both button handlers notify the listener before dismissing.
        this.agreementListener?.onCancel()
        this.dismiss()
    }

    private fun onConfirmClick() {
        this.agreementListener?.onConfirm()
        this.dismiss()
    }
}
