/*
 * A parcelable BaseModel subclass that adds no fields of its own.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ConfirmStatusModel : BaseModel()
