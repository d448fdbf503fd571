/*
 * Preloads the rewarded-video placement from TopOnAds.adsConfig. It creates an ATRewardVideoAd and
 * loads it once, then registers the same id with ATRewardVideoAutoAd. The auto-load listener only
 * logs results. adsConfig must be published before construction, and a null or empty id disables
 * everything.
 */
package com.ralbenex.toponads

import android.content.Context
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener
import com.belroro.ads.AdsUtils

class TopOnRewardVideoManager(context: Context) {

    private var rewardVideoAd: ATRewardVideoAd? = null
    private val autoLoadListener = RewardVideoAutoLoadListener()

    init {
        if (!TopOnAds.adsConfig.rewardVideoId.isNullOrEmpty()) {

            // The manual load starts before the auto-load registration, and both target the same
            // placement id.
            rewardVideoAd = ATRewardVideoAd(context, TopOnAds.adsConfig.rewardVideoId).also { it.load() }
            AdsUtils.logAds("激励视频广告加载${TopOnAds.adsConfig.rewardVideoId}")
            initAutoAds(context)
        }
    }

    private fun initAutoAds(context: Context) {
        ATRewardVideoAutoAd.init(
            context,
            arrayOf(TopOnAds.adsConfig.rewardVideoId),
            autoLoadListener
        )
    }

    /**
     * Logging only; failures are neither retried nor reported to callers.
     */
    class RewardVideoAutoLoadListener : ATRewardVideoAutoLoadListener {
        override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
            AdsUtils.logAds("激励视频广告自动加载失败 $placementId", adError.toString())
        }

        override fun onRewardVideoAutoLoaded(placementId: String?) {
            AdsUtils.logAds("激励视频广告自动加载完成$placementId")
        }
    }
}
