/*
 * Holds a parcelable signing status string and reports which of three known state values it
 * matches.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseData

import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


@Keep
@Parcelize
data class PayStatusDataV2(
    /**
     * 签约状态
     * 1、NORMAL-正常；
     * 2、UNSIGN-未签约；
     * 3、NEED_RESUME_REQUEST_SUB_STATE-需要请求服务端subState接口
     * **/
    var subStatus: String? = null
) :
    BaseData(), Parcelable {
    /**
     * True only for exactly "UNSIGN"; a null or empty status gives false.
     */
    fun isAliSubStateNoSign(): Boolean {
        return !TextUtils.isEmpty(subStatus) && "UNSIGN" == subStatus
    }

    fun isAliSubStateNormal(): Boolean {
        return !TextUtils.isEmpty(subStatus) && "NORMAL" == subStatus
    }

    /**
     * Has no empty check, but a null subStatus still gives false because equality is tested
     * against the literal.
     */
    fun isNeedResumeRequestSubState(): Boolean {
        return "NEED_RESUME_REQUEST_SUB_STATE" == subStatus
    }
}
