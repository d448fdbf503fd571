/*
 * Adds a nullable BindData payload, null by default, to BaseModel.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class BindModel(val data: BindData? = null) : BaseModel()
