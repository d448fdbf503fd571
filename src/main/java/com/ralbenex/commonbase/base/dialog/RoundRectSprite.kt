/*
 * Draws a rounded rectangle filling the sprite's draw bounds with the given paint, and creates no
 * animator of its own.
 */
package com.ralbenex.commonbase.base.dialog

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import com.github.ybq.android.spinkit.sprite.ShapeSprite
import kotlin.math.min

/**
 * 绘制圆角矩形的 Sprite，不带动画
 */
open class RoundRectSprite : ShapeSprite() {
    override fun drawShape(canvas: Canvas, paint: Paint) {
        val bounds = drawBounds
        if (bounds != null) {
            // Half the shorter side makes the short ends fully round: bounds 100x40 give radius 40
            // / 2f = 20f, and 41 gives 20.5f.
            val roundness = min(bounds.width(), bounds.height()) / 2f
            canvas.drawRoundRect(
                bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(),
                roundness, roundness, paint
            )
        }
    }

    override fun onCreateAnimation(): ValueAnimator? {
        return null
    }
}
