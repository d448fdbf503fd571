/*
 * Holds optional userName and userAvatar values; as a data class, equality compares both.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


@Parcelize
@Keep
data class ResetNameAndAvatarData(
    var userName: String? = null,
    var userAvatar: String? = null,
) : BaseData(),Parcelable
