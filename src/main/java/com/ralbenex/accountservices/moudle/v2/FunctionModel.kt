/*
 * Extends BaseModel with an optional FunctionData payload that defaults to null.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class FunctionModel (
    val data: FunctionData? = null
) : BaseModel()
