/*
 * Adds a header text view and a header view to the Identity primary and secondary strings.
 */
package account.ui;

import android.view.View;
import android.widget.TextView;

public interface HeaderView extends Identity {
    TextView getHeaderText();
    View getHeaderView();
}
