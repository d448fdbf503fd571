/*
 * Parcelable holder for one non-null Int count named residue.
 */
package com.ralbenex.accountservices.moudle.v2

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FunctionData(
    var residue: Int// 剩余次数
) : Parcelable
