/*
 * Decides whether a dynamic launcher shortcut offering a discounted product should be present, and
 * adds or removes it. refreshDiscountShortcut is the entry point: it requires a pay method, then
 * calls canAddDiscountShortcut. That check copies the remote config into the MMKV store via
 * saveRemoteConfig, fetches the product into cachedProductData and compares the user's order
 * records with that product id. The cached product is shared state, and the purchase checks only
 * compare against it after fetchProductData has run. A separate time-limited show flag in the same
 * store expires after dayMillis, and the getters at the end prefer remote config values over the
 * stored copies.
 */
package com.ralbenex.accountservices.logic

import app.account.AccountManager
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.moudle.v2.RecordData
import com.ralbenex.accountservices.proxy.req.ProductQueryReq
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import logging.Logger
import pay.AccountPayService

/**
 * 卸载菜单优惠功能管理类
 *
 * 负责管理卸载菜单优惠图标的添加、删除、时效管理等核心逻辑
 */
object DiscountShortcutManager {


    // ========== 私有变量 ==========

    private var discountStore: MMKV = MMKV.mmkvWithID("uninstall_menu_discount")

    // ========== 常量 ==========

    val dayMillis = 24 * 60 * 60 * 1000L // 24小时的毫秒数

    // 缓存的商品数据
    private var cachedProductData: ProductDataV2? = null
    val productData: ProductDataV2?
        get() = cachedProductData

    /**
     * 更新远程配置
     *
     */
    fun saveRemoteConfig() {
        // When the remote config is missing or the feature is off, all three copied keys are
        // removed, so defaultPoint and defaultProductId stop returning older values; the show flag
        // and its time are left untouched.
        val remoteConfig = AccountConfig.accessor.getInstance().getRemoteConfig()
        if (remoteConfig == null ||
            remoteConfig.isUninstallMenuDiscount == false
        ) {
            discountStore.removeValuesForKeys(
                arrayOf(
                    "uninstall_menu_discount",
                    "uninstall_menu_discount_product",
                    "uninstall_menu_discount_point"
                )
            )
        } else {

            discountStore.encode("uninstall_menu_discount", remoteConfig.uninstallMenuDiscount)
            discountStore.encode(
                "uninstall_menu_discount_product",
                remoteConfig.uninstallMenuDiscountProductId
            )

            // The point key is written only when the remote value is non-null, so a null point
            // keeps whatever was stored before.
            remoteConfig.uninstallMenuDiscountPoint?.let { point ->
                discountStore.encode("uninstall_menu_discount_point", point.toDouble())
            }
        }
    }


