/*
 * Holds a nullable baseRoot string and a MemUIConfigBean, both null by default; it is a plain
 * class, so equals compares identity.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class InnerRemoteBean(
    val baseRoot: String? = null,
    val memUIConfig: MemUIConfigBean? = null
) : Parcelable
