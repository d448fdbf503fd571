/*
 * Passes a VAST offer rebuilt by LocalVastLoader to that loader's listener as onAdReady; VAST
 * errors produce no listener call here.
 */
package com.belrenor.adloader;

import com.belrenor.model.Ad;
import com.belrenor.vast.VastCallback;

public final class VastCallbackAdapter implements VastCallback {
    public final LocalVastLoader loader;

    public VastCallbackAdapter(LocalVastLoader localVastLoader) {
        this.loader = localVastLoader;
    }

    @Override
    public final void onVastError(final String errorCode, final String errorMsg) {
    }

    @Override
    public final void onVastLoaded(final Ad ad) {
        AdLoadListener listener = this.loader.listener;
        if (listener != null) {
            listener.onAdReady(ad);
        }
    }
}
