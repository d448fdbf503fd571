/*
 * Lays a ShimmerDrawable over the children of a ConstraintLayout. The constructor builds a Shimmer
 * from XML attributes, or from defaults when there are none, and passes it to the drawable.
 * onLayout sizes the drawable to the view, and dispatchDraw paints it after the children. Attach,
 * detach and visibility callbacks start and stop the animation, while mShowShimmer decides on its
 * own whether the drawable is painted at all.
 */
package com.ralbenex.commonbase.ui.shimmer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralbenex.commonbase.R

class ShimmerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Set only when a visibility change stopped a running animation, so that becoming visible
     * again restarts only what visibility stopped; stopShimmer clears it.
     */
    var mStoppedShimmerBecauseVisibility: Boolean = false
    val mContentPaint: Paint = Paint()
    val mShimmerDrawable = ShimmerDrawable()
    var mShowShimmer: Boolean = true

    init {
        // Clears the will-not-draw flag so this layout takes part in drawing even without a
        // background of its own.
        setWillNotDraw(false)
        // With the callback set to this view, and verifyDrawable accepting the drawable, the
        // drawable's invalidations redraw this layout.
        mShimmerDrawable.callback = this
        if (attrs == null) {
            setShimmer(Shimmer.ShimmerBuilder().build())
        } else {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ShimmerConstraintLayout,
                0,
                0
            )

            try {
                // The colored builder is chosen only when shimmer_colored is present and true; an
                // absent or false value gives the plain builder.
                val shimmer =
                    if (a.hasValue(R.styleable.ShimmerConstraintLayout_shimmer_colored) && a.getBoolean(
                            R.styleable.ShimmerConstraintLayout_shimmer_colored,
                            false
                        )
                    ) Shimmer.ColoredShimmerBuilder() else Shimmer.ShimmerBuilder()
                setShimmer(shimmer.applyAttributes(a).build())
            } finally {
                // Recycled in finally so the TypedArray is released even if building the shimmer
                // throws.
                a.recycle()
            }
        }
    }

    fun getShimmer(): Shimmer? {
        return mShimmerDrawable.getShimmer()
    }

    fun isShimmerAnimating(): Boolean {
        return mShimmerDrawable.isShimmerAnimating()
    }

    private fun stopShimmer() {
        mStoppedShimmerBecauseVisibility = false
        mShimmerDrawable.stopShimmer()
    }

    fun isShimmerStarted(): Boolean {
        return mShimmerDrawable.isShimmerStarted()
    }

    fun resetShimmer() {
        mShimmerDrawable.resetShimmer()
    }

    fun hideShimmer() {
        stopShimmer()
        this.mShowShimmer = false

        // Illustrate changes even when not attached to window
        invalidate()
    }

    fun shouldShowShimmer(): Boolean {
        return mShowShimmer
    }

    /**
     * Sets the shimmer once the view is initialized.
     */
    fun setShimmer(shimmer: Shimmer?): ShimmerConstraintLayout {
        mShimmerDrawable.setShimmer(shimmer)
        // A null shimmer, or a useHardwareLayer that is false or null, removes any layer.
        if (shimmer != null && shimmer.useHardwareLayer == true) {
            setLayerType(LAYER_TYPE_HARDWARE, mContentPaint)
        } else {
            setLayerType(LAYER_TYPE_NONE, null)
        }

        return this
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || (who == mShimmerDrawable)
    }

    fun setStaticAnimationProgress(progress: Float) {
        return mShimmerDrawable.setStaticAnimationProgress(progress)
    }

    fun showShimmer(start: Boolean) {
        this.mShowShimmer = true

        if (start) {
            startShimmer()
        }

        // Illustrate changes even when not attached to window
        invalidate()
    }

    fun startShimmer() {
        // Before attachment the call is ignored, and onAttachedToWindow then asks the drawable to
        // maybeStartShimmer.
        if (isAttachedToWindow()) {
            mShimmerDrawable.startShimmer()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        mShimmerDrawable.maybeStartShimmer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShimmer()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Drawn after the children so the shimmer covers them; when mShowShimmer is false this
        // step is skipped.
        if (mShowShimmer) {
            mShimmerDrawable.draw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = getWidth()
        val height = getHeight()

        // Bounds start at 0,0 in the view's own coordinates, matching the canvas passed to
        // dispatchDraw.
        mShimmerDrawable.setBounds(0, 0, width, height)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (mShimmerDrawable != null) {
            if (visibility == View.VISIBLE) {
                if (mStoppedShimmerBecauseVisibility) {
                    mShimmerDrawable.maybeStartShimmer()
                    mStoppedShimmerBecauseVisibility = false
                }
            } else {
                if (isShimmerAnimating()) {
                    stopShimmer()
                    // Set after stopShimmer, because stopShimmer resets it to false.
                    mStoppedShimmerBecauseVisibility = true
                }
            }
        }
    }
}
