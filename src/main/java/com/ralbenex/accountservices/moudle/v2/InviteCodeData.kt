/*
 * Parcelable invite-code record in which every field is nullable and defaults to null, so a
 * partial payload still builds.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * memberType is a String, but invitationMemberType is an Int.
 */
@Keep
@Parcelize
data class InviteCodeData(
    var code: String? = null,// 邀请码
    var memberType: String? = null,// 会员类型
    var memberNum: String? = null,// 会员数量

    var invitationMemberType: Int? = null, // 会员类型
    var invitationMemberNum: String? = null,// 会员数量

    ) : Parcelable
