/*
 * Response model whose data field carries an optional MemberData.
 */
package com.ralbenex.accountservices.moudle.v2

import com.ralbenex.accountservices.moudle.StringDataModel

/**
 * Passes 2 to the StringDataModel constructor.
 */
open class MemberModel(
    val data: MemberData? = null
) : StringDataModel(2)
