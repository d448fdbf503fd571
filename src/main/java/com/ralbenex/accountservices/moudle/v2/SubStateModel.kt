/*
 * Adds a nullable SubStateData list to BaseModel, with null as its default.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class SubStateModel(val data: List<SubStateData>? = null) : BaseModel()
