/*
 * Keeps images under weak references so the garbage collector can reclaim them, with each key
 * holding a list ordered newest timestamp first. Both get and put advance a shared counter. The
 * eleventh such call after a reset sweeps out collected references and drops keys whose lists end
 * up empty.
 */
package cache

import image.Image
import java.lang.ref.WeakReference

internal class WeakMemoryCache : MemoryCache {

    private var putCount = 0

    private val entries = LinkedHashMap<ImageCache.CacheKey, MutableList<WeakEntry>>()

    override fun get(key: ImageCache.CacheKey): ImageCache.CacheValue? {
        val list = entries[key] ?: return null
        // With lists in descending timestamp order, this returns the newest entry whose image is
        // still reachable, or null if all were collected.
        val value = list.firstNotNullOfOrNull { entry ->
            entry.reference.get()?.let { ImageCache.CacheValue(it, entry.extras) }
        }
        trimIfNeeded()
        return value
    }

    private fun removeCollectedEntries() {
        putCount = 0
        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next()
            when {
                // Also covers empty lists: firstOrNull gives null, so the key is removed.
                list.size <= 1 -> {
                    // Single entry: drop the key if its image has been collected.
                    list.firstOrNull()?.reference?.get() ?: iterator.remove()
                }
                else -> {
                    // Remove any values whose underlying image has been garbage collected.
                    var removed = 0
                    // Each removal shifts later items down, hence i - removed; for [collected,
                    // live, collected], i=0 removes index 0, i=1 reads live at 0, i=2 removes
                    // index 1.
                    for (i in list.indices) {
                        val entry = list[i - removed]
                        val bitmap = entry.reference.get()
                        if (bitmap == null) {
                            list.removeAt(i - removed)
                            removed++
                        }
                    }
                    if (list.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    private fun trimIfNeeded() {
        // The post-increment compares the old count, so with a limit of 10 the sweep runs on the
        // eleventh call after a reset.
        if (putCount++ >= KEYS_TO_REMOVE_BEFORE_TRIM) removeCollectedEntries()
    }

    override fun clear() {
        putCount = 0
        entries.clear()
    }

    override fun remove(key: ImageCache.CacheKey): Boolean {
        return entries.remove(key) != null
    }

    override fun put(key: ImageCache.CacheKey, image: Image, extras: Map<*, *>, timestamp: Long) {
        val list = entries.getOrPut(key) { mutableListOf() }

        val entry = WeakEntry(WeakReference(image), extras, timestamp)
        when {
            list.isEmpty() -> {
                list.add(entry)
            }
            else -> {
                // Entries are kept ordered by descending timestamp.
                for (i in list.indices) {
                    val current = list[i]

                    // The new entry goes before the first entry with an equal or older timestamp,
                    // or replaces it when that entry already refers to the same image object.
                    if (timestamp >= current.timestamp) {
                        if (current.reference.get() === image) {
                            // Replace the entry if it refers to the same image.
                            list[i] = entry
                            break
                        } else {
                            list.add(i, entry)
                            break
                        }
                    }
                }
            }
        }
        trimIfNeeded()
    }

    private class WeakEntry(
        val reference: WeakReference<Image>,
        val extras: Map<*, *>,
        val timestamp: Long
    )

    companion object {
        /** Number of calls between sweeps for collected references. */
        private const val KEYS_TO_REMOVE_BEFORE_TRIM = 10
    }
}
