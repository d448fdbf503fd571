/*
 * Parcelable base model holding a code, -1 until set, and optional message.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class BaseModel(
    var code: Int = -1,

    var msg: String? = null
) : Parcelable {

    fun create() {}

}
