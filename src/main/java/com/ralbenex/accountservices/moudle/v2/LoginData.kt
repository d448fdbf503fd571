/*
 * Parcelable login result holding the token, user identity and register flag.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Fields are non-null with no defaults.
 */
@Keep
@Parcelize
data class LoginData(
    var token: String,
    var userNo: String,
    var userName: String,
    var userAvatar: String,
    var register: Boolean,
) : Parcelable
