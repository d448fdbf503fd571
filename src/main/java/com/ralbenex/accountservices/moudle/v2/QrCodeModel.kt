/*
 * Wraps an optional QrCodeData payload in a BaseModel subclass, null by default.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

open class QrCodeModel(val data: QrCodeData? = null) : BaseModel()
