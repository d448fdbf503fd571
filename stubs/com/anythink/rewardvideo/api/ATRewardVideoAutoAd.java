// Stand-in for TopOn/AnyThink's reward video auto-loader (ad service, not served): fetches nothing;
// reports each placement loaded (failed when ATSDK.init had not run) on the main thread.
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public final class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        boolean inited = ATSDK.isInited();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String id : placementIds) {
                if (inited) {
                    listener.onRewardVideoAutoLoaded(id);
                } else {
                    listener.onRewardVideoAutoLoadFail(id, new AdError("2002", "SDK not initialized"));
                }
            }
        });
    }
}
