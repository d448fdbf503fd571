/*
 * Handles the result of the network ad fetch that AdLoadTask starts when neither the bid response
 * nor the cache yields an offer. A JSON result is parsed into an Ad, stored through the loader's
 * offer cache, and persisted through a CacheWriteTask posted on the EventBus. The listener then
 * gets onAdLoaded before prepareOffer continues the load. Parse failures and transport errors both
 * end in onAdFailed with code 30001 and a null ad.
 */
package com.belrenor.adloader;

import android.content.Context;

import com.belrenor.callback.LoadCallback;
import com.belrenor.db.CacheFactory;
import com.belrenor.db.DatabaseProvider;
import com.belrenor.error.SdkError;
import com.belrenor.event.EventBus;
import com.belrenor.listener.LoadListener;
import com.belrenor.model.Ad;
import com.belrenor.offer.AdCacheManager;
import com.belrenor.offer.AdParser;
import com.belrenor.offer.CacheWriteTask;
import com.belrenor.request.AdRequest;
import com.belrenor.sdk.api.AdError;

import org.json.JSONObject;

public final class AdLoadCallback implements LoadCallback {
    public final AdLoader adLoader;
    public final AdRequest adRequest;
    public final AdLoadListener listener;
    public final LoadListener loadListener;

    public AdLoadCallback(AdLoader adLoader, AdRequest adRequest, AdLoadListener listener, LoadListener loadListener) {
        this.adLoader = adLoader;
        this.adRequest = adRequest;
        this.listener = listener;
        this.loadListener = loadListener;
    }

    @Override
    public final void onLoadStart(int code) {
    }

    @Override
    public final void onSuccess(int code, Object result) {
        Ad ad = null;
        try {
            // A result that is not a JSONObject throws here and the exception is swallowed,
            // leaving ad null so the failure branch runs.
            JSONObject json = (JSONObject) result;
            ad = AdParser.parse(this.adRequest.bidId, json, "", this.adRequest.adFormat, false);
        } catch (Exception e) {
        }

        if (ad != null) {
            ad.requestExtra = this.adRequest.requestExtra;
            this.adLoader.cacheOffer(ad, this.adRequest);
            AdCacheManager cacheManager = AdCacheManager.getInstance();
            Context context = this.adLoader.context;
            String offerJson = result.toString();
            if (cacheManager.cacheDatabase == null) {
                // The shared cache database is created lazily on first use, from the application
                // context.
                cacheManager.cacheDatabase = CacheFactory.create(DatabaseProvider.getInstance(context.getApplicationContext()));
            }
            // The raw response text, not the parsed Ad, is what gets persisted, keyed by app,
            // request and bid ids.
            EventBus.getInstance().post(new CacheWriteTask(cacheManager, this.adRequest.appId, this.adRequest.requestId, this.adRequest.bidId, offerJson));
            if (this.listener != null) {
                this.listener.onAdLoaded(ad);
            }

            this.adLoader.prepareOffer(ad, this.adRequest, this.loadListener, this.listener);
        } else if (this.listener != null) {
            // The result's text becomes the error message; a null result gets the fixed fallback
            // message.
            String errMsg = result != null ? result.toString() : "No Ad Return.";
            this.listener.onAdFailed(null, new SdkError("30001", errMsg));
        }
    }

    @Override
    public final void onError(int code, String message, AdError error) {
        if (this.listener != null) {
            this.listener.onAdFailed(null, new SdkError("30001", message));
        }
    }
}
