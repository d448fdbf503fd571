// Stand-in for TopOn/AnyThink's interstitial ad (ad service, not served): fetches nothing; the
// auto-loader reports the placement loaded.
package com.anythink.interstitial.api;

import android.content.Context;

public class ATInterstitial {
    public ATInterstitial(Context context, String placementId) {
    }

    public void load() {
    }
}