    /**
     * 查询商品数据（异步操作）
     *
     * @return 查询到的商品数据
     */
    suspend fun fetchProductData(): ProductDataV2? {
        try {
            val remoteConfig = AccountConfig.accessor.getInstance().getRemoteConfig()
            // A query runs only when the feature is on and the product id is non-empty; otherwise
            // the method falls through and returns the earlier cache.
            if (remoteConfig != null && remoteConfig.isUninstallMenuDiscount) {
                val productId = remoteConfig.uninstallMenuDiscountProductId
                if (!productId.isNullOrEmpty()) {
                    val productReq = ProductQueryReq.createQuery(productId)
                    productReq.setConsumeOnSuccess(true)
                    val result = AccountPayService.queryProducts(productReq)
                    if (result.isSuccess) {
                        // Only the first product of a successful result is kept; a success with an
                        // empty list sets the cache to null.
                        cachedProductData = result.getOrNull()?.firstOrNull()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On an exception null is returned, but cachedProductData keeps its old value, so
            // callers reading the cache directly still see it.
            return null
        }
        return cachedProductData
    }

    suspend fun refreshDiscountShortcut() {
        // Without a pay method neither branch runs, so an existing shortcut and show flag stay as
        // they are.
        if (!AccountConfig.accessor.getInstance().getPayConfig().hasPayMethod()) {
            Logger.log("当前没有支付方式，跳出")
            return
        }
        // The false branch clears the show flag and removes the shortcut, so any single failed
        // check both hides the shortcut and ends the show window.
        if (canAddDiscountShortcut()) {
            // 可以添加优惠图标
            addDiscountShortcut()
        } else {
            // 关闭优惠图标
            disableShowDiscount()
            // 如果有优惠图标，移除
            removeDiscountShortcut()
        }
    }


    // 检查是否可以添加优惠图标
    suspend fun canAddDiscountShortcut(): Boolean {
        Logger.log("UninstallMenuDiscount","开始判断是否可以添加卸载菜单优惠")
        if (AccountConfig.accessor.getInstance().getSettings().isDiscountDisabled()) {
            return false
        }
        val ctx = AccountConfig.accessor.getInstance().getContext() ?: return false;
        if (!isShortcutSupported()) {
            Logger.log("UninstallMenuDiscount","当前系统版本不支持卸载菜单优惠")
            return false
        }
        val remoteConfig = AccountConfig.accessor.getInstance().getRemoteConfig()
        // With no remote config at all, the fetch and the null-product check are skipped, and the
        // decision rests on login and order records alone.
        if (remoteConfig != null) {
            val discountMsg = remoteConfig.uninstallMenuDiscount
            val productId = remoteConfig.uninstallMenuDiscountProductId
            val discountPoint = remoteConfig.uninstallMenuDiscountPoint
            val isUninstallMenuDiscount = remoteConfig.isUninstallMenuDiscount
            Logger.log("UninstallMenuDiscount","remote："+discountMsg+" "+ productId +" " + discountPoint + " "+ isUninstallMenuDiscount)
            if (!remoteConfig.isUninstallMenuDiscount) {
                Logger.log("UninstallMenuDiscount","远程配置未开启卸载菜单优惠")
                return false
            }
            // saveRemoteConfig runs first so the stored defaults match the config that passed this
            // check; fetchProductData then fills cachedProductData, which every product id
            // comparison below reads.
            saveRemoteConfig()
            // 查询商品数据
            fetchProductData()

            if (cachedProductData == null) {
                Logger.log("UninstallMenuDiscount","未查询到卸载菜单优惠商品数据")
                return false
            }
        }
        // A logged-out user passes without any record check, unless the guest order check setting
        // asks for records anyway.
        if (!Login.getInstance().isLoggedIn() && !AccountConfig.accessor.getInstance().getSettings().isGuestOrderCheck()) {
            // 未登录状态。不验证登入情况
            Logger.log("UninstallMenuDiscount","当前未登录，允许添加卸载菜单优惠")
            return true
        }
        // A true result from JniLib.c returns false before any record is examined.
        if (JniLib.c(ctx)) {
            // 如果当前是永久会员，则不允许添加卸载菜单优惠
            Logger.log("UninstallMenuDiscount","当前用户是永久会员，不允许添加卸载菜单优惠")
            return false
        }
        // The login record is cast leniently: a non-list value yields null and skips this block,
        // while an empty list allows the shortcut before bound or merged platforms are looked at.
        val recordList = (AccountManager.getInstance().getLoginRecord() as? List<*>)?.filterIsInstance<RecordData>()
        if (recordList != null) {
            if (recordList.isEmpty()) {
                Logger.log("UninstallMenuDiscount","当前用户没有平台特定订单记录，允许添加卸载菜单优惠")
                return true
            }
            // The comparison uses cachedProductData?.productId, so with no cached product a record
            // whose productId is null also counts as a match.
            for (recordData in recordList) {
                // 判断是否已经购买过卸载菜单优惠商品
                if (recordData.productId == cachedProductData?.productId) {
                    // 当前用户已经购买过卸载菜单优惠商品, 不允许
                    Logger.log("UninstallMenuDiscount","当前用户已经购买过卸载菜单优惠商品，禁止添加")
                    return false
                }
            }
        }
        // Only the first bound-platform record with the product id decides the result: a missing
        // time gives false and a valid time still in the future gives false, while a past or
        // unparseable time gives true.
        val platformList = AccountManager.getInstance().getBoundPlatforms().orEmpty().filterIsInstance<RecordData>()
        for (platformData in platformList) {
            // 判断是否已经购买过卸载菜单优惠商品
            if (platformData.productId == cachedProductData?.productId) {
                // 当前用户已经购买过卸载菜单优惠商品, 不允许
                Logger.log("UninstallMenuDiscount","当前用户已经购买过卸载菜单优惠商品，禁止添加")
                // 判断订单是否过期
                val validTime = platformData.validTime
                if (validTime.isNullOrEmpty()) {
                    return false;
                }
                // The time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern in the device's
                // default time zone; a validTime earlier than now falls through to the return true
                // below.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                try {
                    val validTimeDate = sdf.parse(validTime)
                    if (validTimeDate != null) {
                        // 判断当前时间是否小于有效期
                        val currentTime = System.currentTimeMillis()
                        if (validTimeDate.time > currentTime) {
                            // 当前时间小于有效期，说明订单还未过期
                            Logger.log("UninstallMenuDiscount","当前用户购买的卸载菜单优惠商品仍在有效期内，禁止添加")
                            return false
                        }
                    }
                } catch (e: Exception) {
                    Logger.log("UninstallMenuDiscount","解析购买记录时间失败：$validTime")
                    return true
                }

                return true
            }
        }
        val mergedPlatformList = AccountManager.getInstance().getMergedPlatforms()?.filterIsInstance<RecordData>()
        // Reached only when no bound-platform record matched; an absent or empty merged list
        // allows the shortcut.
        if (mergedPlatformList == null || mergedPlatformList.isEmpty()) {
            Logger.log("UninstallMenuDiscount","当前用户没有订单记录，允许添加卸载菜单优惠")
            return true
        }
        for (mergedPlatform in mergedPlatformList) {
            if (mergedPlatform.productId == cachedProductData?.productId) {
                Logger.log("UninstallMenuDiscount","当前用户已经购买过卸载菜单优惠商品，禁止添加")
                return false
            }
        }
        Logger.log("UninstallMenuDiscount","当前用户没有购买过卸载菜单优惠商品，允许添加")
        return true
    }

    // 判断当前系统是否支持快捷方式
    fun isShortcutSupported(): Boolean {
        // Dynamic shortcuts need API 25 (N_MR1); below that, adding and removing both do nothing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
    }


    /**
     * 判断当前是否在24小时优惠展示期内
     * 如果当前显示中且超过24小时，则关闭优惠显示
     *
     * @return 如果当前正在显示优惠，返回true；否则返回false
     */
    fun isDiscountShowing(): Boolean {
        // Example: a flag set at time T and checked at T + 90,000,000 ms exceeds 86,400,000, so
        // the flag is cleared and false is returned. A stored time of 0 expires on the first
        // check.
        if (discountStore.decodeBool("enable_show_discount", false)) {
            val discountTime = discountStore.decodeLong("enable_show_discount_time", 0)
            val currentTime = System.currentTimeMillis()
            if (currentTime - discountTime > dayMillis) {
                // 超过24小时，关闭优惠显示
                disableShowDiscount()
                return false
            }
        }

        // The flag is read again rather than returning true directly, so the result reflects the
        // store after any expiry above.
        return discountStore.decodeBool("enable_show_discount", false)
    }

    /**
     * 关闭优惠显示，并重置所有优惠数据
     */
    fun disableShowDiscount() {
        // Stack depth is raised only for this one log call and set back to 1 afterwards, so other
        // LogUtils output keeps single-frame traces.
        LogUtils.getConfig().setStackDeep(10)
        LogUtils.d("disableShowDiscount: " + discountStore.decodeBool("enable_show_discount", false))
        LogUtils.getConfig().setStackDeep(1)
        // When the flag is already off nothing is written, and the stored time stays as it is.
        if (!discountStore.decodeBool("enable_show_discount", false)) {
            return
        }
        discountStore.encode("enable_show_discount", false)
        discountStore.encode("enable_show_discount_time", 0)
    }

    /**
     * 添加卸载菜单优惠快捷方式
     */
    fun addDiscountShortcut() {
        try {
            // The shortcut label is the remote discount text; without a remote config or text no
            // shortcut is built.
            val shortcutLabel =
                AccountConfig.accessor.getInstance().getRemoteConfig()?.uninstallMenuDiscount ?: return
            val context = AccountConfig.accessor.getInstance().getContext() ?: return
            val className = ActivityUtils.getLauncherActivity()
            // The launcher activity is resolved by name through reflection; an unknown name throws
            // and is caught below.
            val activityClass = if (className.isNullOrEmpty()) null else Class.forName(className)

            // 确保SDK版本支持快捷方式
            if (activityClass == null || !isShortcutSupported()) {
                return
            }

            // 检查是否已存在同名快捷方式
            val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
            // Looking up the fixed id makes repeated calls add nothing; an existing shortcut is
            // kept even if the label text has since changed in the remote config.
            val existingShortcut = shortcuts.find { it.id == "uninstall_menu_discount" }
            if (existingShortcut != null) {
                // 快捷方式已存在，不需要重复添加
                return
            }

            // 创建快捷方式
            val shortcut =
                ShortcutInfoCompat.Builder(context, "uninstall_menu_discount")
                    .setShortLabel(shortcutLabel)
                    .setIcon(IconCompat.createWithResource(context, R.drawable.bgas_uninstall_menu_icon))
                    .setRank(1)
                    .setIntent(
                        Intent(Intent.ACTION_MAIN, null, context, activityClass)
                            .apply {
                                // The action set here replaces the ACTION_MAIN passed to the
                                // constructor; the boolean extra marks launches that came from
                                // this shortcut.
                                action = Intent.ACTION_VIEW
                                putExtra("uninstall_menu_discount", true)
                            }
                    )
                    .build()

            // 添加快捷方式
            ShortcutManagerCompat.addDynamicShortcuts(context, listOf(shortcut))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 移除卸载菜单优惠快捷方式
     */
    fun removeDiscountShortcut() {
        try {
            if (isShortcutSupported()) {
                val context = AccountConfig.accessor.getInstance().getContext() ?: return
                val shortcutManager =
                    context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
                // Removal uses the platform ShortcutManager directly behind the same API check,
                // and an id that is not present is ignored.
                shortcutManager.removeDynamicShortcuts(listOf("uninstall_menu_discount"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 本地保存的默认值
    val defaultPoint: Double
        get() {
            // Reads the copy saved by saveRemoteConfig; when the key is missing, MMKV returns its
            // default value.
            return discountStore.decodeDouble("uninstall_menu_discount_point")
        }
    val defaultProductId: String?
        get() {
            return discountStore.decodeString("uninstall_menu_discount_product")
        }
    // 优惠卡片出现的时间
    val showDiscountTime: Long
        get() {
            // Zero when the show window has never started or has been cleared by
            // disableShowDiscount.
            return discountStore.decodeLong("enable_show_discount_time", 0L)
        }
    // 优惠坑位
    val discountPoint: Double
        get() {
            // The remote value wins when present; the stored copy is used only when the config or
            // its point is null.
            val remoteConfig = AccountConfig.accessor.getInstance().getRemoteConfig()
            if (remoteConfig != null) {
                val point = remoteConfig.uninstallMenuDiscountPoint
                if (point != null) {
                    return point
                }
            }
            return defaultPoint
        }
    // 优惠商品ID
    val discountProductId: String?
        get() {
            // Same fallback as discountPoint: a non-null remote id is returned even if empty, and
            // only a null id falls back to the stored one.
            val remoteConfig = AccountConfig.accessor.getInstance().getRemoteConfig()
            if (remoteConfig != null) {
                val productId = remoteConfig.uninstallMenuDiscountProductId
                if (productId != null) {
                    return productId
                }
            }
            return defaultProductId
        }

}
