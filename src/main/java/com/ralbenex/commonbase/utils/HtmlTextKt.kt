/*
 * Converts HTML strings to styled text with the custom afs tag, and adds dp and sp conversions
 * plus guarded resume helpers for cancellable coroutines.
 */
package com.ralbenex.commonbase.utils

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.text.SpannedString
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

const val REPLACEMENT_TAG = "ContentHandlerReplacementTag"

/**
 * One handler serves every call, since each conversion gets a fresh FontSizeContentHandler.
 */
private val tagHandler = HtmlFontSizeTagHandler("afs")

/**
 * Uses the system Resources display metrics, e.g. 16 at density 2 gives 32.
 */
fun Int.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

fun Float.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

fun Int.spToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)

fun Float.spToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

fun String.toSpanned(): Spanned {
    return runCatching {
        // The leading self-closing tag runs the handler before any content is parsed; if this
        // throws, conversion falls back to plain legacy HTML, then to the raw text unstyled.
        HtmlCompat.fromHtml("<$REPLACEMENT_TAG />$this", HtmlCompat.FROM_HTML_MODE_LEGACY, null, tagHandler)
    }.recoverCatching {
        HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
    }.getOrElse { SpannedString(this) }
}

/**
 * Resumes only while active, leaving a cancelled or already resumed continuation alone.
 */
fun <T : Any> CancellableContinuation<T>.resumeExceptionSafely(exception: Throwable) {
    if (isActive) resumeWithException(exception)
}

fun <T : Any> CancellableContinuation<T>.resumeSafely(data: T) {
    if (isActive) resume(data)
}


fun TextView.setHtmlStringRes(@StringRes strRes: Int) {
    this.text = this.context.getString(strRes).toSpanned()
}
