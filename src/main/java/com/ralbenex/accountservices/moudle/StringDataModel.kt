/*
 * Open Parcelable BaseModel holding an integer type tag and an optional string payload.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class StringDataModel(
    var type: Int,
    var dataStr: String? = null,
) : BaseModel() {
    override fun describeContents(): Int {
        return 0
    }
}
