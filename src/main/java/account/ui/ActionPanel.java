/*
 * Declares showing and hiding a panel and getting its left and right views.
 */
package account.ui;

import android.view.View;

// Action panel contract
public interface ActionPanel {
    void show();
    void hide();
    View getLeftView();
    View getRightView();
}
