package com.ralbenex.analytics.buriedpoint

import android.util.Log

/**
 * Where BuriedPoint sends the exceptions it catches: logged and kept (latest last) for the sink.
 */
object ErrorReporter {
    val reported = mutableListOf<Throwable>()

    @JvmStatic
    fun report(error: Throwable) {
        Log.e("ErrorReporter", "report", error)
        // Other readers of the list must also synchronize on it.
        synchronized(reported) { reported.add(error) }
    }
}
