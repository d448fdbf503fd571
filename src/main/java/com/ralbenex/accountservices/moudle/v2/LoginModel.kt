/*
 * Response model whose data field carries an optional LoginData.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.StringDataModel

/**
 * Passes 1 to the StringDataModel constructor.
 */
open class LoginModel(
    val data: LoginData? = null
) : StringDataModel(1)
