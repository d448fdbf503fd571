/*
 * Adds a nullable RecordData list to BaseModel, with null as its default.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class RecordModel(val data: List<RecordData>? = null) : BaseModel()
