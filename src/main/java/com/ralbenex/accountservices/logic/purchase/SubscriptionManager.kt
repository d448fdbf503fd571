/*
 * Gathers a user's subscriptions from several payment channels, keeps the active ones and turns
 * them into display items that can later be checked against the backend. queryAllSubscriptions
 * runs the channel queries concurrently and tags each server record with its channel code. It
 * merges in SDK records whose product ID the server Huawei list lacks, filters the result through
 * isSubscriptionActive and maps it through buildSubscriptionItem. buildSubscriptionItem falls back
 * to formatPeriod for a name, which reads the context held by AccountConfig. verifySubscription
 * takes one resulting item and picks the backend call and required fields by its channel code.
 */
package com.ralbenex.accountservices.logic.purchase

import androidx.core.content.ContextCompat
import accountservice.AccountRepository
import app.account.AccountManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.v2.SubStateData
import account.datameter.AccountSessionManager
import logging.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 订阅管理器
 *
 * 统一封装了各支付渠道的订阅查询、取消订阅校验和订阅状态判断逻辑。
 *
 * 支付渠道:
 * - 支付宝 (ali)
 * - 小米 (xm)
 * - 华为 (hw / hw_sdk)
 */
object SubscriptionManager {

    /**
     * 订阅项数据类
     *
     * 包含各支付渠道统一的字段，并保留每个渠道特有的字段。
     * 使用 subType 字段区分支付渠道。
     */
    data class SubscriptionItem(
        private val subType: String,
        private val productId: String,
        private val subStatus: String,
        private val outTradeNo: String? = null,      // 小米特有
        private val subscriptionId: String? = null,   // 华为特有
        private val purchaseToken: String? = null,    // 华为特有
        private val productName: String? = null,      // 产品名称
        private val displayName: String = when (subType) {
            "ali" -> "支付宝"
            "xm" -> "小米"
            "hw", "hw_sdk" -> "华为"  // hw_sdk 和 hw 合并为 "华为"
            else -> "未知"
        }
    ) {
        // Unless passed explicitly, the label is fixed from subType when the item is built, so
        // "hw" and "hw_sdk" share one label and any other code gets the unknown label.
        fun getDisplayName() = displayName

        /** 获取OutTradeNo (小米特有, 可能为空) */
        fun getOutTradeNo() = outTradeNo

        /** 获取产品ID */
        fun getProductId() = productId

        // Items made by buildSubscriptionItem always carry a non-null name here: the record's
        // subject, or the formatPeriod text when the subject was null.
        fun getProductName() = productName

        /** 获取PurchaseToken (华为特有, 可能为空) */
        fun getPurchaseToken() = purchaseToken

        /** 获取支付类型 */
        fun getSubType() = subType

        /** 获取SubscriptionId (华为特有, 可能为空) */
        fun getSubscriptionId() = subscriptionId

        override fun toString(): String {
            return "SubscriptionItem(subType=$subType, productId=$productId, subStatus=$subStatus, " +
                    "outTradeNo=$outTradeNo, subscriptionId=$subscriptionId, " +
                    "purchaseToken=$purchaseToken, productName=$productName, displayName=$displayName)"
        }
    }

    /**
     * 检查一条订阅记录是否处于有效状态
     *
     * 每个渠道的有效状态定义不同:
     * - 支付宝: subStatus == "NORMAL"
     * - 小米: subStatus in ["SUBSCRIBE_PERIOD", "SUBSCRIBE_PERIOD_GRACE"]
     * - 华为: subStatus == "NORMAL"
     */
    fun isSubscriptionActive(data: SubStateData): Boolean {
        // A missing status or channel code counts as inactive rather than as an error.
        val subStatus = data.subStatus ?: return false
        val subType = data.subType ?: return false

        // The channel codes are those set in queryAllSubscriptions; for "hw" the server status was
        // already mapped there to "NORMAL" or null, so only records whose raw status was "0" pass.
        return when (subType) {
            "ali" -> subStatus == "NORMAL"
            "xm" -> subStatus in listOf("SUBSCRIBE_PERIOD", "SUBSCRIBE_PERIOD_GRACE")
            "hw", "hw_sdk" -> subStatus == "NORMAL"   // hw_sdk 和 hw 使用相同的状态判断
            else -> false
        }
    }

