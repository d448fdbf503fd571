package com.ralbenex.commonbase.ui.shimmer

import android.content.res.TypedArray
import android.graphics.Color
import androidx.annotation.ColorInt
import com.ralbenex.commonbase.R

/**
 * How the shimmer looks and runs: a highlight band sweeping left to right over the content. The
 * plain shimmer changes the content's alpha (base alpha outside the band, full inside); the
 * colored one paints its colors over the content.
 */
class Shimmer {
    var alphaShimmer = true
    var useHardwareLayer = true
    var autoStart = true
    var duration = 1000L

    /**
     * Alpha 0x4C is about 30%. In alpha mode, the content outside the band is drawn at that alpha.
     */
    @ColorInt
    var baseColor: Int = 0x4CFFFFFF

    @ColorInt
    var highlightColor: Int = Color.WHITE

    /**
     * colors and positions must keep the same length, or LinearGradient throws. The highlight
     * spans 0.4 to 0.6, a band one fifth of the width.
     */
    val colors: IntArray get() = intArrayOf(baseColor, highlightColor, highlightColor, baseColor)
    val positions = floatArrayOf(0f, 0.4f, 0.6f, 1f)

    open class ShimmerBuilder {
        // build returns this same instance, so later changes through the builder also reach
        // shimmers already built.
        protected val shimmer = Shimmer()

        /** Reads the ShimmerConstraintLayout attributes that are set. */
        open fun applyAttributes(a: TypedArray): ShimmerBuilder {
            shimmer.autoStart = a.getBoolean(R.styleable.ShimmerConstraintLayout_shimmer_auto_start, shimmer.autoStart)
            shimmer.duration = a.getInt(R.styleable.ShimmerConstraintLayout_shimmer_duration, shimmer.duration.toInt()).toLong()
            return this
        }

        fun build(): Shimmer = shimmer
    }

    /**
     * No alpha masking and a transparent base, so only the band shows. Its default alpha 0x33 is
     * about 20%.
     */
    class ColoredShimmerBuilder : ShimmerBuilder() {
        init {
            shimmer.alphaShimmer = false
            shimmer.useHardwareLayer = false
            shimmer.baseColor = Color.TRANSPARENT
            shimmer.highlightColor = 0x33FFFFFF
        }

        override fun applyAttributes(a: TypedArray): ShimmerBuilder {
            // The shared attributes are read first, then the colors.
            super.applyAttributes(a)
            shimmer.baseColor = a.getColor(R.styleable.ShimmerConstraintLayout_shimmer_base_color, shimmer.baseColor)
            shimmer.highlightColor = a.getColor(R.styleable.ShimmerConstraintLayout_shimmer_highlight_color, shimmer.highlightColor)
            return this
        }
    }
}
