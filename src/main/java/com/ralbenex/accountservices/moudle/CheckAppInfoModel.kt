/*
 * Wraps an optional CheckAppInfoData payload as a parcelable BaseModel subclass.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class CheckAppInfoModel(
    var data: CheckAppInfoData? = null
) : BaseModel()
