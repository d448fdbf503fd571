/*
 * Wraps a nullable list of OrderRecordData in a parcelable BaseModel subclass.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class OrderRecordModel( var data : List<OrderRecordData>? = null):BaseModel()
