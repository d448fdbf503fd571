package com.ralbenex.accountservices.moudle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 账号绑定状态
 */
@Keep
@Parcelize
class BindStatusModel(
    var data: BindStatusData? = null

) : BaseModel(), Parcelable
