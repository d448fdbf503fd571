/*
 * Fills AccountConfig's page slots with this module's default Activity classes when privacy
 * consent triggers needAgreePrivacyInit; the two init overloads do nothing, and the remaining
 * overrides defer to IInit's defaults.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.PermissionActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.mem.MemActivity
import com.ralbenex.accountservices.ui.mem.SplashSubscriptionComposeActivity
import com.ralbenex.accountservices.ui.mem.uninstall.UninstallMenuDiscountActivity
import com.ralbenex.accountservices.ui.usercenter.BindPhoneActivity
import logging.Logger

class UiInitializer : IInit {

    /**
     * Left empty, like the Activity overload below: this initializer does its work only in
     * needAgreePrivacyInit.
     */
    override fun init(context: Context) {

    }

    override fun init(activity: Activity) {

    }

    /**
     * Adds no behaviour; the result and the use of callback come from IInit's default.
     */
    override fun checkUpdateApp(activity: ComponentActivity, showCheckResult: Boolean, callback: (Boolean) -> Unit): Boolean {
        return super.checkUpdateApp(activity, showCheckResult, callback)
    }

    // 隐私同意后初始化
    override fun needAgreePrivacyInit(application: Application?) {
        Logger.log("UI Init")

        // Each slot is set only while it is still null, so a class assigned to AccountConfig
        // before this call is kept. The seven checks are independent, so their order does not
        // matter.
        if (AccountConfig.instance.memPageConfig.memActivity == null) {
           AccountConfig.instance.memPageConfig.memActivity = MemActivity::class.java
        }

        if (AccountConfig.instance.memPageConfig.splashSubscriptionActivity == null) {
            AccountConfig.instance.memPageConfig.splashSubscriptionActivity = SplashSubscriptionComposeActivity::class.java
        }

        if (AccountConfig.instance.memPageConfig.uninstallDiscountActivity == null) {
            AccountConfig.instance.memPageConfig.uninstallDiscountActivity = UninstallMenuDiscountActivity::class.java
        }

        if (AccountConfig.instance.loginPageConfig.loginActivity == null) {
            AccountConfig.instance.loginPageConfig.loginActivity = LoginTemplateActivity::class.java
        }

        if (AccountConfig.instance.loginPageConfig.bindPhoneActivity == null) {
            AccountConfig.instance.loginPageConfig.bindPhoneActivity = BindPhoneActivity::class.java
        }

        if (AccountConfig.instance.settingPageConfig.settingActivity == null) {
            AccountConfig.instance.settingPageConfig.settingActivity = SettingActivity::class.java
        }

        if (AccountConfig.instance.permissionPageConfig.permissionActivity == null) {
            AccountConfig.instance.permissionPageConfig.permissionActivity = PermissionActivity::class.java
        }
    }

    /**
     * Like checkUpdateApp, this only defers to the interface default.
     */
    override fun requestRemoteConfig(isTest: Boolean) {
        super.requestRemoteConfig(isTest)
    }
}
