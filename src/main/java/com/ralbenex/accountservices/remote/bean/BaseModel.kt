/*
 * Open parcelable base with a mutable String code and a nullable msg.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseModel(
    var code: String = "",
    var msg: String? = null
): Parcelable
