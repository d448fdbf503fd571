/*
 * Hooks the splash subscription page into the paywall reducer. The product query asks only for the
 * configured ids, and the returned list is cut down to those ids and ordered by the config. With a
 * null config, the request is left unchanged and the list becomes empty. Discounted products lead
 * whenever any exist.
 */
package com.ralbenex.accountservices.ui.mem

import app.billing.paywall.PaywallStateReducer
import com.ralbenex.accountservices.SplashSubscriptionConfig
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductQueryReq

/**
 * 闪屏订阅页的商品处理：按配置筛选并排序商品。
 */
class SplashProductSelector(
    private val config: SplashSubscriptionConfig?,
) : PaywallStateReducer {

    override fun updateProductData(list: List<ProductDataV2>): List<ProductDataV2> {
        // With no config, every product is dropped, so the page gets an empty list.
        val productConfig = config ?: return emptyList()
        // 只保留配置中出现的商品
        val productOrder = productConfig.productIds.withIndex().associate { it.value to it.index }
        // Membership is tested against the id-to-position map, so products with ids missing from
        // the config are removed here. For example, with config ids [a, b, c] and a list of
        // c(discount), a, b(discount), x, only x is dropped.
        val products = list.filter { it.productId in productOrder }
        val discountProducts = products.filter { it.isHasDiscount() }
        // 没有折扣商品时改用无折扣商品
        val normalProducts = if (discountProducts.isEmpty()) {
            products.filterNot { it.isHasDiscount() }
        } else {
            // 有折扣商品时折扣商品排在前面
            discountProducts
        }
        // In the example, the discount group c, b sorts to b, c and the rest sorts to a, so the
        // result is b, c, a. If a config id appears twice, associate keeps its later position.
        return sortByProductOrder(productOrder, normalProducts) +
                sortByProductOrder(productOrder, products.filterNot { it in normalProducts })

    }

    override fun updateProductInfoReq(req: ProductQueryReq) {
        val productConfig = config ?: return
        // These flags and ids are set only when a config exists; with no config, the request goes
        // out as received.
        req.setShowLoadDialog(false)
        req.setConsumeOnSuccess(true)
        // 只请求配置中的商品
        req.setReqProductIds(productConfig.productIds.toMutableList())
    }

    /** 按配置中的顺序排序商品，未配置的排在最后 */
    private fun sortByProductOrder(
        productOrder: Map<String, Int>,
        products: List<ProductDataV2>,
    ): List<ProductDataV2> {
        // sortedWith is stable, so products with the same position keep their input order. A
        // missing id maps to Int.MAX_VALUE and sorts last.
        return products.sortedWith(
            Comparator { first, second ->
                val firstOrder = productOrder[first.productId] ?: Int.MAX_VALUE
                val secondOrder = productOrder[second.productId] ?: Int.MAX_VALUE
                firstOrder.compareTo(secondOrder)
            },
        )
    }
}
