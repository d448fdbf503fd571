/*
 * Wraps an optional GetMobileData payload as a parcelable BaseModel subclass.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class GetMobileModel(
    var data: GetMobileData? = null
) : BaseModel()
