/*
 * Handles an interstitial ad's dismissal by keeping the callback and activity for a runnable
 * created on dismiss, then running the parent helper's dismiss handling.
 */
package com.anythink.interstitial.dismiss;

import android.app.Activity;

import com.anythink.core.common.d.s;

final class DismissHandler extends PermissionDialogHelper {

    final Activity activity;
    final InterstitialDismissCallback owner;

    public DismissHandler(InterstitialDismissCallback interstitialDismissCallback, DismissListener dismissListener, Activity activity) {
        super(dismissListener);
        this.owner = interstitialDismissCallback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismiss() {
        s.b();
        // The runnable gets this handler, so it can reach the activity and owner fields.
        s.b(new DismissRunnable(this));
        super.onAdDismiss();
    }
}
