/*
 * Resolves an offer for a request by trying three sources in order: the offer JSON carried in the
 * bid response, the loader's cached offer, then a network fetch. Each step swallows its own
 * exceptions, so a failure falls through to the next source. When an Ad is found locally,
 * onAdLoaded fires and prepareOffer continues; otherwise AdFetcher loads it and AdLoadCallback
 * takes over.
 */
package com.belrenor.adloader;

import android.text.TextUtils;

import com.belrenor.bid.BidResponse;
import com.belrenor.fetch.AdFetcher;
import com.belrenor.listener.AdEventListener;
import com.belrenor.listener.LoadListener;
import com.belrenor.model.Ad;
import com.belrenor.offer.AdParser;
import com.belrenor.request.AdRequest;

import org.json.JSONObject;

public final class AdLoadTask implements Runnable {
    public final AdRequest adRequest;
    public final BidResponse adResponse;
    public final LoadListener loadListener;
    public final AdLoader adLoader;
    public final AdLoadListener adListener;

    public AdLoadTask(AdLoader adLoader, AdRequest adRequest, BidResponse adResponse, LoadListener loadListener, AdEventListener adListener) {
        this.adLoader = adLoader;
        this.adRequest = adRequest;
        this.adResponse = adResponse;
        this.loadListener = loadListener;
        this.adListener = adListener;
    }

    @Override
    public final void run() {
        AdLoader adLoader = this.adLoader;
        AdRequest adRequest = this.adRequest;
        BidResponse adResponse = this.adResponse;
        LoadListener loadListener = this.loadListener;
        AdLoadListener adListener = this.adListener;

        Ad ad = null;
        if (adResponse != null) {
            Ad parsedAd = null;
            try {
                if (!TextUtils.isEmpty(adResponse.offerJsonString)) {
                    // A JSONObject already present on the response is reused; otherwise the string
                    // is parsed here.
                    JSONObject offerJson = adResponse.offerJson == null ? new JSONObject(adResponse.offerJsonString) : adResponse.offerJson;
                    parsedAd = AdParser.parse(adRequest.bidId, offerJson, adResponse.offerJsonString, adRequest.adFormat, false);
                    parsedAd.requestExtra = adRequest.requestExtra;
                }
            } catch (Throwable e) {
            }
            if (parsedAd != null) {
                try {
                    adLoader.cacheOffer(parsedAd, adRequest);
                    // ad is set only after caching succeeds, so an exception from cacheOffer sends
                    // the request on to the cache lookup.
                    ad = parsedAd;
                } catch (Throwable e) {
                }
            }
        }

        if (ad == null) {
            try {
                ad = adLoader.getCachedOffer(adRequest);
            } catch (Throwable e) {
            }
        }

        if (ad == null) {
            // The fetch's outcome reaches the listener through AdLoadCallback, which on success
            // also calls onAdLoaded and then prepareOffer.
            new AdFetcher(adRequest).load(0, new AdLoadCallback(adLoader, adRequest, adListener, loadListener));
        } else {
            if (adListener != null) {
                adListener.onAdLoaded(ad);
            }
            adLoader.prepareOffer(ad, adRequest, loadListener, adListener);
        }
    }
}
