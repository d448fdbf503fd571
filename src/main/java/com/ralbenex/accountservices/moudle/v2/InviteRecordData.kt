/*
 * Parcelable record of one invited user, so it can travel inside an Intent or Bundle.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so partial records can be built.
 */
@Keep
@Parcelize
data class InviteRecordData(
    var userNo: String? = null,//用户no
    var userId: String? = null,//用户ID
    var userName: String? = null,//用户名称
    var userAvatar: String? = null,//用户头像
    var invitationTime: String? = null  //邀请时间
) : Parcelable