    /**
     * 格式化订阅周期
     *
     * 将商品ID（可能包含"month"/"year"/"annual"/"week"等关键词）转换为周期描述。
     * 例如：包含"month"→月度，包含"week"→周度，包含"annual"/"year"→年度。
     *
     * @param period 商品ID或周期标识（如"vip_month"、"vip_annual"）
     * @return 周期描述，无法识别则返回原字符串
     */
    fun formatPeriod(period: String): String {
        // Matching is a case-insensitive substring search, and the order of the checks settles
        // overlaps: "week" wins over "month", and "month" wins over "year", so an ID holding both
        // "month" and "year" reads as monthly.
        val latencyMode = period.lowercase()
        // When no keyword matches, the chain yields null, the string lookup is skipped and the
        // input comes back unchanged, e.g. "lifetime" returns "lifetime".
        return when {
            latencyMode.contains("week") -> R.string.bgas_sub_period_week
            latencyMode.contains("month") -> R.string.bgas_sub_period_month
            // For example "VIP_Annual" lowercases to "vip_annual", misses the week and month
            // checks and resolves to the yearly string.
            latencyMode.contains("year") || latencyMode.contains("annual") -> R.string.bgas_sub_period_year
            latencyMode.contains("quarter") || latencyMode.contains("season") -> R.string.bgas_sub_period_quarter
            else -> null
        }?.let { ContextCompat.getString(AccountConfig.getInstance().getContext(), it) } ?: period
    }

    /**
     * 将 SubStateData 转换为统一的 SubscriptionItem，便于展示
     *
     * 只要产品ID和订阅类型存在即可生成，subStatus为空时不影响生成。
     * 同时为未命名的订阅设置一个基于产品ID的默认名称。
     */
    private fun buildSubscriptionItem(data: SubStateData): SubscriptionItem? {
        // A record without a product ID or channel code yields null, which the mapNotNull in
        // queryAllSubscriptions drops without logging.
        val productId = data.productId ?: return null
        val subType = data.subType ?: return null
        // An absent status becomes an empty string, and the item is still built; in
        // queryAllSubscriptions activity has already been checked before this call.
        val subStatus = data.subStatus ?: ""

        return SubscriptionItem(
            subType = subType,
            productId = productId,
            subStatus = subStatus,
            outTradeNo = data.outTradeNo,
            subscriptionId = data.subscriptionId,
            purchaseToken = data.purchaseToken,
            productName = data.subject ?: formatPeriod(productId),  // 如果没有名称，使用周期转文字作为名称
        )
    }

    /**
     * 校验并处理订阅项
     *
     * 根据渠道类型调用对应的后台接口:
     * - 支付宝: 需要 productId
     * - 小米: 需要 outTradeNo 和 productId
     * - 华为: 需要 subscriptionId 和 purchaseToken
     *
     * @param item 订阅项
     * @return Result - 接口返回的结果，缺少参数或类型未知时返回失败
     */
    suspend fun verifySubscription(item: SubscriptionItem): Result<Any?> {
        // The method dispatches on the channel code; missing identifiers are returned as a failed
        // Result rather than sent to the backend, so callers see both outcomes through the same
        // Result type.
        return when (item.getSubType()) {
            "ali" -> AccountRepository.fetchBaseInfo(item.getProductId())
            "xm" -> {
                val outTradeNo = item.getOutTradeNo()
                val productId = item.getProductId()
                // Only outTradeNo is checked, since productId is non-null by construction of the
                // item.
                if (outTradeNo.isNullOrBlank()) {
                    Result.failure(Exception("小米取消订阅缺少 outTradeNo"))
                } else {
                    AccountRepository.queryBaseWithKeys(productId, outTradeNo)
                }
            }

            "hw" -> {
                val subscriptionId = item.getSubscriptionId()
                val purchaseToken = item.getPurchaseToken()
                // Both identifiers must be non-blank; an empty string fails just as null does.
                if (subscriptionId.isNullOrBlank() || purchaseToken.isNullOrBlank()) {
                    Result.failure(Exception("华为取消订阅缺少 subscriptionId 或 purchaseToken"))
                } else {
                    AccountRepository.queryBaseWithPair(subscriptionId, purchaseToken)
                }
            }
            "hw_sdk" -> {
                // This branch makes the same check and the same backend call as "hw"; only the
                // failure message differs.
                val subscriptionId = item.getSubscriptionId()
                val purchaseToken = item.getPurchaseToken()
                if (subscriptionId.isNullOrBlank() || purchaseToken.isNullOrBlank()) {
                    Result.failure(Exception("华为SDK取消订阅缺少 subscriptionId 或 purchaseToken"))
                } else {
                    AccountRepository.queryBaseWithPair(subscriptionId, purchaseToken)
                }
            }
            else -> Result.failure(Exception("未知的订阅类型: ${item.getSubType()}"))
        }
    }

