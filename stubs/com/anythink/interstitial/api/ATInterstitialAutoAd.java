// Stand-in for TopOn/AnyThink's interstitial auto-loader (ad service, not served): fetches nothing;
// reports each placement loaded (failed when ATSDK.init had not run) on the main thread.
package com.anythink.interstitial.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public final class ATInterstitialAutoAd {
    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        boolean inited = ATSDK.isInited();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String id : placementIds) {
                if (inited) {
                    listener.onInterstitialAutoLoaded(id);
                } else {
                    listener.onInterstitialAutoLoadFail(id, new AdError("2002", "SDK not initialized"));
                }
            }
        });
    }
}
