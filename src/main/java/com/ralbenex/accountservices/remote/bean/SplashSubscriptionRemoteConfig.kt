/*
 * Splash subscription settings: the switch defaults to off, and the product id list may be null.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SplashSubscriptionRemoteConfig(
    val splashSubscriptionSwitch: Boolean = false,
    val productIds: List<String>? = null
) : Parcelable
