package logging

import android.util.Log

/**
 * The account library's log: everything goes to logcat under the given tag (default "AccountServices").
 */
object Logger {
    /**
     * The tag for the overloads that take none; the overloads with a tag use theirs.
     */
    private const val TAG = "AccountServices"

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    /** level is an android.util.Log priority style number: 20 info, 30 warn, 40 error, else debug. */
    @JvmStatic
    fun log(level: Int, tag: String, msg: String) {
        // Levels are checked from the highest down, so 35 logs as a warning, 45 as an error, and
        // anything below 20 as debug.
        when {
            level >= 40 -> Log.e(tag, msg)
            level >= 30 -> Log.w(tag, msg)
            level >= 20 -> Log.i(tag, msg)
            else -> Log.d(tag, msg)
        }
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
