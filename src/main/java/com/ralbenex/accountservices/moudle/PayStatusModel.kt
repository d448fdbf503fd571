/*
 * Wraps an optional PayStatusData payload in a parcelable BaseModel response.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class PayStatusModel(
    var data : PayStatusData?=null,
) : BaseModel(), Parcelable {

}
