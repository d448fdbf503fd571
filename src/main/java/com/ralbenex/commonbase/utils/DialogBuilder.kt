/*
 * Collects one loading-dialog request for posting through AppEventBus: owner, text or string
 * resource, forced flag, delay, and whether to show at all. Instances come only from create or
 * createWithOwner, and every setter returns the same builder for chaining.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.LifecycleOwner

class DialogBuilder private constructor() {
    var owner: LifecycleOwner? = null
        private set
    var message: String? = null
        private set
    var resId: Int? = null
        private set

    var forced = false
        private set

    var delay = 0L
        private set

    /**
     * Every setter that supplies content, a delay or the forced flag sets this back to true, and
     * only skipShow clears it, so skipShow must come last: create().skipShow().setMessage("x")
     * ends with shouldShow true.
     */
    var shouldShow = true
        private set

    private var cancelable = true // 是否可以通过点返回键 取消 dialog

    private var canceledOnTouchOutside = false // 是否可以通过点击 外部 取消 dialog

    fun setCancelable(cancelable: Boolean): DialogBuilder = apply {
        this.cancelable = cancelable
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): DialogBuilder = apply {
        this.canceledOnTouchOutside = canceledOnTouchOutside
    }

    fun setDelay(delay: Long): DialogBuilder {
        this.delay = delay
        this.shouldShow = true
        return this
    }

    fun skipShow(): DialogBuilder {
        this.shouldShow = false
        return this
    }

    fun setMessage(msg: String): DialogBuilder {
        this.message = msg
        this.shouldShow = true
        return this
    }

    fun setForced(): DialogBuilder {
        this.forced = true
        this.shouldShow = true
        return this
    }

    /**
     * Unlike the content setters, setting the owner leaves shouldShow unchanged.
     */
    fun setOwner(own: LifecycleOwner): DialogBuilder {
        this.owner = own
        return this
    }

    fun setResId(resId: Int): DialogBuilder {
        this.resId = resId
        this.shouldShow = true
        return this
    }

    fun show(): DialogBuilder {
        this.shouldShow = true
        return this
    }

    companion object {
        @JvmStatic
        fun create(): DialogBuilder = DialogBuilder()

        @JvmStatic
        fun createWithOwner(own: LifecycleOwner): DialogBuilder = DialogBuilder().setOwner(own)
    }
}
