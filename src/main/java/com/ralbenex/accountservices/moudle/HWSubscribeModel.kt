/*
 * Parcelable BaseModel wrapper whose generated equals compares only the HwSubscribeData payload.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HWSubscribeModel(
    var data: HwSubscribeData? = null
) : BaseModel()
