/*
 * Holds membership-page display settings as a Parcelable value, with parcel code generated by
 * Parcelize; huaweiProductConfig is optional and defaults to null.
 */
package com.ralbenex.accountservices.remote.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class MemUIConfigBean(
    val autoOpen: Int,
    /**
     * 付费完成后是否显示返回按钮
     */
    val backBtnVisible: Boolean,
    /**
     * 返回会员页前是否要求登录
     */
    val loginBeforeMemPage: Boolean,

    val huaweiProductConfig: HuaweiProductConfigBean? = null,

    ) : Parcelable
