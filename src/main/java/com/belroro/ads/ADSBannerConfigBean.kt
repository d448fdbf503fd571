/*
 * Holds the settings for one banner placement. The code id and size constant are fixed at
 * construction and are the only fields that equals, hashCode and toString use. The mutable vars
 * after them (refresh interval, close button, gravity, margins, border colour, visibility) start
 * from defaults, and callers may change them without affecting identity.
 */
package com.belroro.ads

import android.graphics.Color
import android.util.Size
import android.view.Gravity
import androidx.annotation.IntDef

class ADSBannerConfigBean(val codeId: String, @BannerSize val bannerSize: Int) {
    var refreshInterval: Int = -1
    var showCloseButton: Boolean = true
    var gravity: Int = Gravity.END
    var closeButtonSize: Size = Size(25, 25)
    var marginLeft: Float = 5f
    var marginTop: Float = 5f
    var marginRight: Float = 5f
    var marginBottom: Float = 5f


    var borderVisible: Boolean = true
    var borderColor: Int = Color.parseColor("#D0D0D0")

    var visible:Boolean = true


    /**
     * Two beans with equal codeId and bannerSize are equal even if their margins, border or
     * visibility differ. Leaving the mutable fields out keeps the hash stable while those fields
     * change, so an instance stays findable in a HashSet or as a HashMap key.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ADSBannerConfigBean) return false
        return codeId == other.codeId &&
                bannerSize == other.bannerSize
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combine. For example, bannerSize 3 gives codeId.hashCode()
        // * 31 + 3, and Int overflow simply wraps.
        return codeId.hashCode() * 31 + bannerSize.hashCode()
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        BannerSize.HW_BANNER_SIZE_360_57, BannerSize.HW_BANNER_SIZE_360_144, BannerSize.HW_BANNER_SIZE_320_50,
        BannerSize.HW_BANNER_SIZE_DYNAMIC, BannerSize.HW_BANNER_SIZE_320_100, BannerSize.HW_BANNER_SIZE_468_60,
        BannerSize.HW_BANNER_SIZE_INVALID, BannerSize.HW_BANNER_SIZE_300_250, BannerSize.HW_BANNER_SIZE_728_90,
        BannerSize.HW_BANNER_SIZE_160_600, BannerSize.HW_BANNER_SIZE_SMART, BannerSize.TT_600_90,
        BannerSize.TT_600_150, BannerSize.TT_600_260, BannerSize.TT_600_300,
        BannerSize.TT_600_400, BannerSize.TT_640_100, BannerSize.TT_690_388,
        BannerSize.TT_600_500, BannerSize.GOOGLE_BANNER, BannerSize.GOOGLE_FULL_BANNER,
        BannerSize.GOOGLE_LARGE_BANNER, BannerSize.GOOGLE_LEADERBOARD, BannerSize.GOOGLE_MEDIUM_RECTANGLE,
        BannerSize.GOOGLE_WIDE_SKYSCRAPER, BannerSize.GOOGLE_SMART_BANNER
    )
    /**
     * The values are grouped by name prefix but are not numbered in declaration order: 14 sits
     * between 11 and 12, 16 comes before 15 and 18 before 17. Do not rely on numeric order or
     * ranges. A new value must be added both here and to the IntDef list above, or lint will
     * reject it.
     */
    annotation class BannerSize {
        companion object {
            const val TT_600_90 = 0
            const val TT_600_150 = 1
            const val TT_600_260 = 2
            const val TT_600_300 = 3
            const val TT_600_400 = 4
            const val TT_640_100 = 5
            const val TT_690_388 = 6
            const val TT_600_500 = 7

            const val HW_BANNER_SIZE_360_57 = 8
            const val HW_BANNER_SIZE_360_144 = 9
            const val HW_BANNER_SIZE_320_50 = 10
            const val HW_BANNER_SIZE_DYNAMIC = 11
            const val HW_BANNER_SIZE_320_100 = 14

            const val HW_BANNER_SIZE_468_60 = 12
            const val HW_BANNER_SIZE_INVALID = 13
            const val HW_BANNER_SIZE_300_250 = 16
            const val HW_BANNER_SIZE_728_90 = 15
            const val HW_BANNER_SIZE_160_600 = 18

            const val HW_BANNER_SIZE_SMART = 17

            const val GOOGLE_BANNER = 19

            const val GOOGLE_FULL_BANNER = 20

            const val GOOGLE_LARGE_BANNER = 21

            const val GOOGLE_LEADERBOARD = 22

            const val GOOGLE_MEDIUM_RECTANGLE = 23

            const val GOOGLE_WIDE_SKYSCRAPER = 24

            const val GOOGLE_SMART_BANNER = 25
        }
    }

    override fun toString(): String {
        return "ADSBannerConfigBean(codeId=$codeId, bannerSize=$bannerSize)"
    }


}
