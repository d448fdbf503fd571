/*
 * Parcelable model whose data property holds the v2 LoginData, not the LoginData declared in this
 * package.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import com.ralbenex.accountservices.moudle.v2.LoginData

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LoginModel (
    var data: LoginData? = null
): StringDataModel(1), Parcelable
