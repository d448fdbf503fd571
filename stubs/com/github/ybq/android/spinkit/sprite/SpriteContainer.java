// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served): a sprite made of child sprites.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

/** Draws, starts and stops the children that onCreateChild gives. */
public abstract class SpriteContainer extends Sprite {
    private final Sprite[] sprites;

    public SpriteContainer() {
        sprites = onCreateChild();
        for (Sprite sprite : sprites) sprite.setCallback(this);
    }

    public abstract Sprite[] onCreateChild();

    public int getChildCount() {
        return sprites.length;
    }

    public Sprite getChildAt(int index) {
        return sprites[index];
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        drawChild(canvas);
    }

    public void drawChild(Canvas canvas) {
        for (Sprite sprite : sprites) {
            int count = canvas.save();
            sprite.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    public void start() {
        super.start();
        for (Sprite sprite : sprites) sprite.start();
    }

    @Override
    public void stop() {
        super.stop();
        for (Sprite sprite : sprites) sprite.stop();
    }

    @Override
    public boolean isRunning() {
        // Only children count here; SpinKit's container also reports running when its own animator
        // runs, which differs once a subclass overrides onCreateAnimation.
        for (Sprite sprite : sprites) if (sprite.isRunning()) return true;
        return false;
    }
}
