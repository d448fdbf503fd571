/*
 * Loading-spinner drawable of eight dots arranged in a ring. Every dot gets the same bounds at the
 * top of the drawable, and drawChild rotates the canvas around the center so each one lands at its
 * own angle. Each dot repeats an alpha pulse, and staggered start delays make the bright spot
 * travel around the ring.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Rect
import com.github.ybq.android.spinkit.sprite.Sprite
import com.github.ybq.android.spinkit.sprite.SpriteContainer
import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder

/**
 * <pre>
 *     desc   : 加载动画
 * </pre>
 */
class FadingCircleDrawable : SpriteContainer() {

    override fun onCreateChild(): Array<Sprite> {
        // Delays run 0, 100, … 700 ms, one step per dot, inside the 800 ms cycle.
        return Array(8) {
            FadingDot().apply {
                this.setAnimationDelay(it * 100)
            }
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Example: width 100 gives 100·π/3.6/8 ≈ 10.9, truncated to 10, so each dot spans
        // centerX−8 to centerX+8 and top−5 to top+30.
        val dotRadius = (bounds.width() * Math.PI / 3.6f / childCount).toInt()
        val left = bounds.centerX() - dotRadius * 4 / 5
        val right = bounds.centerX() + dotRadius * 4 / 5
        for (i in 0 until childCount) {
            val sprite = getChildAt(i)
            val top = bounds.top
            sprite.setDrawBounds(
                left,
                top - dotRadius / 2,
                right,
                top + dotRadius * 3
            )
        }
    }

    override fun drawChild(canvas: Canvas) {
        for (i in 0 until childCount) {
            val sprite = getChildAt(i)
            val count = canvas.save()
            // Dot i turns by i·360/8, giving 45° steps; save and restoreToCount keep the rotations
            // from adding up.
            canvas.rotate(
                (i * 360 / childCount).toFloat(),
                bounds.centerX().toFloat(),
                bounds.centerY().toFloat()
            )
            sprite.draw(canvas)
            canvas.restoreToCount(count)
        }
    }

    inner class FadingDot : RoundRectSprite() {

        init {
            setAlpha(255)
        }

        override fun onCreateAnimation(): ValueAnimator {
            // Alpha holds at 125 until 39% of the cycle, jumps to 255 at 40% (320 ms of 800) and
            // fades back to 125 by the end.
            val fractions = floatArrayOf(0f, 0.39f, 0.4f, 1f)

            return SpriteAnimatorBuilder(this)
                .alpha(
                    fractions,
                    Integer.valueOf(125),
                    Integer.valueOf(125),
                    Integer.valueOf(255),
                    Integer.valueOf(125)
                )
                .duration(800)
                .easing(*fractions.copyOf(4))
                .build()
        }
    }
}
