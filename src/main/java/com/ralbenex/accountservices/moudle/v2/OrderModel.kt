/*
 * Wraps an optional OrderData payload in a BaseModel subclass, null by default.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class OrderModel(val data: OrderData? = null) : BaseModel()
