/*
 * Holds one state entry as a parcelable value. Every field is nullable and defaults to null, so a
 * no-argument instance is valid.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SubStateData(
    val productId: String? = null,
    val subStatus: String? = null,
    val subType: String? = null,
    val outTradeNo: String? = null,
    val subscriptionId: String? = null,
    val purchaseToken: String? = null,
    val subject: String? = null,
) : Parcelable {
    /**
     * These fixed string tags are compile-time constants, readable without an instance.
     */
    companion object {
        const val TYPE_ALI:String = "ali"
        const val TYPE_XM:String = "xm"
        const val TYPE_HW:String = "hw"

        const val TYPE_HW_SDK:String = "hw_sdk"
    }
}
