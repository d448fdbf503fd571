/*
 * Wraps a nullable list of ProductDataV2 in a BaseModel subclass.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class ProductModel(val data: List<ProductDataV2>? = null) : BaseModel()
