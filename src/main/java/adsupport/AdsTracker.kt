package adsupport

/**
 * Holds the tracker settings from the host's AdsConfig; the splash screens read their image here.
 */
object AdsTracker {

    class TrackerConfig(val splashImageRes: Int = 0)

    private var trackerConfig: TrackerConfig? = null

    fun configure(config: TrackerConfig?) {
        // Passing null clears the settings, and getSplashImageRes then returns 0.
        trackerConfig = config
    }

    /** The drawable shown behind the splash ad, or 0 for none. */
    fun getSplashImageRes(): Int = trackerConfig?.splashImageRes ?: 0
}
