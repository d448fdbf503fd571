/*
 * Holds one toast request, an optional owner plus a message or string resource id, for posting
 * through AppEventBus. Instances come only from the companion factories, and the setters then
 * overwrite fields in place.
 */
package com.ralbenex.commonbase.utils

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

/**
 * Toast Builder
 */

class ToastBuilder private constructor() {
    /**
     * postToastDelayed passes this owner to LiveEventBus as the lifecycle of the delayed post, and
     * the factories without an owner leave it null.
     */
    var owner: LifecycleOwner? = null
        private set

    /**
     * Message and resId are independent and setting one never clears the other, so a builder can
     * carry both; this class does not choose between them.
     */
    var message: String? = null
        private set
    var resId: Int? = null
        private set

    private constructor(own: LifecycleOwner, msg: String) : this() {
        this.owner = own
        this.message = msg
    }

    private constructor(own: LifecycleOwner, resId: Int?) : this() {
        this.owner = own
        this.resId = resId
    }

    private constructor(msg: String) : this() {
        this.message = msg
    }

    private constructor(resId: Int) : this() {
        this.resId = resId
    }

    fun setResId(resId: Int): ToastBuilder = apply {
        this.resId = resId
    }


    fun setOwnerAndResId(own: LifecycleOwner, resId: Int): ToastBuilder = apply {
        this.owner = own
        this.resId = resId
    }

    fun setMessage(msg: String): ToastBuilder = apply {
        this.message = msg
    }

    fun setOwnerAndMessage(own: LifecycleOwner, msg: String) {
        this.owner = own
        this.message = msg
    }

    companion object {
        @JvmStatic
        fun ofResId(@StringRes resId: Int): ToastBuilder = ToastBuilder(resId)

        @JvmStatic
        fun ofOwnerResId(own: LifecycleOwner, @StringRes resId: Int): ToastBuilder = ToastBuilder(own, resId)

        @JvmStatic
        fun ofOwnerMessage(own: LifecycleOwner, msg: String): ToastBuilder = ToastBuilder(own, msg)

        @JvmStatic
        fun ofMessage(msg: String): ToastBuilder = ToastBuilder(msg)
    }
}
