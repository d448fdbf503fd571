/*
 * Parcelable BaseModel wrapper whose data field carries the optional WxPayData payload.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class WxPayModel(var data: WxPayData? = null) : BaseModel() {
    override fun describeContents(): Int {
        return 0
    }
}
