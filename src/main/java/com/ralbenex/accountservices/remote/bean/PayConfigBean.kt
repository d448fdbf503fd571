/*
 * Holds the payment-platform setting and reports whether it names one of the two supported
 * platforms.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PayConfigBean(
    /**
     * 友盟支付平台（目前支持wx、ali）
     */
    val consumeUmengPayType: String? = null


) : Parcelable {

    /**
     * Exact, case-sensitive match against wx or ali only; null or any other value gives false.
     */
    fun isConsumeUmengPayAssigned(): Boolean {
        return consumeUmengPayType == PAY_TYPE_WX || consumeUmengPayType == PAY_TYPE_ALI
    }

    companion object {
        const val PAY_TYPE_WX = "wx"
        const val PAY_TYPE_ALI = "ali"
    }


}
