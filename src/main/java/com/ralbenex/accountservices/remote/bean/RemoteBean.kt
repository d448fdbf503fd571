/*
 * Wraps an optional InnerRemoteBean payload and extends BaseModel, as a Parcelable.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RemoteBean(
    val data: InnerRemoteBean? = null
) : BaseModel(), Parcelable
