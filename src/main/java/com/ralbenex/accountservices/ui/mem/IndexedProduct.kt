package com.ralbenex.accountservices.ui.mem

import com.ralbenex.accountservices.moudle.v2.ProductDataV2

/** 带索引的商品 */
data class IndexedProduct(
    val index: Int,
    val product: ProductDataV2
)
