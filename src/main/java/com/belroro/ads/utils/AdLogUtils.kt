/*
 * Error logging, off until config.isEnabled is set, that tags each message with a caller's file
 * and line.
 */
package com.belroro.ads.utils

import android.util.Log

/**
 * Error log that names the calling line; config.setStackDepth skips that many more frames.
 */
object AdLogUtils {

    val config = Config()

    class Config {
        var isEnabled: Boolean = false
        internal var depth: Int = 0

        fun setStackDepth(depth: Int) {
            this.depth = depth
        }
    }

    fun logError(tag: String, prefix: String, vararg msgs: String) {
        if (!config.isEnabled) return
        // Frame 0 is logError itself, so depth 0 names its caller and depth 2 a frame two further
        // up; past the stack's end, no location is added.
        val caller = Throwable().stackTrace.getOrNull(1 + config.depth)
        val where = if (caller == null) "" else " (${caller.fileName}:${caller.lineNumber})"
        for (msg in msgs) {
            Log.e(tag, "$prefix$msg$where")
        }
    }
}
