/*
 * Like BaseModel, but code is an Int that defaults to -1.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseModelV2(
    var code: Int = -1,
    var msg: String? = null
): Parcelable
