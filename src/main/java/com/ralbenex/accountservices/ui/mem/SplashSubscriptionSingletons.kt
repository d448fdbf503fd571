/*
 * Provides fixed composable lambdas for the splash subscription screen. One draws an app icon,
 * falling back to a packaged star image. The other three hard-code sample products. Each product
 * lambda builds its items with createProductData, groups them with buildProductPages and passes
 * the pages to SplashSubscriptionScreen with a handler that ignores every event. The lambdas share
 * no state, and each recomposition rebuilds its own product list.
 */
package com.ralbenex.accountservices.ui.mem

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import com.ralbenex.accountservices.ui.R

/** Splash 订阅页使用的单例 composable */
internal object SplashSubscriptionSingletons {
    /**
     * Uses the drawable from rememberAppIconDrawable when it is non-null and the bgas_ic_star
     * resource otherwise; both fill the space they are given.
     */
    val starIcon: @Composable () -> Unit = {
        val bitmap = rememberAppIconDrawable()
        if (bitmap != null) {
            // The value goes through setImageDrawable, so a classic ImageView hosts it; the
            // factory runs only when the view is created, and no update block is given.
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        setImageDrawable(bitmap)
                        // FIT_CENTER scales the drawable up or down to fit and keeps its aspect
                        // ratio, while the fallback's ContentScale.Inside only shrinks.
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        } else {
            Image(
                painter = painterResource(R.drawable.bgas_ic_star),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Inside
            )
        }
    }

    /**
     * Covers the single-product case: one monthly item at 12.0 with no promo copy.
     */
    val monthOnlyList: @Composable () -> Unit = {
        val pages = buildProductPages(
            listOf(
                createProductData(
                    id = 1,
                    productId = "vip_sub_month",
                    title = "\u6708\u5ea6\u4f1a\u5458",
                    description = "\u8fde\u7eed\u5305\u6708\uff0c\u968f\u65f6\u53d6\u6d88",
                    currentPriceUsd = 12.0
                )
            )
        )
        SplashSubscriptionScreen(
            pages,
            onEvent = { _ -> }
        )
    }

    /**
     * Lists the offer item (6.0, with promo copy) before the regular monthly item (12.0), in that
     * order, with ids 1 and 2.
     */
    val monthOfferLambda: @Composable () -> Unit = {
        val pages = buildProductPages(
            listOf(
                createProductData(
                    id = 1,
                    productId = "vip_sub_month_offer",
                    title = "\u6708\u5ea6\u4f1a\u5458",
                    description = "\u8fde\u7eed\u5305\u6708\uff0c\u968f\u65f6\u53d6\u6d88",
                    currentPriceUsd = 6.0,
                    promoCopy = "\u524d 7 \u5929\u514d\u8d39\u8bd5\u7528"
                ),
                createProductData(
                    id = 2,
                    productId = "vip_sub_month",
                    title = "\u6708\u5ea6\u4f1a\u5458",
                    description = "\u8fde\u7eed\u5305\u6708\uff0c\u968f\u65f6\u53d6\u6d88",
                    currentPriceUsd = 12.0
                )
            )
        )
        SplashSubscriptionScreen(
            pages,
            onEvent = { _ -> }
        )
    }

    /**
     * Both items are offers with promo copy: a monthly one at 6.0 and a yearly one at 68.0.
     */
    val yearAndMonthOfferList: @Composable () -> Unit = {
        val pages = buildProductPages(
            listOf(
                createProductData(
                    id = 1,
                    productId = "vip_sub_month_offer",
                    title = "\u6708\u5ea6\u4f1a\u5458",
                    description = "\u8fde\u7eed\u5305\u6708\uff0c\u968f\u65f6\u53d6\u6d88",
                    currentPriceUsd = 6.0,
                    promoCopy = "\u9996\u6708\u534a\u4ef7"
                ),
                createProductData(
                    id = 2,
                    productId = "vip_sub_year_offer",
                    title = "\u5e74\u5ea6\u4f1a\u5458",
                    description = "\u8fde\u7eed\u5305\u5e74\uff0c\u968f\u65f6\u53d6\u6d88",
                    currentPriceUsd = 68.0,
                    promoCopy = "\u9996\u5e74 5 \u6298"
                )
            )
        )
        SplashSubscriptionScreen(
            pages,
            onEvent = { _ -> }
        )
    }
}
