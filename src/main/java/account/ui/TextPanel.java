/*
 * Pairs a body view and a title text view with the Identity primary and secondary strings.
 */
package account.ui;

import android.view.View;
import android.widget.TextView;

public interface TextPanel extends Identity {
    View getBodyView();
    TextView getTitleView();
}
