// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served): a sprite drawn as one shape.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Paints drawShape in its colour at the sprite's alpha. */
public abstract class ShapeSprite extends Sprite {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;

    public abstract void drawShape(Canvas canvas, Paint paint);

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected final void drawSelf(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * getAlpha() / 255);
        drawShape(canvas, paint);
    }
}
