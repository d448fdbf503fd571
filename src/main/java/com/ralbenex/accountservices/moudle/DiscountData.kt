/*
 * Holds the settings of one discount offer as parcelable data, with helpers that turn the integer
 * flag and type codes into booleans.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DiscountData(
    /** 是否有优惠活动 1是*/
    var isDiscount: Int = 0,
    /** 优惠活动周期类型*/
    var discountSampleType: Int = 0,
    /** 优惠活动周期*/
    var discountSamplePeriod: Int = 0,
    /** 优惠期数*/
    var discountPeriod: Int = 0,
    /** 优惠期数单位*/
    var discountPeriodType: Int = 0,
    /** 1新用户首折优惠2新用户免费试用*/
    var discountType: Int = 0,
    /** 优惠活动最终金额*/
    var discountPrice: Double = 0.0,
    /** 优惠活动名称*/
    var discountName: String? = null,
    /** 优惠活动描述*/
    var discountDesc: String? = null,
    /** 优惠结束时间*/
    var discountEndTime: String? = null,
    /** 优惠开始时间*/
    var discountStartTime: String? = null,
) : Parcelable {

    /**
     * Returns true only when isDiscount is exactly 1, so the default 0 or any other value gives
     * false.
     */
    fun getIsDiscount(): Boolean {
        return isDiscount == 1
    }

    /** 首折优惠 */
    fun isFirstDiscount(): Boolean {
        // Codes 1 and 2 exclude each other, so at most one of these helpers is true, and the
        // default 0 makes both false.
        return discountType == 1
    }

    /**  免费试用 */
    fun isFreeTrial(): Boolean {
        return discountType == 2
    }
}
