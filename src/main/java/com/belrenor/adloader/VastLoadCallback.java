/*
 * Continues loading after VAST processing of an offer. A loaded ad with an express URL is rejected
 * with code 30007. Otherwise ExpressAdManager loads it for the app with a RequestStateCallback,
 * which later reports ready or failed. VAST errors fail the original offer with code 30006.
 */
package com.belrenor.adloader;

import android.text.TextUtils;

import com.belrenor.adtrack.ExpressAdManager;
import com.belrenor.error.SdkError;
import com.belrenor.model.Ad;
import com.belrenor.request.AdRequest;
import com.belrenor.vast.VastCallback;

public final class VastLoadCallback implements VastCallback {
    public final AdLoader adLoader;
    public final AdRequest adRequest;
    public final AdLoadListener listener;
    public final Ad offer;

    public VastLoadCallback(AdLoader adLoader, final AdRequest request, final AdLoadListener listener, final Ad offer) {
        this.adLoader = adLoader;
        this.adRequest = request;
        this.listener = listener;
        this.offer = offer;
    }

    @Override
    public final void onVastLoaded(Ad ad) {
        AdLoader adLoader = this.adLoader;
        AdRequest adRequest = this.adRequest;
        AdLoadListener listener = this.listener;
        // An empty or null expressUrl takes the supported path below.
        if (!TextUtils.isEmpty(ad.expressUrl)) {
            if (listener != null) {
                listener.onAdFailed(ad, new SdkError("30007", "Express Offer is not supported."));
            }
        } else {
            ExpressAdManager.getInstance().load(adRequest.appId, false, ad, adRequest, new RequestStateCallback(adLoader, adRequest, listener, ad));
        }
    }

    @Override
    public final void onVastError(String errorCode, String errorMsg) {
        if (this.listener != null) {
            // Both error parts are packed into one message; for example, code "5" and message "x"
            // become "[5,x]".
            this.listener.onAdFailed(this.offer, new SdkError("30006", "[" + errorCode + "," + errorMsg + "]"));
        }
    }
}
