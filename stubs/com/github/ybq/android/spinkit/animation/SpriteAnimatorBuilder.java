// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served): builds a sprite's key-frame animator.
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.github.ybq.android.spinkit.sprite.Sprite;

/** alpha key frames, duration and easing, built into an endlessly repeating ObjectAnimator. */
public class SpriteAnimatorBuilder {
    private final Sprite sprite;
    private PropertyValuesHolder alpha;
    private long duration = 2000;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public SpriteAnimatorBuilder alpha(float[] fractions, Integer... values) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) frames[i] = Keyframe.ofInt(fractions[i], values[i]);
        alpha = PropertyValuesHolder.ofKeyframe(Sprite.ALPHA, frames);
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** The key frames are reached at their own fractions: linear time between them. */
    public SpriteAnimatorBuilder easing(float... fractions) {
        return this;
    }

    public ObjectAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, alpha);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(sprite.getAnimationDelay());
        return animator;
    }
}
