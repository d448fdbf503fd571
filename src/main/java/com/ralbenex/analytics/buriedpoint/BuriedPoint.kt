/*
 * Collects string parameters for one analytics event into a map and a scratch builder that the
 * caller supplies. The init block stores both objects and, when an owner is given, registers a
 * lifecycle observer that removes itself. put then joins values with "&" and writes them into the
 * map. Failures are printed and reported instead of thrown.
 */
package com.ralbenex.analytics.buriedpoint

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BuriedPoint(
    owner: LifecycleOwner?,
    requester: BuriedPointFactory?,
    eventID: String,
    map: HashMap<String, String>?,
    builder: StringBuilder?
) {
    var eventId = eventID
    /**
     * Holds the caller's own map, so writes from put are visible to that caller and clear empties
     * it.
     */
    var params: HashMap<String, String>? = null
    var builder: StringBuilder? = null

    /**
     * Leaves params and builder null, so put on such an instance records nothing.
     */
    constructor(eventID: String) : this(null, null, eventID, null, null)

    companion object {
        fun create(): BuriedPoint {
            return BuriedPoint("")
        }
    }

    /**
     * Must stay below the params and builder declarations, because their "= null" initializers run
     * first and attach assigns afterwards. Inside this block, the names map and builder refer to
     * the constructor parameters.
     */
    init {
        runSafely { attach(owner, this, requester, map, builder) }
    }

    fun put(key: String, vararg msg: String): BuriedPoint {
        runSafely { putValue(this, msg, key) }
        return this
    }

    fun clear(): BuriedPoint {
        try {
            params?.clear()
            builder?.clear()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return this
    }

    fun self(): BuriedPoint {
        return this
    }

    /**
     * Any Exception from block is printed and handed to ErrorReporter.report but never rethrown,
     * so put still returns this.
     */
    fun runSafely(block: () -> Unit) {
        try {
            block.invoke()
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            ErrorReporter.report(ignored)
        }
    }

    private fun attach(
        lifecycleOwner: LifecycleOwner?,
        point: BuriedPoint,
        requester: BuriedPointFactory?,
        map: HashMap<String, String>?,
        builder: StringBuilder?
    ) = attachInternal(lifecycleOwner, point, requester, map, builder)

    private fun attachInternal(
        lifecycleOwner: LifecycleOwner?,
        point: BuriedPoint,
        requester: BuriedPointFactory?,
        map: HashMap<String, String>?,
        builder: StringBuilder?
    ) {
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }

                // Removes itself on destroy, so the observer is not notified again.
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    point.self()
                    lifecycleOwner.lifecycle.removeObserver(this)
                }
            })
        }
        point.params = map
        point.builder = builder
    }

    private fun putValue(point: BuriedPoint, ss: Array<out String>, s: String) {
        // Without both the builder and the map there is nothing to write, so the call does
        // nothing.
        val builder = point.builder ?: return
        val params = point.params ?: return
        builder.clear()
        ss.forEach {
            builder.append(it)
            builder.append("&")
        }
        // For example, put("k", "a", "b") builds "a&b&", drops the trailing "&" and stores "a&b".
        // Values ("", "b") give "&b&", which is trimmed to "b". No values at all store an empty
        // string.
        if (builder.startsWith("&")) builder.deleteCharAt(0)
        if (builder.endsWith("&")) builder.deleteCharAt(builder.length - 1)
        params[s] = builder.toString().trimStart('&').trimEnd('&')
    }
}
