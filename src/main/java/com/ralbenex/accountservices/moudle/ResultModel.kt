/*
 * Flattens a nullable BaseModel into a string code, message and success flag, with shared failure
 * and success instances as fallbacks.
 */
package com.ralbenex.accountservices.moudle

import androidx.annotation.Keep

@Keep
data class ResultModel(
    val code: String,
    val message: String,
    val ifSuccess: Boolean,
) {

    companion object {

        private val DEFAULT = ResultModel(code = "-1", "失败", false)
        private val SUCCESS = ResultModel(code = "0", "成功", true)

        fun fromBaseModel(model: BaseModel?): ResultModel {
            // A null model yields DEFAULT: code "-1", ifSuccess false.
            model ?: return DEFAULT
            // Only code 0 counts as success; code 5 becomes "5", not successful.
            return ResultModel(
                code = model.code.toString(),
                message = model.msg ?: "",
                ifSuccess = model.code == 0,
            )
        }

        fun defaultResult(): ResultModel {
            return DEFAULT
        }

        fun successResult(): ResultModel {
            return SUCCESS
        }
    }

}