    /**
     * 查询所有渠道的有效订阅项
     *
     * 使用协程 async 并行查询支付宝、小米、华为服务端以及华为SDK的订阅,
     * 过滤出状态有效的订阅，并转换为统一的 SubscriptionItem。
     *
     * 当用户未登录时（sessionKey为空），不查询服务端订阅。
     */
    suspend fun queryAllSubscriptions(): List<SubscriptionItem> =
        coroutineScope {
            // 检查是否已登录
            val hasSession = !AccountSessionManager.getToken().isNullOrBlank()

            // 并行请求各渠道数据
            val aliList = async {
                // Without a session token the three server queries return empty at once; the SDK
                // query below runs either way.
                if (!hasSession) return@async emptyList()
                try {
                    // A failed Result becomes null through getOrNull and then an empty list, and
                    // each record is copied with the channel code that isSubscriptionActive and
                    // verifySubscription rely on.
                    AccountRepository.fetchSubState(false).getOrNull()
                        ?.data?.map { it.copy(subType = "ali") }
                        ?: emptyList()
                } catch (e: Exception) {
                    // Each channel catches its own exceptions and returns an empty list, so one
                    // failing channel does not cancel the coroutineScope or discard the results of
                    // the others.
                    Logger.error("SubscriptionManager", "aliSubQuerys error: ${e.message}")
                    emptyList()
                }
            }

            val miList = async {
                if (!hasSession) return@async emptyList()
                try {
                    AccountRepository.fetchSubStateSummary(false).getOrNull()
                        ?.data?.map { it.copy(subType = "xm") }
                        ?: emptyList()
                } catch (e: Exception) {
                    Logger.error("SubscriptionManager", "miSubQuerys error: ${e.message}")
                    emptyList()
                }
            }

            val hwList = async {
                if (!hasSession) return@async emptyList()
                try {
                    // Any raw status other than "0", including null, is replaced by null, which
                    // makes the record inactive in the later filter.
                    AccountRepository.fetchSubStateList(false).getOrNull()
                        ?.data?.map {
                            // 华为: subStatus == "0" 时转换为 "NORMAL"
                            it.copy(
                                subType = "hw",
                                subStatus = if (it.subStatus == "0") "NORMAL" else null
                            )
                        }
                        ?: emptyList()
                } catch (e: Exception) {
                    Logger.error("SubscriptionManager", "hwSubQuerys error: ${e.message}")
                    emptyList()
                }
            }

            // The SDK list is used as returned: no channel code is set here and it does not depend
            // on hasSession.
            val hwSdkList = async {
                try {
                    AccountManager.getInstance()
                        .queryActiveSubscriptions()
                } catch (e: Exception) {
                    Logger.error("SubscriptionManager", "hwSdk queryActiveSubscriptions error: ${e.message}")
                    emptyList()
                }
            }

            // 等待所有请求完成
            val aliServerList = aliList.await()
            // Awaiting one after another still overlaps the work, since all four jobs were started
            // before the first await.
            val miServerList = miList.await()
            val hwServerList = hwList.await()
            val hwSdkSubList = hwSdkList.await()

            Logger.debug("SubscriptionManager hwServerList: $hwServerList")
            Logger.debug("SubscriptionManager hwSdkList: $hwSdkSubList")

            // 合并原始数据
            val allSubList = mutableListOf<SubStateData>()
            // Server records are added unconditionally; SDK records are merged below only where
            // they bring a product the server lacks.
            allSubList.addAll(aliServerList)
            allSubList.addAll(miServerList)
            allSubList.addAll(hwServerList)

            // 提取服务端华为订阅数据的商品ID
            val serverHwProductIds = hwServerList
                .mapNotNull { it.productId }
                .toSet()
            // The ID set comes from every server Huawei record, active or not, so an SDK record is
            // left out whenever the server lists its product at all.
            Logger.debug("SubscriptionManager serverHwProductIds: $serverHwProductIds")

            // 只添加商品ID不存在于服务端的华为SDK订阅项
            hwSdkSubList.forEach { hwData ->
                val productId = hwData.productId
                // For example, with server IDs {"vip_month"}, SDK records for "vip_month" and
                // "vip_year" add only "vip_year"; an SDK record with no product ID is never added.
                if (productId != null && productId !in serverHwProductIds) {
                    allSubList.add(hwData)
                }
            }

            // filter isSubscriptionActive
            val activeSubList = allSubList.filter { isSubscriptionActive(it) }

            // 转换为统一的 SubscriptionItem
            activeSubList.mapNotNull { buildSubscriptionItem(it) }
        }
}
