package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.BaseModel

/**
 * Response wrapper for pay status; data defaults to null.
 */
open class PayStatusModel(val data: PayStatusDataV2? = null) : BaseModel()
