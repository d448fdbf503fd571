/*
 * Wraps an optional PayOrderData payload in a BaseModel that can be parcelled.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class PayOrderModel(
    var data : PayOrderData?=null,
) : BaseModel(), Parcelable {

}
