// Stand-in for TopOn/AnyThink's native ad loader (ad service, not served): fetches nothing; a request
// reports the ad loaded (failed when ATSDK.init had not run) on the main thread.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        boolean inited = ATSDK.isInited();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (inited) {
                listener.onNativeAdLoaded();
            } else {
                listener.onNativeAdLoadFail(new AdError("2002", "SDK not initialized"));
            }
        });
    }
}
