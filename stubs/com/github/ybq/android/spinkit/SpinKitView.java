// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served): the spinner view.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

/** A ProgressBar whose indeterminate drawable is a Sprite, animated while the view is attached. */
public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Unlike SpinKit, this stub builds no Sprite from style or colour attributes; the platform
        // spinner shows until one is set.
        super(context, attrs);
        setIndeterminate(true);
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        super.setIndeterminateDrawable(d);
        if (d instanceof Sprite && isAttachedToWindow()) {
            ((Sprite) d).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getIndeterminateDrawable() instanceof Sprite) ((Sprite) getIndeterminateDrawable()).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getIndeterminateDrawable() instanceof Sprite) ((Sprite) getIndeterminateDrawable()).stop();
    }
}
