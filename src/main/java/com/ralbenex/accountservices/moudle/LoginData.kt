/*
 * Holds a user's login session, meaning a token plus name, number, ID and avatar, which can be
 * parcelled.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


@Keep
@Parcelize
data class LoginData(
    var token: String? = null,
    var userName: String? = null,
    var userNo: String? = null,
    var userId: String? = null,
    var userAvatar: String? = null
): BaseData(), Parcelable
