/*
 * Fragment form of the TopOn splash screen, built on BaseSplashAdsFragment, which supplies
 * adsConfig, splashContainer, closeText and closeWindow. After the root view is laid out, it
 * creates an ATSplashAd sized to the container and shows a cached ad or loads one. Listener
 * callbacks then show the ad, reveal closeText or call closeWindow. The foreground flags hold back
 * a load finished while paused until the next onResume, and any second resume closes the window.
 */
package com.ralbenex.toponads

import android.content.Context
import android.view.View
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.belroro.ads.AdsUtils
import com.belroro.ads.BaseSplashAdsFragment

class SplashAdsFragment : BaseSplashAdsFragment(), ATSplashExListener {

    companion object

    /**
     * Null until loadAndShowAd runs, so every use goes through safe calls.
     */
    var splashAd: ATSplashAd? = null
    var wasResumed = false
    private val timeout = 5000
    var isInForeground = false
    var pendingShow = false

    override fun onRootViewCreated(rootLayout: View) {
        // Posting waits until the root view is laid out, so the container width and height read in
        // loadAndShowAd are measured values rather than 0.
        rootLayout.post {
            loadAndShowAd()
        }
    }



    private fun loadAndShowAd() {
        try {
            splashAd = ATSplashAd(requireContext(), adsConfig.getPlacementId()!!, this, timeout)
            val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            map.put("key_width", splashContainer.getWidth()) //Expect the width of the ad media resource
            map.put("key_height", splashContainer.getHeight()) //Expect the height of the ad media resource
            splashAd?.setLocalExtra(map)

            splashAd?.setAdSourceStatusListener(AdSourceStatusLogger())

            // Unlike AdsWelcomeActivity, the cached branch also calls loadAd before show.
            if (splashAd?.isAdReady() == true) {
                splashAd?.loadAd()
                AdsUtils.logAds("开屏广告----使用缓存广告")
                splashAd?.show(requireActivity(), splashContainer, "splash_ad_show_1")
            } else {
                AdsUtils.logAds("开屏广告----使用广告加载")
                splashAd?.loadAd()
            }
        } catch (e: Exception) {
            closeWindow()
            e.printStackTrace()
        }
    }

    /**
     * Logs each ad-source stage by name only; adInfo and adError are not written out.
     */
    class AdSourceStatusLogger: ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {

            AdsUtils.logAds("开屏广告----onAdSourceBiddingAttempt")
        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {

            AdsUtils.logAds("开屏广告----onAdSourceBiddingFilled")
        }

        override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {

            AdsUtils.logAds("开屏广告----onAdSourceBiddingFail")
        }

        override fun onAdSourceAttempt(adInfo: ATAdInfo) {

            AdsUtils.logAds("开屏广告----onAdSourceAttempt")
        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {

            AdsUtils.logAds("开屏广告----onAdSourceLoadFilled")
        }

        override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {

            AdsUtils.logAds("开屏广告----onAdSourceLoadFail")
        }

    }

    override fun onAdLoaded(isTimeout: Boolean) {
        if (!isTimeout) {
            AdsUtils.logAds("开屏广告加载完成")
            // closeText is revealed on every non-timeout load, even when showing is deferred or
            // the ad turns out not to be ready.
            closeText.visibility = View.VISIBLE
            if (!isInForeground) {
                pendingShow = true
                return
            }

            // Only an explicit false closes the window; a null splashAd falls through to a show
            // call that the safe call skips.
            if (splashAd?.isAdReady() == false) {
                closeWindow()
                AdsUtils.logAds("开屏广告加载失败")
                return
            }
            splashAd?.show(requireActivity(), splashContainer, "splash_ad_show_1")
        } else {
            closeWindow()
            AdsUtils.logAds("开屏广告加载超时")
        }
    }

    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
        AdsUtils.logAds("开屏广告关闭$p0  $p1  关闭类型：${p1?.dismissType}")
        // Starts another load when the ad is dismissed, before deciding whether to close.
        splashAd?.loadAd()

        // If the ad is dismissed in the background, the window stays open; onResume closes it
        // later because wasResumed is already true.
        if (isInForeground) {
            closeWindow()
        }
    }

    override fun onAdLoadTimeout() {
        closeWindow()

        AdsUtils.logAds("开屏广告加载超时")
    }

    override fun onAdShow(p0: ATAdInfo?) {
        AdsUtils.logAds("开屏广告显示$p0")
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            splashAd?.setAdListener(null)
            splashAd?.setAdDownloadListener(null)
            splashAd?.setAdSourceStatusListener(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdClick(p0: ATAdInfo?) {

    }

    override fun onDeeplinkCallback(p0: ATAdInfo?, p1: Boolean) {
    }

    override fun onDownloadConfirm(p0: Context?, p1: ATAdInfo?, p2: ATNetworkConfirmInfo?) {
    }

    override fun onNoAdError(p0: AdError?) {
        closeWindow()
        AdsUtils.logAds("无开屏广告错误：$p0")

    }

    override fun onSplashAdReward(p0: ATAdInfo?) {

    }

    override fun onPause() {
        super.onPause()
        isInForeground = false

    }

    /**
     * wasResumed is never cleared, so the first resume only marks it and every later one closes
     * the window, for example after the user leaves and returns during the ad.
     */
    override fun onResume() {
        super.onResume()
        isInForeground = true
        if (wasResumed) {
            closeWindow()
            AdsUtils.logAds("开屏广告关闭onResume")
        }
        wasResumed = true
        // ✅ 只在恢复活跃态时尝试展示广告
        if (pendingShow) {
            pendingShow = false
            if (splashAd?.isAdReady() == true) {
                splashAd?.show(requireActivity(), splashContainer, "splash_ad_show_1")
            }
        }
    }
}
