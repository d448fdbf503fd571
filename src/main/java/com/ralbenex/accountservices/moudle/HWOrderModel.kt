/*
 * Wraps an optional PayOrderData payload as a parcelable BaseModel subclass.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class HWOrderModel(var data: PayOrderData? = null) : BaseModel()
