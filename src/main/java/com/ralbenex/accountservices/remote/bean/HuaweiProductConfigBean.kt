/*
 * Holds two nullable lists of HWPdsBean entries, subPds and prePds; either may be absent.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HuaweiProductConfigBean(
    val subPds: List<HWPdsBean>?,
    val prePds: List<HWPdsBean>?
): Parcelable
