/*
 * Pairs each bind flag with its nullable mobile, email or provider open ID in a Parcelable data
 * class that can travel in Intents and Bundles.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Only the nine flags lack defaults, so every construction must pass all of them.
 */
@Keep
@Parcelize
data class BindData(
    var isBindMobile: Boolean,
    var mobile: String? = null,
    var isBindEmail: Boolean,
    var email: String? = null,
    var isBindQQ: Boolean,
    var openIdQQ: String? = null,
    var isBindWechat: Boolean,
    var openIdWechat: String? = null,
    var isBindHuawei: Boolean,
    var openIdHuawei: String? = null,
    var isBindXiaomi: Boolean,
    var openIdXiaomi: String? = null,
    var isBindGoogle: Boolean,
    var openIdGoogle: String? = null,
    var isBindFacebook: Boolean,
    var openIdFacebook: String? = null,
    var isBindWechatPublic: Boolean,
    var openIdWechatPublic: String? = null,
) : Parcelable
