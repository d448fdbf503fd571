/*
 * Unit-input counterpart of LaunchMemActivityLauncher that puts a login step before starting the
 * member page through MemActivityResultContract. The factory registers the inner launcher on any
 * ActivityResultCaller and keeps the caller and an Int callback in lateinit fields, so it must run
 * before any other member is used. Results reach the callback as Int: the contract's own output on
 * a normal launch, or 3 when the login flow ends with anything other than 888.
 */
package com.ralbenex.accountservices.logic

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.ralbenex.accountservices.AccountConfig
import account.datameter.AccountSessionManager

/**
 * 封装会员页面启动逻辑的 Launcher，启动前增加登录校验
 */
internal class RegisterMemActivityLauncher() : ActivityResultLauncher<Unit>()  {
    private lateinit var caller: ActivityResultCaller
    private lateinit var callback: ActivityResultCallback<Int>
    private lateinit var launcher: ActivityResultLauncher<Unit>

    companion object {
        fun registerMemLaunchLauncher(caller: ActivityResultCaller, callback: ActivityResultCallback<Int>): RegisterMemActivityLauncher {
            return RegisterMemActivityLauncher().apply {
                this.caller = caller
                this.callback = callback
                // The registered lambda forwards the contract's Int output to the stored callback
                // unchanged.
                this.launcher = caller.registerForActivityResult(
                    MemActivityResultContract()
                ) {
                    callback.onActivityResult(it)
                }
            }
        }
    }

    override val contract: ActivityResultContract<Unit, *>
        get() = launcher.contract

    override fun unregister() {
        launcher.unregister()
    }

    /**
     * 重写launch以增加登录校验
     */
    override fun launch(input: Unit, options: ActivityOptionsCompat?) {
            // 登录校验
            if (AccountSessionManager.getToken().isNullOrBlank()) {
                // Only an exact true enables the gate; a null config or false flag goes straight
                // to the member launch.
                if(AccountConfig.instance.remoteConfig?.loginBeforeMemPage == true){
                    // The login launcher is registered on the same caller, and its callback
                    // captures input and options so that success replays this exact launch.
                    Login.getSingleInstance().registerLoginResultLauncher(
                        caller,
                        ActivityResultCallback{
                            if (it == 888) {
                                // 登录成功
                                launcher.launch(input,options)
                                return@ActivityResultCallback
                            }
                            // Any other value ends this launch; the member launcher stays
                            // registered, so it can be launched again after a failed login.
                            // 登录失败或退出，直接回调给外部
                            callback.onActivityResult(3)
                        }
                    ).launch()
                    // Returning here ensures the member page starts only from the login callback
                    // when the gate is active.
                    return
                }
            }
        // Reached when a token exists or the gate is off.
        launcher.launch(input,options)
    }
}
