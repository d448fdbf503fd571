/*
 * Starts a single native ad request when TopOnAds.adsConfig has a native id, and otherwise leaves
 * nativeAd null. The listener only logs load success or failure, so callers must check nativeAd
 * themselves.
 */
package com.ralbenex.toponads

import android.content.Context
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.belroro.ads.AdsUtils

class TopOnNativeManager(context: Context) {

    var nativeAd:ATNative? = null

    init {
        if (!TopOnAds.adsConfig.nativeId.isNullOrEmpty()) {

            AdsUtils.logAds("原生广告加载${TopOnAds.adsConfig.nativeId}")
            nativeAd = ATNative(context, TopOnAds.adsConfig.nativeId, NativeNetworkListener())
            // Only one request is made, in the constructor; nothing here requests again after a
            // failure.
            nativeAd?.makeAdRequest()
        }
    }

    class NativeNetworkListener : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            AdsUtils.logAds("原生广告加载完成")
        }

        override fun onNativeAdLoadFail(adError: AdError) {
            AdsUtils.logAds("原生广告加载失败：$adError")
        }
    }
}
