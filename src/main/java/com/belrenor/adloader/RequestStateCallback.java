/*
 * Closes out a resource load started by VastLoadCallback. Whichever way it ends, the loader's
 * loadingMap entry for the request is set back to FALSE before the listener hears onAdReady or
 * onAdFailed for the same offer.
 */
package com.belrenor.adloader;

import com.belrenor.error.SdkError;
import com.belrenor.model.Ad;
import com.belrenor.request.AdRequest;
import com.belrenor.resource.RequestCallback;

public final class RequestStateCallback implements RequestCallback {
    public final AdLoader adLoader;
    public final AdRequest adRequest;
    public final AdLoadListener listener;
    public final Ad offer;

    public RequestStateCallback(AdLoader adLoader, AdRequest adRequest, AdLoadListener listener, Ad offer) {
        this.adLoader = adLoader;
        this.adRequest = adRequest;
        this.listener = listener;
        this.offer = offer;
    }

    @Override
    public final void onComplete() {
        // The key is appId and bidId joined together; for example, appId "a1" and bidId "b2" give
        // "a1b2".
        this.adLoader.loadingMap.put(this.adRequest.appId + this.adRequest.bidId, Boolean.FALSE);
        if (this.listener != null) {
            this.listener.onAdReady(this.offer);
        }
    }

    @Override
    public final void onFailed(SdkError error) {
        this.adLoader.loadingMap.put(this.adRequest.appId + this.adRequest.bidId, Boolean.FALSE);
        if (this.listener != null) {
            this.listener.onAdFailed(this.offer, error);
        }
    }
}
