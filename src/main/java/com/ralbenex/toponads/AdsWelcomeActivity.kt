/*
 * Full-screen splash activity that shows a TopOn splash ad in its container and finishes once the
 * ad ends, fails or times out. onCreate inflates the layout and posts loadAndShowAd, which shows a
 * cached ad at once or starts a load. The listener callbacks then show the ad or finish.
 * isInForeground, pendingShow and wasResumed are updated in onPause and onResume, so a load that
 * completes while the activity is paused waits for the next resume before showing.
 */
package com.ralbenex.toponads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.ATNetworkConfirmInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashExListener
import com.belroro.ads.AdsUtils
import com.ralbenex.toponads.databinding.ActivityAdsWelcomeBinding
import adsupport.AdsTracker

class AdsWelcomeActivity : AppCompatActivity(), ATSplashExListener {


    lateinit var binding: ActivityAdsWelcomeBinding
    lateinit var splashAd: ATSplashAd
    var wasResumed = false
    /**
     * Handed to the ATSplashAd constructor as its timeout.
     */
    private val timeout = 5000
    var isInForeground = false
    var pendingShow = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdsWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A value of 0 means no custom image, so the layout's own image stays.
        if (AdsTracker.getSplashImageRes() != 0) {
            binding.imageView.setImageResource(AdsTracker.getSplashImageRes())
        }
        // 延迟到布局完成后再加载开屏广告
        binding.adsContainer.post { loadAndShowAd() }
    }

    fun loadAndShowAd() {
        try {
            // Any exception here, including a null placement id through !!, is caught below and
            // just finishes the activity with no ad.
            val plid = TopOnAds.getInstance().getSplashPlacementId()!!

            splashAd = ATSplashAd(this, plid, this, timeout)

            splashAd.setAdSourceStatusListener(AdsWelcomeActivity.AdSourceStatusNoOp())

            // A ready ad from an earlier load is shown right away; otherwise onAdLoaded,
            // onNoAdError or onAdLoadTimeout decides what happens after loadAd.
            if (splashAd.isAdReady()) {
                AdsUtils.logAds("开屏广告----使用缓存广告")
                splashAd.show(this, binding.adsContainer, "splash_ad_show_1")
            } else {
                AdsUtils.logAds("开屏广告----使用广告加载")
                splashAd.loadAd()
            }
        } catch (e: Exception) {
            finish()
        }
    }

    companion object {
        /**
         * Opens the splash over the caller when TopOn is registered and has a splash placement
         * (set up, with ads on in the remote config); otherwise does nothing.
         */
        @JvmStatic
        fun start(context: Context) {
            // Returns quietly when the map has no TopOn entry or the entry is not a TopOnAds
            // instance.
            val ads = AdsUtils.getAdsMap()[AdsUtils.BaseAds.ADSType.TOPON_ADS] as? TopOnAds ?: return
            if (ads.getSplashPlacementId() != null) {
                context.startActivity(Intent(context, AdsWelcomeActivity::class.java))
            }
        }
    }

    /**
     * Swallows every ad-source status callback, so nothing is logged per source.
     */
    class AdSourceStatusNoOp : ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo) {}
        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo) {}
        override fun onAdSourceBiddingFail(adInfo: ATAdInfo, adError: AdError) {}
        override fun onAdSourceAttempt(adInfo: ATAdInfo) {}
        override fun onAdSourceLoadFilled(adInfo: ATAdInfo) {}
        override fun onAdSourceLoadFail(adInfo: ATAdInfo, adError: AdError) {}
    }

    /**
     * A load that finishes while the activity is paused only sets pendingShow; onResume shows the
     * ad later if it is still ready.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        if (!isTimeout) {
            AdsUtils.logAds("开屏广告加载完成")
            if (!isInForeground) {
                pendingShow = true
                return
            }

            if (!splashAd.isAdReady()) {
                finish()
                AdsUtils.logAds("开屏广告加载失败")
                return
            }
            splashAd.show(this, binding.adsContainer, "splash_ad_show_1")
        } else {
            finish()
            AdsUtils.logAds("开屏广告加载超时")
        }
    }

    /**
     * If the ad is dismissed while the activity is in the background, the activity stays open.
     */
    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
        AdsUtils.logAds("开屏广告关闭$p0  $p1  关闭类型：${p1?.dismissType}")
        if (isInForeground) {
            finish()
        }
    }

    override fun onAdLoadTimeout() {
        finish()

        AdsUtils.logAds("开屏广告加载超时")
    }

    override fun onAdShow(p0: ATAdInfo?) {
        AdsUtils.logAds("开屏广告显示$p0")
    }

    override fun onDestroy() {
        super.onDestroy()
        // If loadAndShowAd never assigned splashAd, reading the lateinit throws
        // UninitializedPropertyAccessException, which this catch absorbs.
        try {
            splashAd.setAdListener(null)
            splashAd.setAdDownloadListener(null)
            splashAd.setAdSourceStatusListener(null)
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
        finish()
        AdsUtils.logAds("无开屏广告错误：$p0")

    }

    override fun onSplashAdReward(p0: ATAdInfo?) {

    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
        // Clearing wasResumed here means the check in onResume does not finish the activity after
        // an ordinary pause and resume.
        wasResumed = false
        pendingShow = true // ✅ 页面离开了，下次 resume 如果广告准备好就展示

    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
        if (wasResumed) {
            finish()
            AdsUtils.logAds("开屏广告关闭onResume")
        }
        wasResumed = true
        // ✅ 只在恢复活跃态时尝试展示广告
        if (pendingShow) {
            pendingShow = false
            if (splashAd.isAdReady()) {
                splashAd.show(this, binding.adsContainer, "splash_ad_show_1")
            }
        }
    }
}
