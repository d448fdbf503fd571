/*
 * Starts an Intent for a result and puts a login step in front of the launch when no session token
 * exists. The companion factory fills the three lateinit fields and registers the inner launcher
 * on the activity. It must therefore run before launch, contract or unregister, which all read
 * those fields. contract and unregister pass straight to the inner launcher. launch either
 * forwards the intent at once or first runs a login flow and replays the same intent only after
 * that flow reports 888.
 */
package com.ralbenex.accountservices.logic

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.ralbenex.accountservices.AccountConfig
import account.datameter.AccountSessionManager

/**
 * The no-argument constructor leaves every field uninitialised, so an instance not built by
 * registerMemLaunchLauncher throws on first member access.
 */
internal class LaunchMemActivityLauncher() : ActivityResultLauncher<Intent>() {
    private lateinit var activity: ComponentActivity
    private lateinit var callback: ActivityResultCallback<ActivityResult>
    private lateinit var launcher: ActivityResultLauncher<Intent>

    companion object {
        fun registerMemLaunchLauncher( activity: ComponentActivity, callback: ActivityResultCallback<ActivityResult>): LaunchMemActivityLauncher {
            return LaunchMemActivityLauncher().apply {
                this.activity = activity
                this.callback = callback
                // The caller's callback is handed to the inner launcher as is, so a normal launch
                // returns the system ActivityResult untouched.
                this.launcher = activity.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    callback
                )
            }
        }
    }

    override val contract: ActivityResultContract<Intent, *>
        get() = launcher.contract

    override fun unregister() {
        launcher.unregister()
    }

    /**
     * 重写launch以增加登录校验
     */
    override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            // 登录校验
            if (AccountSessionManager.getToken().isNullOrBlank()) {
                // The login page is shown only when there is no token and the remote flag
                // is exactly true; a missing config skips the check.
                if(AccountConfig.instance.remoteConfig?.loginBeforeMemPage == true){
                    // The intent and options are captured by this callback, so a successful login
                    // replays exactly the original request.
                    Login.getSingleInstance().registerLoginResultLauncher(
                        activity,
                        ActivityResultCallback{
                            if (it == 888) {
                                // 登录成功
                                launcher.launch(input,options)
                                return@ActivityResultCallback
                            }
                            // On any other result the caller receives an ActivityResult with code 3
                            // and no data; the wrapped launcher stays registered for the next tap.
                            // 登录失败或退出，直接回调给外部
                            callback.onActivityResult(ActivityResult(3, null))
                        }
                    ).launch()
                    // Returning here keeps the member intent from starting while the login page is
                    // still open.
                    return
                }
            }
        // Reached when a token exists, the remote config is missing or its flag is not true.
        launcher.launch(input,options)
    }
}
