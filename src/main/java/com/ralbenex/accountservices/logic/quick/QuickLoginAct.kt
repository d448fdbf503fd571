/*
 * Hosts the quick-login consent flow and reports its outcome as an activity result. onCreate shows
 * LoginPrivacyDialog. Declining finishes without a result; agreeing fetches the order state and,
 * for code "2201", may bind a third-party login before finishing with result 888 or 889. The
 * companion registers a one-shot launcher for this activity on a given registry and forwards the
 * result to the caller. It unregisters the launcher when the result arrives or when the owner is
 * destroyed first.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.account.AccountManager

import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.commonbase.base.act.BaseActivity

import loading.LoadingUtils

import logging.Logger

import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import account.datameter.AccountSessionManager

/**
 * 快捷登录页面
 */
class QuickLoginAct : BaseActivity() {

    override fun getLayoutResId() = 0

    override fun initUi() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is attached before the dialog's calls into AccountManager run.
        AccountManager.getInstance().attachActivity(this)

        val dialog = LoginPrivacyDialog(this@QuickLoginAct)
        // Declining sets no result, so the caller sees the activity's default canceled result.
        dialog.setOnCancelListener {
            dialog.dismiss()
            finish()
        }
        dialog.setOnAgreeListener {
            // Runs in the dialog's lifecycle scope, and each branch below dismisses the dialog and
            // finishes the activity.
            dialog.lifecycleScope.launch {
                LoadingUtils.showLoading(this@QuickLoginAct, true)

                val orderState = AccountManager.getInstance().getOrderState()

                // A null state hides the loading indicator, closes the dialog and finishes.
                if (orderState == null) {
                    hideLoad()
                    dialog.dismiss()
                    finish()
                    return@launch
                }

                hideLoad()

                Logger.log("test", "login result: ${orderState.code}")

                val code = orderState.code
                // Any code other than "2201" ends here, with result 888 only when ifSuccess is
                // true.
                if (code != "2201") {
                    if (orderState.ifSuccess) {
                        setResult(888)
                        dialog.dismiss()
                        finish()
                    } else {
                        dialog.dismiss()
                        finish()
                    }
                } else {
                    // For "2201", a missing session gives 889. Otherwise bindThirdParty gets 1 in
                    // one-key login mode or 0 otherwise, and 888 is set only if the bind succeeds.
                    val session = AccountSessionManager.getSession()
                    if (session == null) {
                        setResult(889)
                        dialog.dismiss()
                        finish()
                    } else {
                        val bindThirdParty =
                            AccountManager.getInstance().bindThirdParty(if (AccountConfig.accessor.getConfig().getLoginConfig().isOneKeyLogin()) 1 else 0)
                        if (bindThirdParty.ifSuccess) {
                            setResult(888)
                        }
                        dialog.dismiss()
                        finish()
                    }
                }
            }
        }
        dialog.show()
    }

    companion object {
        fun getQuickActivityResultLauncher(
            context: Context,
            lifecycleOwner: LifecycleOwner?,
            activityResultRegistry: ActivityResultRegistry,
            activityResultCallback: ActivityResultCallback<ActivityResult?>,
        ): ActivityResultLauncher<Intent>? {
            // A boxed flag shared by the result callback and the observer, so onDestroy can tell
            // whether the result already arrived.
            val finished = Ref.BooleanRef().apply { element = false }
            var launcherRef: ActivityResultLauncher<Intent>? = null
            // A launcher registered directly on a registry is not unregistered with the owner's
            // lifecycle, so this observer unregisters it on destroy. With a null owner, only a
            // delivered result unregisters it.
            lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    if (!finished.element) {
                        launcherRef?.unregister()
                    }
                    owner.lifecycle.removeObserver(this)
                }

            })
            // The key is fixed, so every call registers under the same name.
            val launcher = activityResultRegistry.register(
                "activity_rq#quick_login",
                ActivityResultContracts.StartActivityForResult()
            ) {
                // The reference is cleared after unregistering, and finished is set so a later
                // onDestroy skips a second unregister.
                activityResultCallback.onActivityResult(it)
                launcherRef?.unregister()
                launcherRef = null
                finished.element = true
            }
            launcherRef = launcher
            // The launcher is launched at once, so the one returned is already in use.
            launcher.launch(Intent(context, QuickLoginAct::class.java))
            return launcher
        }
    }
}
