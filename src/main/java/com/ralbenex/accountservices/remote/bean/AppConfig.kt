/*
 * Pairs an optional payload of any AppConfigDataBean subtype with the code and msg fields it
 * inherits.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppConfig<T: AppConfigDataBean>(
    val data: T? = null
) : BaseModelV2(), Parcelable
