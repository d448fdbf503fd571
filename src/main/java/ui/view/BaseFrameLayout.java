/*
 * Abstract FrameLayout that subclasses extend through its protected no-argument constructor.
 */
package ui.view;

import android.widget.FrameLayout;

public abstract class BaseFrameLayout extends FrameLayout {
    protected BaseFrameLayout() {
        super(null);
    }
}
