/*
 * Extends Identity with a subtitle, an expanded flag, an action view, a caption, a highlight
 * toggle and a validity check.
 */
package account.ui;

import android.view.View;
import android.widget.TextView;

public interface StatusView extends Identity {
    String getSubtitle();
    boolean isExpanded();

    View getActionView();
    TextView getCaption();

    void setHighlighted(boolean enabled);
    boolean isValid();
}
