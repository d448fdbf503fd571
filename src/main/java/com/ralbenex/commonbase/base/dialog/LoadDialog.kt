/*
 * Loading dialog with an optional message, a dimmed backdrop, an optional cancel button and a
 * screen region whose touch cancels it. All show variants funnel into showMessage, which records
 * delay and mask, updates the views if the dialog is created or stores the message as pending
 * otherwise, then calls BaseDialog.show when the owner activity allows it. The first show triggers
 * onCreate, where initView applies the pending message and listeners. A positive delay hides the
 * content and the dim until a coroutine waits it out; dismissing cancels that coroutine and
 * restores opacity.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ralbenex.commonbase.R
import com.ralbenex.commonbase.databinding.BgasDialogLoadBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import loading.PermissionRequester

/**
 * <pre>
 *     desc   : 加载框
 * </pre>
 */
class LoadDialog constructor(val activity: Context) : BaseDBDialog<BgasDialogLoadBinding>(activity),
    PermissionRequester {
    private var loadJob: Job? = null
    private var pendingResId: Int? = null
    private var pendingText: String? = null
    private var delayTime: Long = 0L
    private var showMask = true
    private var dimAmount = 0.4F
    /**
     * Holds screen coordinates, compared with raw touch positions; a non-null value also makes the
     * cancel button visible.
     */
    private var cancelRect: RectF? = null
    private var dismissListener: ((DialogInterface) -> Unit)? = null

    /**
     * 设置取消区域
     */
    override fun setCancelRect(cancelRectF: RectF, isShowMask: Boolean, delayTime: Long) {
        cancelRect = cancelRectF
        showWithMask(isShowMask, delayTime)
    }

    override fun getLayoutId(): Int {
        return R.layout.bgas_dialog_load
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        // A pending resource id wins over pending text; null text hides the label.
        pendingResId?.let { setMessageResId(it) } ?: setMessageText(pendingText)
        getBinding().spinKit.indeterminateDrawable = FadingCircleDrawable()
        getBinding().loadCancel.visibility = if (cancelRect == null) View.GONE else View.VISIBLE
        getBinding().loadCancel.setOnClickListener { cancel() }
        // Resets first so a cancelled delay and zero alpha don't carry into the next show, then
        // notifies the caller's listener.
        setOnDismissListener {
            resetState()
            dismissListener?.invoke(it)
        }
        if (delayTime > 0) {
            showWithDelay()
        } else {
            applyDimAmount()
        }
    }

    /**
     * 重置状态
     */
    private fun resetState() {
        delayTime = 0L
        loadJob?.cancel()
        getBinding().root.alpha = 1f
    }

    /**
     * 显示消息
     */
    private fun showMessageView(): TextView {
        if (getBinding().loadTag.visibility != View.VISIBLE) {
            getBinding().loadTag.visibility = View.VISIBLE
        }
        return getBinding().loadTag
    }

    /**
     * 隐藏消息
     */
    private fun hideMessageView() {
        if (getBinding().loadTag.visibility == View.VISIBLE) {
            getBinding().loadTag.visibility = View.GONE
        }
    }

    private fun applyDimAmount() {
        val targetDim = if (showMask) dimAmount else 0f
        // The window is only touched when the dim differs; e.g. showMask false gives target 0,
        // which clears FLAG_DIM_BEHIND.
        if (window?.attributes?.dimAmount != targetDim) {
            if (targetDim > 0f) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            window?.setDimAmount(targetDim)
        }
    }

    /**
     * 设置资源文本
     */
    private fun setMessageResId(resId: Int) {
        showMessageView().setText(resId)
    }

    /**
     * 设置文本内容
     */
    private fun setMessageText(text: String?) {
        if (text == null) {
            hideMessageView()
            return
        }
        showMessageView().text = text
    }

    /**显示加载框,未创建时先保存提示内容*/
    override fun showMessage(resId: Int?, text: String?, isShowMask: Boolean, delayTime: Long) {
        this.delayTime = delayTime
        this.showMask = isShowMask
        // Before onCreate the message is kept as pending and applied by initView on the first
        // show.
        if (isCreated) {
            resId?.let { setMessageResId(it) } ?: setMessageText(text)
            getBinding().loadCancel.visibility =
                if (cancelRect == null) View.GONE else View.VISIBLE
            if (delayTime > 0) {
                showWithDelay()
            } else {
                getBinding().root.alpha = 1f
                applyDimAmount()
            }
        } else {
            pendingResId = resId
            pendingText = text
        }
        // No owner activity counts as showable; a finishing or destroyed owner blocks the show. A
        // dialog that is already showing is only updated in place.
        val checkSupport = when {
            ownerActivity == null -> true
            ownerActivity?.isFinishing == true || ownerActivity?.isDestroyed == true -> false
            else -> true
        }
        if (checkSupport && !isShowing) {
            // super.show() targets BaseDialog.show; this class's own show() would route back into
            // showText.
            super.show()
        }
    }

    override fun showWithResId(resId: Int, isShowMask: Boolean, delayTime: Long) {
        showMessage(resId, null, isShowMask, delayTime)


    }

    override fun showText(text: String?, delayTime: Long) {
        showMessage(null, text, showMask, delayTime)


    }

    override fun showResId(resId: Int, delayTime: Long) {
        showMessage(resId, null, showMask, delayTime)


    }


    override fun showWithText(text: String?, isShowMask: Boolean, delayTime: Long) {
        showMessage(null, text, isShowMask, delayTime)
    }

    /**
     * Routes plain show() through showMessage so the pending-message and owner checks still apply,
     * with no text and the current mask.
     */
    override fun show() {
        showText(null)
    }

    /**延迟显示*/
    fun showWithDelay() {
        // Example: delayTime 500 makes the content transparent and undimmed at once, then after
        // 500 ms reapplies the dim and fades alpha to 1. resetState cancels the job, so
        // ensureActive or delay throws and the exception is printed.
        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            try {
                window?.setDimAmount(0f)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                getBinding().root.alpha = 0f
                ensureActive()
                delay(delayTime)
                ensureActive()
                applyDimAmount()
                getBinding().root.animate().alpha(1f)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    override fun showWithMask(isShowMask: Boolean, delayTime: Long) {
        showWithText(null, isShowMask, delayTime)
    }

    override fun showDefault(delayTime: Long) {
        showWithText(null, showMask, delayTime)
    }

    override fun setCancelableFlag(isCancelable: Boolean) {
        setCancelable(isCancelable)
    }

    override fun setCancelableOnTouch(isCancelable: Boolean) {
        setCanceledOnTouchOutside(isCancelable)
    }

    override fun hide() {
        dismiss()
    }


    override fun dismiss() {
        // The cancel region is cleared so the next show starts without one unless setCancelRect is
        // called again.
        super.dismiss()
        cancelRect = null
    }

    fun getLoadJob(): Job? {
        return loadJob
    }

    fun getDelayTime(): Long {
        return delayTime
    }

    fun isShowMask(): Boolean {
        return showMask
    }

    fun getDismissListener(): ((DialogInterface) -> Unit)? {
        return dismissListener
    }

    fun setLoadJob(loadJob: Job?) {
        this.loadJob = loadJob
    }

    fun setDelayTime(delayTime: Long) {
        this.delayTime = delayTime
    }

    fun setShowMask(showMask: Boolean) {
        this.showMask = showMask
    }

    fun setDismissListener(dismissListener: ((DialogInterface) -> Unit)?) {
        this.dismissListener = dismissListener
    }

    /** 点击取消区域时取消弹框*/
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rectF = cancelRect
        return if (rectF != null && rectF.contains(event.rawX, event.rawY)) {
            // Cleared before cancel() so the region triggers at most once; rawX and rawY are
            // screen coordinates.
            cancelRect = null
            cancel()
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
