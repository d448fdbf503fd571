/*
 * Same envelope as AppConfig, but the payload type is fixed to AppConfigDataBean.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AppConfigBean(
    val data: AppConfigDataBean? = null
) : BaseModelV2(), Parcelable
