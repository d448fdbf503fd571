package com.ralbenex.accountservices.interfaces

import android.app.Activity

/**
 * In-app review (e.g. a store's review flow), found through ServiceLoaderUtil; true when the
 * review was shown.
 */
interface IComment {
    /**
     * False means no review flow appeared on this activity.
     */
    fun toReview(activity: Activity): Boolean
}
