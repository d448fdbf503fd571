/*
 * Holds a payment subStatus and compares it to fixed state strings; every check returns false for
 * null or any other value.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


@Parcelize
@Keep
data class PayStatusData(
    var subStatus : String? = null,
) : BaseData(),Parcelable{
    fun isAliSubStateNoSign(): Boolean {
        return !TextUtils.isEmpty(subStatus) && "UNSIGN"==subStatus
    }
    fun isAliSubStateNormal(): Boolean {
        return !TextUtils.isEmpty(subStatus) && "NORMAL"==subStatus
    }
    fun isNeedResumeRequestSubState(): Boolean {
        // Equality alone already yields false for null here.
        return "NEED_RESUME_REQUEST_SUB_STATE"==subStatus
    }
}
