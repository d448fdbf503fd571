/*
 * Keeps product lists as JSON strings in their own MMKV store. Keys are built from a version
 * prefix, the product type, the group and the item. saveProducts stamps a load time and writes
 * under buildKey. getProducts reads through getCachedJson, which falls back to the bare version
 * key, and then parses the list with Gson.
 */
package product.cache

import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

object ProductCache {
    /**
     * The store opens on first use, and SYNCHRONIZED makes threads that race on that first access
     * share one instance.
     */
    private val storeLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKV.mmkvWithID("product_cache") }
    private val store: MMKV get() = storeLazy.value

    /**
     * Changing this value changes every key, so entries written under the old prefix are no longer
     * read.
     */
    private const val version = 1

    /** 本进程内是否已写入过商品缓存 */
    var loaded = false

    /** 组装带版本的缓存 key。groupId 为空用 "all"，itemId 经 trim 后为空用 "all" */
    fun buildKey(type: Int, groupId: Int?, itemId: String?): String {
        val g = groupId?.toString() ?: "all"
        val i = itemId?.trim()?.takeIf { it.isNotEmpty() } ?: "all"
        // Example: type 3, groupId null and itemId " 7 " give pro_v1_3_gall_i7; a blank itemId
        // gives pro_v1_3_gall_iall.
        return "pro_v${version}_${type}_g${g}_i${i}"
    }

    fun buildVersionKey(type: Int): String {
        return "pro_v${version}_${type}"
    }

    /**
     * 获取对应 key 的缓存；无命中时按规则回落到基础 key
     */
    fun getCachedJson(type: Int, groupId: Int?, itemId: String?): String? {
        val k = buildKey(type, groupId, itemId)
        val cached = store.decodeString(k)
        val i = itemId?.trim().orEmpty()
        // The fallback to pro_v1_<type> applies only when groupId is null and itemId is null or
        // blank.
        if (cached == null && groupId == null && i.isEmpty()) {
            return store.decodeString(buildVersionKey(type))
        }
        return cached
    }

    fun getProducts(type: Int, groupId: Int?, itemId: String?): List<ProductDataV2>? {
        val json = getCachedJson(type, groupId, itemId)
        // A missing or empty entry returns null rather than an empty list; the cast to List is
        // unchecked.
        if (json.isNullOrEmpty()) return null

        @Suppress("UNCHECKED_CAST")
        return GsonUtils.fromJson<Any?>(json, GsonUtils.getListType(ProductDataV2::class.java)) as List<ProductDataV2>?
    }

    /** 标记已加载并记录加载时间 */
    fun markLoaded() {
        loaded = true
        store.encode("product_load_time", System.currentTimeMillis())
    }

    /**
     * 保存商品列表
     */
    fun saveProducts(type: Int, value: String, groupId: Int?, itemId: String?) {
        // The time is stamped before the value is written, and value is stored as given without
        // parsing.
        markLoaded()
        store.encode(buildKey(type, groupId, itemId), value)
    }
}
