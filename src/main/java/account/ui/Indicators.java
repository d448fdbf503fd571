/*
 * Declares clear, show and reset operations, boxed Integer width, height, padding and margin
 * getters, and a ViewGroup getter.
 */
package account.ui;

import android.view.ViewGroup;

// Indicator management contract
public interface Indicators {
    void clear();
    void show();
    void reset();

    Integer getWidth();
    Integer getHeight();
    Integer getPadding();
    Integer getMargin();

    ViewGroup getGroup();
}
