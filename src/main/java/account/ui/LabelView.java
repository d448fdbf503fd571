/*
 * Adds a hint string, an icon view and a label text view to the Identity strings.
 */
package account.ui;

import android.view.View;
import android.widget.TextView;

// Labeled field view contract
public interface LabelView extends Identity {
    String getHint();
    View getIconView();
    TextView getLabel();
}
