/*
 * Describes a discount offer with a product id, a numeric discount point and a text discount
 * value; all three are required and non-null.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UninstallMenuDiscountBean(
    val discountProductId: String,
    /**
     * 折扣类型优惠折扣类型或礼包类型，优惠折扣值固定的（例：9.8、9.5、8.8等），
     *
     */
    val discountPoint: Double,
    /**
     * 优惠折扣类型或礼包类型，优惠折扣值固定的（例：9.8、9.5、8.8等），
     * 礼包类型值（例：藤蔓礼包、钻石礼包等）
     */
    val discount: String
) : Parcelable
