package com.ralbenex.accountservices.moudle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import m2.PermissionRequester

@Keep
@Parcelize
data class GetMobileData(
    var mobile: String? = null
) : PermissionRequester(), Parcelable
