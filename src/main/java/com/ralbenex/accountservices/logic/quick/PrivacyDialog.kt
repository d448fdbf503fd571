/*
 * Shows a consent dialog that cannot be canceled, whose body text carries clickable user-agreement
 * and privacy-policy links. Lazily built strings feed each other: appName and privacyName fill
 * contentText, which linkedText scans to attach spans that open the configured URLs. onCreate must
 * run before getBinding, since it inflates the binding, sizes the window and only then wires the
 * views. Agree and cancel clicks go to listeners set by the caller, and the dialog never dismisses
 * itself on either.
 */
package com.ralbenex.accountservices.logic.quick

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasDialogPrivacyBinding
import com.blankj.utilcode.util.AppUtils

import widget.MyClickableSpan
import com.ralbenex.commonbase.base.act.BaseActivity

/**
 * 隐私协议弹窗
 */
open class PrivacyDialog(context: Context) : AppCompatDialog(context) {

    private lateinit var binding: BgasDialogPrivacyBinding
    private var contentReady = false // 标记页面内容是否已完全初始化

    /**
     * Formats the app name into the greeting only when the config's showAppName flag is set;
     * otherwise the resource is read without arguments.
     */
    open val welcomeText: String by lazy {
        if (AccountConfig.accessor.getConfig().showAppName()) {
            context.getString(
                R.string.welcome_use_app,
                appName
            )
        } else context.getString(
            R.string.welcome_use_app
        )
    }
    open val appName: String by lazy { AppUtils.getAppName() }
    open val privacyName: String by lazy { appName }
    /**
     * Open properties are read here, so a subclass overriding appName or privacyName changes this
     * text.
     */
    val contentText: String by lazy {
        context.getString(
            R.string.privacy_policy_user_agreement_content2,
            appName,
            privacyName
        )
    }
    val linkedText: SpannableStringBuilder by lazy {
        // 创建 SpannableStringBuilder 并应用 ClickableSpan
        val spannableContent = SpannableStringBuilder(contentText)

        // The same showAppName flag decides whether the Chinese or the English link phrases are
        // searched for.
        val userAgreement =
            if (AccountConfig.accessor.getConfig().showAppName()) "用户协议" else "User Agreement"
        val privacyPolicy =
            if (AccountConfig.accessor.getConfig().showAppName()) "隐私政策" else "Privacy Policy"

        // indexOf finds only the first occurrence and returns -1 when the phrase is absent, which
        // skips that span; for example, User Agreement found at index 10 is covered from 10 up to
        // 24.
        val start1 = contentText.indexOf(userAgreement) //起始索引
        val start2 =
            contentText.indexOf(privacyPolicy) //文本处理的匹配字符串的起始坐标

        spannableContent.apply {
            // 应用第一个 ClickableSpan
            if (start1 != -1) {
                applyClickSpan(
                    this,
                    start1,
                    start1 + (userAgreement).length,
                    Color.RED,
                    true
                ) {
                    openUserAgreement(context, it)
                }
            }

            // 应用第二个 ClickableSpan
            if (start2 != -1) {
                applyClickSpan(
                    this,
                    start2,
                    start2 + (privacyPolicy).length,
                    Color.RED,
                    true
                ) {
                    openPrivacyPolicy(context, it)
                }
            }
        }
    }

    private fun openUserAgreement(
        context: Context,
        view: View
    ) {
        // Nothing opens unless the dialog's context is an Activity; the URL goes to whichever app
        // handles ACTION_VIEW.
        if (context is Activity) {
            val userAgreementUrl =
                AccountConfig.accessor.getConfig().userAgreementUrl()
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(userAgreementUrl)))
        }
    }

    private fun openPrivacyPolicy(
        context: Context,
        view: View
    ) {
        if (context is Activity) {
            val privacyPolicyUrl =
                AccountConfig.accessor.getConfig().privacyPolicyUrl()
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))
        }
    }

    /**
     * Debounced with isFastClick; the listener receives this dialog and decides whether to dismiss
     * it.
     */
    private fun onAgreeClick(dialog: PrivacyDialog, view: View?) {
        if (BaseActivity.isFastClick()) return

        agreeListener?.invoke(dialog)
    }

    private fun onCancelClick(dialog: PrivacyDialog, view: View?) {
        cancelListener?.invoke()
    }


    /**
     * Throws if called before onCreate has assigned the lateinit binding.
     */
    fun getBinding(): BgasDialogPrivacyBinding {
        return binding
    }

    private fun setupViews() {
        getBinding().apply {
            tvTip.text = welcomeText

            btnAgreePrivacyPolicy.setOnClickListener {
                onAgreeClick(this@PrivacyDialog, it)
            }

            btnDisagreePrivacyPolicy.setOnClickListener {
                onCancelClick(this@PrivacyDialog, it)
            }

            // LinkMovementMethod is needed for the clickable spans in linkedText to receive taps.
            tvContent.movementMethod = LinkMovementMethod.getInstance()
            tvContent.text = linkedText
        }
    }

    private var agreeListener: ((dialog: Dialog) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    fun setOnAgreeListener(listener: (dialog: Dialog) -> Unit) {
        agreeListener = listener
    }

    fun setOnCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    /**
     * Marks start up to end as a clickable span in the given color and, when isUpSize is set,
     * enlarges that range to 1.1 times the surrounding text size. INCLUSIVE_EXCLUSIVE makes text
     * inserted at start join the span, while text inserted at end does not.
     */
    fun applyClickSpan(
        str: SpannableStringBuilder,
        start: Int,
        end: Int,
        color: Int,
        isUpSize: Boolean,
        onClickListener: View.OnClickListener
    ) {
        val relativeSizeSpan = RelativeSizeSpan(1.1f)
        val clickSpan = MyClickableSpan(color, onClickListener)
        //重点是最后一个参数，先了解之后再进行设置
        str.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        if (isUpSize) {
            str.setSpan(relativeSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adjust dialog width
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            // The window takes 70% of the screen width, for example 756 px on a 1080 px screen,
            // and its height wraps the content.
            val width = (context.resources.displayMetrics.widthPixels * 0.7f).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The binding must be inflated before setupViews, because setupViews reads it.
        binding = BgasDialogPrivacyBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        contentReady = true
        setupViews()
        // The back button no longer closes the dialog, so only the two button listeners decide the
        // outcome.
        setCancelable(false)
    }
}
