/*
 * Wraps an optional ResetNameAndAvatarData payload in a parcelable BaseModel response.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class ResetNameAndAvatarModel(
    var data : ResetNameAndAvatarData?=null,
) : BaseModel(), Parcelable {

}
