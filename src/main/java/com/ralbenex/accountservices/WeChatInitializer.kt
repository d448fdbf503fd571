/*
 * Sets up WeChat login for the account module. init(context) registers login type 3 with
 * AccountConfig. needAgreePrivacyInit hands the WeChat app id and secret from
 * AccountConfig.wxConfig to Umeng's PlatformConfig. It then checks that the app package both
 * declares and contains WXEntryActivity and WXPayEntryActivity under its wxapi subpackage, and
 * throws IllegalStateException when either is missing. isClassAvailable provides the
 * class-existence test for that check.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.interfaces.IInit
import com.umeng.socialize.PlatformConfig
import logging.Logger

/**
 * 初始化
 **/
class WeChatInitializer : IInit {

    override fun init(activity: Activity) {
        Logger.log("WXInit activity init")
    }

    override fun checkUpdateApp(activity: ComponentActivity?,
        showCheckResult: Boolean,
        callback: (Boolean) -> Unit): Boolean {
            return super.checkUpdateApp(activity, showCheckResult, callback)
    }

    override fun init(context: Context) {
        Logger.log("WXInit init")
        // Login type 3 is registered here, whether or not wxConfig is ever set.
        AccountConfig.instance.addLoginType(3)
    }

    override fun needAgreePrivacyInit(application: Application?) {
        Logger.log("WXInit needAgreePrivacyInit")
        val wxConfig = AccountConfig.instance.wxConfig
        // With no wxConfig, nothing below runs, including the manifest checks.
        wxConfig?.run {
            PlatformConfig.setWeixin(wxConfig.appId, wxConfig.appSecret)
            // The authority is the package name plus ".fileprovider". With a null application, the
            // template gives "null.fileprovider" and the checks below are skipped.
            PlatformConfig.setWXFileProvider("${application?.packageName}.fileprovider")

            application?.let {

                // 检查 WXEntryActivity 是否正确定义
                try {
                    // 获取包名
                    val packageName = it.packageName
                    // For a package com.example.app, the expected names are
                    // com.example.app.wxapi.WXEntryActivity and
                    // com.example.app.wxapi.WXPayEntryActivity, compared as exact strings against
                    // the manifest entries.
                    val wxEntryActivityClass = "$packageName.wxapi.WXEntryActivity"
                    val wxPayEntryActivityClass = "$packageName.wxapi.WXPayEntryActivity"

                    val packageManager = it.packageManager
                    val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                    // activities is null when the package declares none; then both flags stay
                    // false and the WXEntryActivity check throws.
                    val activities = packageInfo.activities

                    var wxEntryFound = false
                    var wxPayEntryFound = false

                    activities?.forEach { activity ->
                        if (activity.name == wxEntryActivityClass) {
                            wxEntryFound = true
                        }
                        if (activity.name == wxPayEntryActivityClass) {
                            wxPayEntryFound = true
                        }
                    }

                    // Manifest checks run before class checks, and the first failure throws, so a
                    // later problem is reported only once the earlier one is resolved.
                    if (!wxEntryFound) {
                        val errorMessage = "WXEntryActivity not found in manifest! Please add $wxEntryActivityClass to your AndroidManifest.xml"
                        Logger.log(errorMessage)
                        throw IllegalStateException(errorMessage)
                    }
                    if (!wxPayEntryFound) {
                        val errorMessage = "WXPayEntryActivity not found in manifest! Please add $wxPayEntryActivityClass to your AndroidManifest.xml"
                        Logger.log(errorMessage)
                        throw IllegalStateException(errorMessage)
                    }

                    // 检查类是否存在
                    if (!isClassAvailable(wxEntryActivityClass)) {
                        val errorMessage = "WXEntryActivity class does not exist: $wxEntryActivityClass, Please create it and inherit BaseWXEntryActivity\""
                        Logger.log(errorMessage)
                        throw IllegalStateException(errorMessage)
                    } else {
                        Logger.debug("WXEntryActivity class exists: $wxEntryActivityClass")
                    }

                    if (!isClassAvailable(wxPayEntryActivityClass)) {
                        val errorMessage = "WXPayEntryActivity class does not exist: $wxPayEntryActivityClass, Please create it and inherit BaseWXPayEntryActivity"
                        Logger.log(errorMessage)
                        throw IllegalStateException(errorMessage)
                    } else {
                        Logger.debug("WXPayEntryActivity class exists: $wxPayEntryActivityClass")
                    }

                    Logger.log("WXEntryActivity found: $wxEntryActivityClass  and WXPayEntryActivity found: $wxPayEntryActivityClass")

                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.log("Package not found when checking WXEntryActivity configuration")
                    // A missing package is rethrown as IllegalStateException with the original as
                    // cause, so every failure in this block surfaces as the same exception type.
                    throw IllegalStateException("Package not found when checking WXEntryActivity configuration", e)
                }
            }

        }
    }

    // 检查类是否存在
    fun isClassAvailable(className: String): Boolean {
        // Class.forName(String) loads and initializes the class, so its static initializer runs
        // here. Only ClassNotFoundException is caught; linkage or initializer errors propagate.
        return try {
            Class.forName(className) // 使用 Class.forName 检查类是否存在
            true // 类存在
        } catch (e: ClassNotFoundException) {
            false // 类不存在
        }
    }

    override fun requestRemoteConfig(isTest: Boolean) {
        super.requestRemoteConfig(isTest)
    }

}
