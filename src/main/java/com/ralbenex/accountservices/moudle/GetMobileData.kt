/*
 * Parcelable BaseData subclass carrying an optional mobile string, null by default.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GetMobileData(
    var mobile: String? = null
) : BaseData(), Parcelable
