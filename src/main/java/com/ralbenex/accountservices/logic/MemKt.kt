/*
 * Extension helpers that put a remote-config-driven login check in front of opening the member
 * page. Each path reads isLoggedIn and loginBeforeMemPage, and only when login is both missing and
 * required calls launchWithLoginActivity. awaitLoginResult turns that callback API into a
 * suspending Boolean, while runAfterLoginCheck and showLoginGate keep plain callbacks. The
 * openMemPage variants and launchMemActivity write Mem.instance.sourcePage just before building
 * the intent, so that shared field holds the source of the latest start.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.R
import com.ralbenex.commonbase.utils.ToastUtils
import com.ralbenex.commonbase.utils.resumeSafely
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 等待登录流程结束，仅当本次登录成功时返回 true（扩展ComponentActivity）
 */
suspend fun ComponentActivity.awaitLogin(): Boolean {
    // The result is false both when no login was needed and when login was cancelled, so this
    // value alone does not tell those cases apart.
    return awaitLoginResult()
}

/**
 * 以 Unit 作为输入启动
 */
fun ActivityResultLauncher<Unit>.launch() {
    // Lets a Unit-input launcher be started without writing the Unit argument.
    launch(Unit)
}


/**
 * 在必要时拉起登录页面并挂起等待登录结果
 */
suspend fun ComponentActivity.awaitLoginResult(): Boolean =
    suspendCancellableCoroutine { continuation ->

        val config = if (isLoggedIn())null else AccountConfig.instance.remoteConfig
        // 已是登录状态或无需登录前置时，直接返回 false
        if (config != null && config.loginBeforeMemPage) {
            try {
                launchWithLoginActivity(
                    beforeLogin = { ToastUtils.showToastRes(this, R.string.bgas_please_login, 0) },
                    onCancel = { continuation.resumeSafely(false) },
                    loggedInBlock = { continuation.resumeSafely(true) }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Resuming here keeps the coroutine from staying suspended when starting the login
                // flow fails.
                continuation.resumeSafely(false)
            }
        } else {
            continuation.resumeSafely(false)
        }
    }

/**
 * 在必要的情况下拉起登录页面，然后执行对应的回调
 */
fun Context.runAfterLoginCheck(onLogin: () -> Unit, onExitLogin: () -> Unit) {
    if (!isLoggedIn()) {
        val config = AccountConfig.instance.remoteConfig
        if (config != null && config.loginBeforeMemPage) {
            try {
                // 优先使用自身，否则取栈顶 Activity
                val activity = this as? ComponentActivity
                    ?: (ActivityUtils.getTopActivity() as? ComponentActivity)
                // If neither this context nor the top activity is a ComponentActivity, no callback
                // runs at all, and the return below stops the fall-through to onLogin.
                if (activity != null) {
                    activity.showLoginGate(onLogin, onExitLogin)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure while gating is treated like a successful login, so the page still
                // opens.
                onLogin()
            }
            return
        }
    }
    onLogin()
}

/**
 * 显示登录门控（扩展ComponentActivity）
 */
fun ComponentActivity.showLoginGate(onLogin: () -> Unit, onExitLogin: () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) {
        // The check is repeated inside the coroutine, so the decision uses the state at the moment
        // the coroutine runs.
        val config = if (isLoggedIn()) null else AccountConfig.instance.remoteConfig
        // 已是登录状态或无需登录前置时，直接执行 onLogin
        if (config != null && config.loginBeforeMemPage) {
            try {
                val activity = this@showLoginGate
                activity.launchWithLoginActivity(
                    beforeLogin = { ToastUtils.showToastRes(activity, R.string.bgas_please_login, 0) },
                    onCancel = { onExitLogin() },
                    loggedInBlock = { onLogin() }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // As in runAfterLoginCheck, an exception here proceeds with onLogin instead of
                // onExitLogin.
                onLogin()
            }
        } else {
            onLogin()
        }
    }
}

/**
 * 打开会员页面
 */
fun Context.openMemPage() {
    // The literal string "null" is stored as the source, not a null value.
    openMemPageFrom("null")
}


/**
 * 从指定来源打开会员页面
 */
fun Context.openMemPageFrom(fromSourcePage: String) {
    // onExitLogin is empty, so backing out of login leaves the user where they were.
    runAfterLoginCheck(onLogin = {
        Mem.instance.sourcePage = fromSourcePage
        startActivity(Mem.instance.createMemIntent(this))
    }, onExitLogin = {

    })
}


/**
 * 从指定来源打开会员页面
 */
fun ComponentActivity.launchMemActivity(fromSourcePage: String) {
    lifecycleScope.launch {
        val config = if (isLoggedIn()) null else AccountConfig.instance.remoteConfig
        // Short-circuit order means awaitLogin runs only when login is missing and required. For
        // example, logged in gives a null config and opens the page, while not logged in with the
        // flag true and login cancelled gives false, and nothing starts.
        if (config == null || !config.loginBeforeMemPage || awaitLogin()) {
            Mem.instance.sourcePage = fromSourcePage
            val i = Mem.instance.createMemIntent(this@launchMemActivity)
            startActivity(i)
        }

    }
}


/**
 * 从指定来源打开会员页面，使用另一种启动 Intent
 */
fun Context.openMemPageDirect(fromSourcePage: String) {
    // Same gate as openMemPageFrom, but it starts the intent from createSplashSubscriptionIntent.
    runAfterLoginCheck(onLogin = {
        Mem.instance.sourcePage = fromSourcePage
        startActivity(Mem.instance.createSplashSubscriptionIntent(this))
    }, onExitLogin = {})
}
