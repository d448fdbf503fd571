/*
 * Wraps an optional list of InviteRecordData under the Gson key "data", extending BaseModel.
 */
package com.ralbenex.accountservices.moudle.v2

import androidx.annotation.Keep
import com.ralbenex.accountservices.moudle.BaseModel
import com.google.gson.annotations.SerializedName

@Keep
open class InviteListModel(@SerializedName("data") val data: List<InviteRecordData>? = null) :
    BaseModel()
