/*
 * Parcelable record of bind flags for each linked account type, two open IDs and a mobile number;
 * flags default to false, strings to null.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BindStatusData(

    var isBindQQ : Boolean = false ,
    var isBindMobile : Boolean = false,
    var isBindHuawei: Boolean = false,
    var isBindWechat : Boolean = false,

    var isBindXiaomi : Boolean = false,



    var miOpenid : String? = null,

    var hwOpenid : String? = null,



    var mobile : String? = null,

    ) : BaseData() ,Parcelable
