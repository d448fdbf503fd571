/*
 * Opens a place where the user can review the app. On Google-channel builds it first tries an
 * IComment service found through ServiceLoaderUtil. Otherwise, or when that service does not take
 * the review, it builds a store intent chosen by the device brand. If no activity answers that
 * intent, it falls back to a generic market details link. The IComment service is kept in the
 * object, so the loader runs only until it has found one.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.ralbenex.accountservices.interfaces.IComment
import logging.Logger
import util.ServiceLoaderUtil
import java.util.Locale

object MarketOpener {
    suspend fun openMarket(activity: Activity): Boolean {
        Logger.log("openAppMarket", "isGoogle:" + AccountConfig.accessor.getInstance().getAppProfile().isGoogle().toString() + ",iComment:" + (commentService == null).toString())
        if (AccountConfig.accessor.getInstance().getAppProfile().isGoogle()) {
            // When the loader yields several implementations, the last one stays, because each
            // pass of the loop overwrites the field.
            if (commentService == null) {
                for(instance in ServiceLoaderUtil.load(IComment::class.java)) {
                    commentService = instance
                }

            }
            Logger.log("openAppMarket", "iComment:$commentService")
            commentService?.let {
                try {
                    // A false result or a thrown exception both fall through to the brand-specific
                    // store path below.
                    if (it.toReview(activity))
                        return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Logger.log("openAppMarket", "---------")
        try {
            var uri = "market://details?id="
            var marketPkg = ""
            val manufacturer = Build.BRAND
            // For brands not matched here, marketPkg stays empty, so the intent is left open to
            // any app that handles market links.
            when (manufacturer.lowercase(Locale.ROOT)) {
                "huawei" -> marketPkg = "com.huawei.appmarket"
                // 小米使用默认的应用商店跳转
                "xiaomi", "redmi" -> {}
                "honor" -> marketPkg = "com.hihonor.appmarket"
                "vivo" -> {
                    marketPkg = "com.bbk.appstore"
                    uri = "market://details?th_name=need_comment&id="
                }
                "oppo", "realme", "oneplus" -> {
                    // getAppVersionCode returns -1 for a missing package, which fails this check.
                    // When both stores pass, com.oppo.market wins because it is checked second.
                    if (getAppVersionCode(activity, "com.heytap.market") >= 84000) {
                        marketPkg = "com.heytap.market"
                    }
                    if (getAppVersionCode(activity, "com.oppo.market") >= 84000) {
                        marketPkg = "com.oppo.market"
                    }
                    uri = "oaps://mk/developer/comment?pkg="
                }
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri + activity.packageName))
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg)
            // Both checks must succeed before the targeted intent is started; otherwise control
            // drops to the generic intent.
            if (intent.resolveActivity(activity.packageManager) != null) {
                if (activity.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    return true
                }
            }
            // This fallback is started without a resolve check, so a device with no store throws
            // here and reaches the catch, which returns false.
            val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent2)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.log(MarketOpener::class.java.simpleName, "手机无应用商店")
        }
        return false
    }

    private  var commentService: IComment? = null

    /**
     * Returns the long version code on API 28 and above and the legacy int code below it, or -1
     * when the package is not installed.
     */
    fun getAppVersionCode(context: Context, pkgName: String): Long {
        try {
            val info = context.packageManager.getPackageInfo(pkgName, PackageManager.GET_META_DATA)
            if (info != null) {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    info.longVersionCode
                } else {
                    info.versionCode.toLong()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return -1
    }
}
