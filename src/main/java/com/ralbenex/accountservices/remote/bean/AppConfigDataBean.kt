/*
 * Holds four optional config sections, each null by default; the class and its properties are
 * open, so subclasses can override them and serve as AppConfig's type argument.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class AppConfigDataBean(
    open val uninstallMenuDiscount: UninstallMenuDiscountBean? = null,
    open val tripleScreenConfig: TripleScreenConfig? = null,
    open val payConfig: PayConfigBean? = null,
    open val splashSubscriptionConfig: SplashSubscriptionRemoteConfig? = null,
) : Parcelable
