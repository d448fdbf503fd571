/*
 * Shows the agreement sentence as a text view in which the user-agreement and privacy-policy
 * phrases are clickable links and the left compound drawable serves as a checkbox. Construction
 * reads per-side drawable sizes from the styled attributes, resizes any compound drawables given
 * in XML, and then builds the linked text. Tapping the view flips agreed through updateAgreed and
 * reports the new state to the listener, and link taps are forwarded to the listener as well. The
 * check icons come from the listener, so setAgreementViewListener must be called before
 * updateAgreed can change the icon.
 */
package com.ralbenex.accountservices.logic.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import widget.MyClickableSpan
import agreement.AgreementListener
import com.ralbenex.accountservices.logic.R

/**
 * desc: 协议勾选 View
 */
class AgreementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Supplies the check icon resources and receives link taps and agreement changes; every
     * callback is skipped while it is null.
     */
    private var listener: AgreementListener? = null
    /**
     * Filled lazily by loadDrawables on the first updateAgreed call that finds either icon still
     * null.
     */
    private var checkedDrawable: Drawable? = null
    private var uncheckedDrawable: Drawable? = null

    /**
     * Target pixel sizes for each side, read from the styled attributes; 0 means the attribute was
     * absent or zero, and setDrawableBounds then derives that side from the other one.
     */
    private var leftWidth = 0
    private var leftHeight = 0
    private var topWidth = 0
    private var topHeight = 0
    private var rightWidth = 0
    private var rightHeight = 0
    private var bottomWidth = 0
    private var bottomHeight = 0

    /**
     * Current checkbox state; assigning it directly neither changes the icon nor notifies the
     * listener, unlike updateAgreed.
     */
    var agreed = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AgreementView)
        leftWidth = typedArray.getDimensionPixelOffset(R.styleable.AgreementView_drawableLeftWidth, 0)
        leftHeight = typedArray.getDimensionPixelOffset(R.styleable.AgreementView_drawableLeftHeight, 0)
        topWidth = typedArray.getDimensionPixelOffset(R.styleable.AgreementView_drawableTopWidth, 0)
        topHeight = typedArray.getDimensionPixelOffset(R.styleable.AgreementView_drawableTopHeight, 0)
        rightWidth = typedArray.getDimensionPixelOffset(R.styleable.AgreementView_drawableRightWidth, 0)
        rightHeight = typedArray.getDimensionPixelOffset(R.styleable.AgreementView_drawableRightHeight, 0)
        bottomWidth = typedArray.getDimensionPixelOffset(R.styleable.AgreementView_drawableBottomWidth, 0)
        bottomHeight = typedArray.getDimensionPixelOffset(R.styleable.AgreementView_drawableBottomHeight, 0)

        // compoundDrawables is ordered left, top, right, bottom, so the index picks the matching
        // size pair; null entries are skipped inside setDrawableBounds.
        compoundDrawables.forEachIndexed { index, drawable ->
            when (index) {
                0 -> setDrawableBounds(drawable, leftWidth, leftHeight)
                1 -> setDrawableBounds(drawable, topWidth, topHeight)
                2 -> setDrawableBounds(drawable, rightWidth, rightHeight)
                3 -> setDrawableBounds(drawable, bottomWidth, bottomHeight)
            }
        }
        typedArray.recycle()

        setupAgreementText()
    }

    /**
     * 按给定宽高设置 drawable 边界，其中一边为 0 时按原始宽高比补齐
     */
    private fun setDrawableBounds(drawable: Drawable?, paramsWidth: Int, paramsHeight: Int) {
        // Example: a 40x20 intrinsic icon gives a ratio of 0.5, so width 0 and height 30 yield
        // right = 30 / 0.5 = 60, while width 48 and height 0 yield bottom = 48 * 0.5 = 24; with
        // both sizes 0 the bounds stay at 0,0,0,0.
        drawable?.run {
            val ratio: Double = this.intrinsicHeight / this.intrinsicWidth.toDouble()
            setBounds(0, 0, paramsWidth, paramsHeight)
            val rectBounds = this.bounds
            if (rectBounds.right == 0 && rectBounds.bottom == 0)
                return@run
            if (rectBounds.right == 0) {
                rectBounds.right = (rectBounds.bottom / ratio).toInt()
                setBounds(rectBounds)
            }
            if (rectBounds.bottom == 0) {
                rectBounds.bottom = (rectBounds.right * ratio).toInt()
                setBounds(rectBounds)
            }
        }
    }

    /**
     * 更新显示
     * @param ifAgree 用户是否同意
     */
    fun updateAgreed(ifAgree: Boolean) {
        agreed = ifAgree
        // Icons load only while a listener is set, so this retries on every call until both icons
        // resolve.
        if (checkedDrawable == null || uncheckedDrawable == null) {
            loadDrawables()
        }
        val drawable = if (ifAgree) checkedDrawable else uncheckedDrawable
        if (drawable != null) {
            // Applies the icon at its intrinsic size, not the styled left width and height used in
            // init, and clears the other three sides.
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    private fun setupAgreementText() {
        // Both link phrases must appear verbatim in the source string, because each span covers
        // the first occurrence that indexOf finds.
        val source = context.getString(R.string.bgas_login_agreement)
        val userAgreement = context.getString(R.string.bgas_useragree)
        val privacyPolicy = context.getString(R.string.bgas_privacypolicy)
        val spannableString = SpannableString(source)
        spannableString.setSpan(
            MyClickableSpan(ContextCompat.getColor(context, R.color.bgas_mem_bg)) {
                onUserAgreementClick()
            },
            source.indexOf(userAgreement),
            source.indexOf(userAgreement) + userAgreement.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            MyClickableSpan(ContextCompat.getColor(context, R.color.bgas_mem_bg)) {
                onPrivacyPolicyClick()
            },
            source.indexOf(privacyPolicy),
            source.indexOf(privacyPolicy) + privacyPolicy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod routes touches on the text to the clickable spans; without it the
        // links would not respond.
        movementMethod = LinkMovementMethod.getInstance()
        text = spannableString
        // A tap anywhere on the view toggles the agreement.
        setOnClickListener {
            onToggleClick()
        }
    }

    private fun loadDrawables() {
        // Without a listener nothing is loaded, and both icons stay null.
        listener?.let {
            uncheckedDrawable = AppCompatResources.getDrawable(context, it.getUncheckedIconRes())
            checkedDrawable = AppCompatResources.getDrawable(context, it.getCheckedIconRes())
        }
    }

    fun setAgreementViewListener(listener: AgreementListener) {
        this.listener = listener
    }

    private fun onUserAgreementClick() {
        this.listener?.onUserAgreementClick()
    }

    private fun onPrivacyPolicyClick() {
        this.listener?.onPrivacyClick()
    }

    /**
     * The listener receives the state after the flip; for example, false becomes true and
     * onAgreedChanged(true) is called.
     */
    private fun onToggleClick() {
        updateAgreed(!agreed)
        this.listener?.onAgreedChanged(this.agreed)
    }
}
