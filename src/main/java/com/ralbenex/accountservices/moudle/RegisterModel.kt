/*
 * Carries an untyped data payload in a non-parcelable BaseModel.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

@Keep
class RegisterModel(
   var data : Any?=null
) : BaseModel() {

}
