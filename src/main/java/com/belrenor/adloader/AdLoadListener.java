package com.belrenor.adloader;

import com.belrenor.error.SdkError;
import com.belrenor.model.Ad;

/**
 * Receives load progress for one offer: loaded, failed with an error, or ready.
 */
public interface AdLoadListener {

    void onAdLoaded(Ad ad);

    void onAdFailed(Ad ad, SdkError error);

    void onAdReady(Ad ad);
}
