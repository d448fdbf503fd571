/*
 * Extends Identity with a container view, an error text view, a highlight toggle, a password
 * string and a validity check.
 */
package account.ui;

import android.view.View;
import android.widget.TextView;

// Login input form contract
public interface LoginForm extends Identity {
    View getContainer();
    TextView getErrorView();
    void setHighlighted(boolean enabled);
    String getPassword();
    boolean isValid();
}
