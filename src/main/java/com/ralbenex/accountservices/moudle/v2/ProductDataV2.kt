/*
 * Describes one product as an open, parcelable record with mostly nullable fields and derived
 * flags for emptiness, type, discount and visibility.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class ProductDataV2(
    var pid: Int? = null,
    var subject: String? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var desc: String? = null,
    var supDesc: String? = null,
    var buttonDesc: String? = null,
    var price: Double = 0.0,
    var productId: String? = null,
    var payType: Int? = null,
    var productType: Int? = null,
    var rightsType: Int? = null,
    var rightsNum: String? = null,
    var status: Int? = null,   //0-启用；1-已停用。
    var discount: DiscountData? = null,
    var offerUsedStatus: Int = -1,  // 试用后接收为1
) : Parcelable {
    /**
     * Counts as empty whenever pid is null, even if other fields are filled.
     */
    open fun isEmpty(): Boolean {
        return pid == null
    }

    /**
     * True only when productType equals 1101; null gives false.
     */
    open fun isSub(): Boolean {
        return productType != null && productType == 1101
    }

    /**
     * A discount applies when one is present and offerUsedStatus is not 1, so the default -1 still
     * qualifies.
     */
    fun isHasDiscount(): Boolean {
        return (offerUsedStatus != 1) && discount != null
    }

    /**
     * Visible only when status is 0; null or 1 hides it.
     */
    fun isShow(): Boolean {
        return status != null && status == 0
    }

    /**
     * Written out by hand because a non-data class gets no generated field listing.
     */
    override fun toString(): String {
        return "ProductDataV2(pid=$pid, subject=$subject, title=$title, subTitle=$subTitle, desc=$desc, supDesc=$supDesc, buttonDesc=$buttonDesc, price=$price, productId=$productId, payType=$payType, productType=$productType, rightsType=$rightsType, rightsNum=$rightsNum, status=$status, discount=$discount, offerUsedStatus=$offerUsedStatus)"
    }
}
