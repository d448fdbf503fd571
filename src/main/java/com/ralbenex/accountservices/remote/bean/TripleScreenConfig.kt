/*
 * Two required flags, one for the triple screen and one for its sub page, made Parcelable by
 * Parcelize.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TripleScreenConfig(
    val tripleScreenSwitch: Boolean,
    val tripleScreenSubPageSwitch: Boolean
) : Parcelable
