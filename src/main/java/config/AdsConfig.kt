package config

import adsupport.AdsTracker

/**
 * The host's ad settings handed to AdsUtils.init: the TopOn app id/key, the placement id of each
 * format (placementId is the splash), and the logo area the splash fragment shows.
 */
class AdsConfig @JvmOverloads constructor(
    val appId: String? = null,
    val appKey: String? = null,
    private val placementId: String? = null,
    val interstitialId: String? = null,
    val nativeId: String? = null,
    val rewardVideoId: String? = null,
    val iconResId: Int = 0,
    val appName: CharSequence = "",
    val copyright: CharSequence = "",
    val logoConfig: LogoConfig = LogoConfig(),
    val trackerConfig: AdsTracker.TrackerConfig? = null
) {
    fun getPlacementId(): String? = placementId

    /**
     * isHideLogo defaults to false, so the logo shows unless it is turned off.
     */
    class LogoConfig(val isHideLogo: Boolean = false)
}
