/*
 * Holds one subscription purchase record (token, kind code, subscription and product IDs,
 * payload), which can be parcelled between Android components.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


/**
 * Only the constructor properties go into the parcel and equals/copy.
 */
@Keep
@Parcelize
data class HwSubscribeData(
    var purchaseToken: String? = null,
    var kind: Int = 0,
    var subscriptionId: String? = null,
    var developerPayload: String? = null,
    var productId: String? = null
): BaseData(), Parcelable {
}
