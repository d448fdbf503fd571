/*
 * Holds the product ids for the splash subscription page and rejects an empty list or blank ids
 * when the object is built.
 */
package com.ralbenex.accountservices

import androidx.annotation.Keep

/**
 * 开屏订阅页配置
 *
 * @property productIds 订阅商品 id 列表
 */
@Keep
data class SplashSubscriptionConfig(
    val productIds: List<String>
) {
    init {
        require(productIds.isNotEmpty()) { "开屏订阅页 productIds 不能为空" }
        require(productIds.none { it.isBlank() }) { "开屏订阅页 productIds 不能包含空值" }
    }
}
