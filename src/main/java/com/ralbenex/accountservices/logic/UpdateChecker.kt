/*
 * Runs account startup work and app update checks through the IInit hooks. When an activity
 * starts, it refreshes user info. Unless the app is medical, it then refreshes discount shortcuts
 * if the remote config asks for it, syncs account state and, after three seconds, prefetches each
 * loaded IAli service for logged-out users. checkUpdateApp skips HW-flagged update configs and
 * Google Pay builds, keeps one UpdateDelegate and reports through the data callback whether a
 * newer version exists.
 */
package com.ralbenex.accountservices.logic

import app.account.AccountManager
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.interfaces.IInit
import com.ralbenex.accountservices.manager.IAli
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import util.ServiceLoaderUtil

class UpdateChecker : IInit {

    /**
     * Created with the activity of the first update check and reused after that, so later checks
     * keep that first activity's delegate.
     */
    private var updateDelegate: UpdateDelegate? = null

    override fun init(context: Context) {

    }

    override fun init(activity: Activity) {
        // Only a ComponentActivity has a lifecycleScope, so other activities get no startup work.
        // The launched work ends with the activity's lifecycle.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                AccountManager.getInstance().refreshUserInfo()
                if (AccountConfig.instance.isMedicalApplication()) {
                    return@launch
                }
                if (AccountConfig.instance.gRemoteConfig()?.isQueryAppConfig == true) {
                    DiscountShortcutManager.refreshDiscountShortcut()
                }
                AccountManager.getInstance().syncAccountState()
                // Errors from the login check or from any prefetch are printed and not rethrown.
                try {
                    delay(3000)
                    if (!Login.getInstance().isLoggedIn()) {
                        val ais = ServiceLoaderUtil.load(IAli::class.java)
                        for (ai in ais) {
                            ai.prefetch()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun needAgreePrivacyInit(application: Application) {
    }

    override fun checkUpdateApp(
        activity: ComponentActivity,
        showDialog: Boolean,
        data: (Boolean) -> Unit
    ): Boolean {
        // Returning false tells the caller that this checker did not handle the update. True means
        // it handled the update, including when a new-version dialog is already showing and no new
        // check is started.
        if (AccountConfig.instance.gUpdate().isHW) {
            Logger.d("as has hw, so return goto hw check ")
            return false
        }
        if (AccountConfig.instance.isGooglePay()) {
            Logger.d("is google channel. so return ")
            return false
        }
        Logger.d("as check version ")
        if (updateDelegate == null) {
            updateDelegate = UpdateDelegate(activity)
        }
        if (updateDelegate?.isShowVersionNewDialog() == true) {
            return true
        }
        // Runs on Dispatchers.Default, so the data callback and showVersionNewDialog are called
        // off the main thread.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            val result = updateDelegate?.checkUpdateAppSuspend()
            result?.apply {
                val appInfo = this.data
                if (appInfo?.isUpdate == 1) {
                    // For example, lastVersion "105" against an installed version code of 104
                    // calls data(true) and, when showDialog is set, shows the dialog. A null
                    // lastVersion counts as 0 and gives data(false).
                    val version = appInfo.lastVersion?.toInt() ?: 0
                    if (version > AppUtils.getAppVersionCode()) {
                        data(true)
                        if (showDialog) {
                            updateDelegate?.showVersionNewDialog(result)
                        }
                    } else {
                        data(false)
                    }
                } else {
                    data(false)
                }
            } ?: apply {
                data(false)
            }
        }
        return true
    }

    override fun requestRemoteConfig(isQueryCode: Boolean) {
        // The work runs in GlobalScope on the IO dispatcher, so it is not tied to any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            DiscountShortcutManager.refreshDiscountShortcut()
        }
    }


}
