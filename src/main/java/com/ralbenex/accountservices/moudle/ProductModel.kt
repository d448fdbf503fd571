/*
 * Carries an optional, possibly null, list of ProductData inside a parcelable BaseModel.
 */
package com.ralbenex.accountservices.moudle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
class ProductModel(
    var data : List<ProductData>? = null,
) : BaseModel(), Parcelable {

}
