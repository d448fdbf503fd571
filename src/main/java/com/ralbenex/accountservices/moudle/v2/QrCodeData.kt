/*
 * Parcelable holder for one nullable code string, kept from shrinking by @Keep.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class QrCodeData(
    var code: String? = null
) : Parcelable
