package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import account.datameter.AccountSessionManager
import com.ralbenex.accountservices.AccountConfig
import java.util.concurrent.atomic.AtomicInteger

/**
 * The login entry of the account library: whether a session exists, and the login page (the
 * configured loginActivity) opened for a result; 888 is the code of a completed login.
 */
class Login private constructor() {

    fun isLoggedIn(): Boolean = !AccountSessionManager.getToken().isNullOrEmpty()

    fun createLoginIntent(context: Context): Intent =
        Intent(context, AccountConfig.getInstance().loginPageConfig.loginActivity)

    /**
     * Opens the login page at once and hands its result to the callback; the one-shot registration
     * is dropped when the result arrives.
     */
    fun registerLoginLauncher(
        context: Context,
        owner: LifecycleOwner?,
        registry: ActivityResultRegistry?,
        callback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent?> {
        val resultRegistry = registry ?: (context as ComponentActivity).activityResultRegistry
        @Suppress("UNCHECKED_CAST")
        val launcher = registerOnce(
            resultRegistry,
            ActivityResultContracts.StartActivityForResult() as ActivityResultContract<Intent?, ActivityResult>,
            callback
        )
        launcher.launch(createLoginIntent(context))
        return launcher
    }

    /**
     * A launcher (started with Unit) of the login page whose result is the page's result code. Its
     * callers register it when they launch, so it goes on the activity's registry and is dropped
     * when the result arrives.
     */
    fun registerLoginResultLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<Int>
    ): ActivityResultLauncher<Unit> {
        val registry = ((caller as? Fragment)?.requireActivity() ?: caller as ComponentActivity).activityResultRegistry
        return registerOnce(registry, object : ActivityResultContract<Unit, Int>() {
            override fun createIntent(context: Context, input: Unit): Intent = createLoginIntent(context)
            override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
        }, callback)
    }

    /** Registers the login page under a fresh key on the registry, and drops it when its result arrives. */
    private fun <I, O> registerOnce(
        registry: ActivityResultRegistry,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        var launcher: ActivityResultLauncher<I>? = null
        launcher = registry.register("activity_rq#login#" + nextKey.getAndIncrement(), contract) {
            launcher?.unregister()
            callback.onActivityResult(it)
        }
        return launcher
    }

    companion object {
        private val nextKey = AtomicInteger()
        private val login = Login()

        @JvmStatic
        fun getInstance(): Login = login

        @JvmStatic
        fun getSingleInstance(): Login = login
    }
}
