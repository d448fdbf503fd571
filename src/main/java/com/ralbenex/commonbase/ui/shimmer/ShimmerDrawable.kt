/*
 * Draws a horizontal gradient band across its bounds and slides it by moving the shader rather
 * than rebuilding it. setShimmer sets the blend mode, the gradient and a repeating 0..1 animator.
 * onBoundsChange rebuilds the gradient for the new width and may autostart. draw turns the current
 * progress into a shader offset; a static progress of zero or more overrides the animator, and -1
 * hands control back to it.
 */
package com.ralbenex.commonbase.ui.shimmer

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

/** Draws the shimmer band of its Shimmer, moved by an endless animator or a fixed progress. */
class ShimmerDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val drawRect = Rect()
    private val shaderMatrix = Matrix()
    private var shimmer: Shimmer? = null
    private var animator: ValueAnimator? = null
    private var staticProgress = -1f

    fun setShimmer(shimmer: Shimmer?) {
        this.shimmer = shimmer
        // DST_IN keeps the content underneath, scaled by the gradient's alpha, which gives the
        // alpha shimmer. With no mode, the colored shimmer paints over the content.
        paint.xfermode = if (shimmer?.alphaShimmer == true) PorterDuffXfermode(PorterDuff.Mode.DST_IN) else null
        updateShader()
        // Read before cancelling, so a running shimmer keeps running on the new animator.
        val wasStarted = isShimmerStarted()
        animator?.cancel()
        animator = shimmer?.let {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = it.duration
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { invalidateSelf() }
            }
        }
        if (wasStarted) animator?.start()
        invalidateSelf()
    }

    fun getShimmer(): Shimmer? = shimmer

    fun startShimmer() {
        // Needs a callback, so it does not start before the drawable is attached to a view, and it
        // never starts twice.
        if (animator != null && !isShimmerStarted() && callback != null) animator?.start()
    }

    fun stopShimmer() {
        if (isShimmerStarted()) animator?.cancel()
    }

    fun isShimmerStarted(): Boolean = animator?.isStarted == true

    fun isShimmerAnimating(): Boolean = animator?.isRunning == true

    fun maybeStartShimmer() {
        if (shimmer?.autoStart == true) startShimmer()
    }

    fun resetShimmer() {
        stopShimmer()
        staticProgress = -1f
        animator?.currentPlayTime = 0
        invalidateSelf()
    }

    /** Holds the band at this progress (0..1) instead of the animator's. */
    fun setStaticAnimationProgress(progress: Float) {
        staticProgress = progress
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawRect.set(bounds)
        updateShader()
        maybeStartShimmer()
    }

    private fun updateShader() {
        val s = shimmer ?: return
        // A zero width would give an empty gradient, so the shader waits for real bounds from
        // onBoundsChange.
        if (drawRect.width() <= 0) return
        paint.shader = LinearGradient(0f, 0f, drawRect.width().toFloat(), 0f, s.colors, s.positions, Shader.TileMode.CLAMP)
    }

    override fun draw(canvas: Canvas) {
        val shader = paint.shader ?: return
        val progress = if (staticProgress >= 0f) staticProgress else animator?.animatedFraction ?: 0f
        val width = drawRect.width().toFloat()
        // Progress moves the gradient from one width left to one width right. With width 200 and
        // progress 0.25 the offset is -100; CLAMP fills the rest with the edge color.
        shaderMatrix.setTranslate(-width + 2 * width * progress, 0f)
        shader.setLocalMatrix(shaderMatrix)
        canvas.drawRect(drawRect, paint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
