/*
 * Parcelable update check result with URL, latest and minimum version strings, description, and
 * forceUpdate and isUpdate Ints defaulting to 0.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckAppInfoData(
    var updateUrl: String? = null,

    var lastVersion: String? = null,

    var minVersion: String? = null,

    var forceUpdate: Int = 0,

    var isUpdate: Int = 0,

    var updateDesc : String? = null

) : BaseData() , Parcelable
