/*
 * Rebuilds a VAST offer from parse results stored locally. It runs only for a non-cached Ad of
 * type 2 with no express URL, reads the stored vast_parse_result column for the request's bid id,
 * and feeds each string of that JSON array to a VastExtractor. Results come back through
 * VastCallbackAdapter, which calls the listener's onAdReady, and extraction errors go to a
 * VastErrorReporter. If no stored data exists or it is not a JSON array, the run ends without any
 * listener call.
 */
package com.belrenor.adloader;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.belrenor.db.CacheDatabase;
import com.belrenor.db.CacheFactory;
import com.belrenor.db.DatabaseProvider;
import com.belrenor.listener.AdCallback;
import com.belrenor.listener.LoadListener;
import com.belrenor.model.Ad;
import com.belrenor.model.AdBase;
import com.belrenor.offer.AdCacheManager;
import com.belrenor.request.AdRequest;
import com.belrenor.vast.VastErrorReporter;
import com.belrenor.vast.VastExtractor;
import com.belrenor.vast.VastProcessor;

import org.json.JSONArray;

public final class LocalVastLoader implements Runnable {
    public final AdRequest adRequest;
    public final AdBase adResponse;
    public final AdLoadListener listener;
    public final AdLoader adLoader;

    public LocalVastLoader(AdLoader adLoader, Ad ad, AdRequest adRequest, LoadListener loadListener, AdCallback adCallback) {
        this.adLoader = adLoader;
        this.adResponse = ad;
        this.adRequest = adRequest;
        this.listener = adCallback;
    }

    @Override
    public final void run() {
        // Every condition must hold; otherwise run does nothing and no callback fires.
        if (this.adResponse != null && this.adResponse instanceof Ad && TextUtils.isEmpty(((Ad) this.adResponse).expressUrl) && this.adResponse.adType == 2 && !this.adResponse.cached) {
            AdCacheManager cacheManager = AdCacheManager.getInstance();
            Context context = this.adLoader.context;
            String bidId = this.adRequest.bidId;
            if (cacheManager.cacheDatabase == null) {
                cacheManager.cacheDatabase = CacheFactory.create(DatabaseProvider.getInstance(context.getApplicationContext()));
            }
            CacheDatabase cacheDatabase = cacheManager.cacheDatabase;
            // Reads the stored VAST parse result for this bid
            String vastData = null;
            // Locks the shared database object for the query, so other code synchronizing on the
            // same instance waits.
            synchronized (cacheDatabase) {
                Cursor cursor = null;
                try {
                    cursor = cacheDatabase.getDatabase().query("offer_data_cache", new String[]{"vast_parse_result"},
                            "bid_id=?", new String[]{bidId}, null, null, null);
                    // Only the first matching row is read; any query exception leaves vastData
                    // null, and the cursor is still closed in finally.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToNext();
                        vastData = cursor.getString(0);
                    }
                } catch (Throwable e) {
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (!TextUtils.isEmpty(vastData)) {
                VastProcessor vastProcessor = new VastProcessor(this.adLoader.context, (Ad) this.adResponse, this.adRequest);
                VastCallbackAdapter vastCallbackAdapter = new VastCallbackAdapter(this);
                String vastContent = vastData;
                JSONArray vastJSONArray = null;
                if (!TextUtils.isEmpty(vastContent)) {
                    try {
                        vastJSONArray = new JSONArray(vastContent);
                    } catch (Throwable e) {
                    }

                    if (vastJSONArray != null) {
                        // The processor gets the adapter as its callback and has network use
                        // turned off. The extractor then shares the processor's context and
                        // reports errors through a VastErrorReporter built on it.
                        vastProcessor.vastCallback = vastCallbackAdapter;
                        vastProcessor.useNetwork = false;
                        VastErrorReporter errorReporter = new VastErrorReporter(vastProcessor);
                        VastExtractor extractor = new VastExtractor(vastProcessor.context, true, errorReporter);
                        vastProcessor.extractor = extractor;
                        if (vastJSONArray.length() > 0) {
                            try {
                                for (int i = 0; i < vastJSONArray.length(); ++i) {
                                    // Each array element is one stored VAST string. The first
                                    // exception stops the remaining elements and is reported once
                                    // with code -3.
                                    extractor.extract(vastJSONArray.getString(i));
                                }
                            } catch (Throwable e) {
                                extractor.errorListener.reportError(-3, "VAST extractByLocalData error with error.");
                            }
                        } else {
                            // An empty array is reported with the same code -3 but a different
                            // message.
                            errorReporter.reportError(-3, "VAST extractByLocalData error with empty data.");
                        }
                    }
                }
            }
        }
    }
}
