/*
 * Parcelable membership status with two flags and a valid-time string.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * All three fields are required and non-null.
 */
@Keep
@Parcelize
data class MemberData(
    var isMember: Boolean,
    var validTime: String,
    var isPMember: Boolean,
) : Parcelable
