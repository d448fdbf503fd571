/*
 * Parcelable holder for payment parameters read from JSON by Gson, each an optional string
 * defaulting to null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize


@Keep
@Parcelize
data class WxPayData(
    var sign: String? = null,
    var noncestr: String? = null,
    var prepayid: String? = null,
    var partnerid: String? = null,
    var appid: String? = null,
    @SerializedName("package")
    var packageX: String? = null,
    var timestamp: String? = null,
) : BaseData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }
}
