package app.account

import android.view.View

/**
 * Told when the one-key login page has created its custom view (LoginUiConfig.setAuthDelegate).
 */
interface ViewCallback {
    /**
     * rootView is the custom view that the one-key login page created.
     */
    fun onViewReady(rootView: View)
}
