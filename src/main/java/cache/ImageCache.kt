/*
 * Defines an in-memory image cache keyed by a string plus an extras map, and a builder that
 * assembles it. CacheKey and CacheValue compare by all their fields, so the same key with
 * different extras is a separate entry. The builder picks a weak or strong store, wraps it in a
 * size-limited or unbounded policy, and layers the two together.
 */
package cache

import android.content.Context
import image.Image
import util.MapUtils
import util.MemoryUtils

interface ImageCache {
    /**
     * equals and hashCode both use key and extras, keeping them consistent for use as hash map
     * keys.
     */
    class CacheKey(
        val key: String, extras: Map<*, *>
    ) {
        val extras: Map<*, *> = MapUtils.copyOf(extras)
        override fun equals(other: Any?) = other is CacheKey &&
            key == other.key && extras == other.extras
        override fun hashCode() = 31 * key.hashCode() + extras.hashCode()
        override fun toString() = "Key(key=$key, extras=$extras)"
    }

    class CacheValue(
        val image: Image, extras: Map<*, *>
    ) {
        val extras: Map<*, *> = MapUtils.copyOf(extras)
        override fun equals(other: Any?) = other is CacheValue &&
            image == other.image && extras == other.extras
        override fun hashCode() = 31 * image.hashCode() + extras.hashCode()
        override fun toString() = "Value(image=$image, extras=$extras)"
    }

    class CacheBuilder {

        /**
         * Held as a function so the memory query runs during build rather than when setPercent is
         * called.
         */
        private var maxSizeBytesFactory: (() -> Long)? = null
        private var sizeLimited: Boolean = true
        private var weakReferences: Boolean = true

        /**
         * Sets the maximum size of the cache as a percent of the available memory.
         *
         * Default: [MemoryUtils.defaultPercent]
         *
         * @param percent Percent of the available memory to allow the cache to use.
         * @throws [IllegalArgumentException] if [percent] is not in the range [0.0, 1.0].
         */
        fun setPercent(context: Context, percent: Double = MemoryUtils.defaultPercent(context)): CacheBuilder {
            require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
            maxSizeBytesFactory = { computeMaxSizeBytes(percent, context) }
            return this
        }

        /**
         * Size limiting is on by default, so build throws IllegalStateException from checkNotNull
         * unless setPercent was called first.
         */
        fun build(): ImageCache {
            val cache = if (weakReferences) WeakMemoryCache() else StrongMemoryCache()
            val policy = if (sizeLimited) {
                SizedCachePolicy(checkNotNull(maxSizeBytesFactory) { "maxSizeBytesFactory == null" }(), cache)
            } else {
                UnboundedCachePolicy(cache)
            }
            return LayeredImageCache(policy, cache)
        }
        companion object {
            /**
             * Truncates toward zero; for example, a percent of 0.25 with 268435456 maximum bytes
             * gives 67108864.
             */
            private fun computeMaxSizeBytes(percent: Double, context: Context): Long {
                val maxMemoryBytes = MemoryUtils.maxMemoryBytes(context)
                return (percent * maxMemoryBytes).toLong()
            }
        }
    }
    fun get(key: CacheKey): CacheValue?
    fun put(key: CacheKey, value: CacheValue)
    var maxSize: Long
    val size: Long
    fun trimToSize(size: Long)
    fun clear()
}
