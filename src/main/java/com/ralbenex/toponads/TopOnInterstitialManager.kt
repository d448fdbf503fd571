/*
 * Preloads the interstitial placement named in TopOnAds.adsConfig. When the id is present, the
 * constructor creates an ATInterstitial, starts one load on it, and registers the same placement
 * with ATInterstitialAutoAd for automatic reloading. The auto-load listener only logs results.
 * TopOnAds.checkConfig must publish adsConfig before this class is constructed.
 */
package com.ralbenex.toponads

import android.content.Context
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.belroro.ads.AdsUtils

class TopOnInterstitialManager(context: Context) {

    private var interstitialAd: ATInterstitial? = null
    private val autoLoadListener: ATInterstitialAutoLoadListener = InterstitialAutoLoadListener()

    init {
        // A null or empty id skips both the manual load and the auto-load registration, leaving
        // interstitialAd null.
        if (!TopOnAds.adsConfig.interstitialId.isNullOrEmpty()) {

            interstitialAd = ATInterstitial(context, TopOnAds.adsConfig.interstitialId)
                .also { it.load() }

            initAutoAds(context)
        }
    }

    private fun initAutoAds(context: Context) {
        ATInterstitialAutoAd.init(
            context,
            arrayOf(TopOnAds.adsConfig.interstitialId),
            autoLoadListener
        )
    }

    /**
     * Only logs; a failed auto-load is not retried here.
     */
    class InterstitialAutoLoadListener : ATInterstitialAutoLoadListener {
        /**
         * Automatic loading of the ad failed
         *
         * @param adUnitId Ad Unit ID
         * @param adError  Error message
         */
        override fun onInterstitialAutoLoadFail(adUnitId: String?, adError: AdError?) {
            AdsUtils.logAds("插屏广告自动加载失败 $adUnitId", adError.toString())
        }

        /**
         * The ad is loaded
         *
         * @param adUnitId Ad Unit ID
         */
        override fun onInterstitialAutoLoaded(adUnitId: String?) {
            AdsUtils.logAds("插屏广告自动加载完成$adUnitId")
        }
    }
}
