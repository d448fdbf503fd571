/*
 * Parcelable user record with optional name, avatar and number, all defaulting to null so it can
 * be built empty.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize


@Keep
@Parcelize
data class UserInfoData(
    var userName: String? = null,
    var userAvatar: String? = null,
    var userNo: String? = null,
) : BaseData(),
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
