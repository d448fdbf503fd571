/*
 * Declares an open model with optional user info data, built on StringDataModel.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.StringDataModel

open class UserInfoModel(val data: UserInfoData? = null) : StringDataModel(1)
