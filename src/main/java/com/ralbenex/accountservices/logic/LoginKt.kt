/*
 * Puts an action behind a login check using the shared Login instance. launchWithLogin runs the
 * block at once if the user is already logged in. Otherwise it registers a login result callback
 * that sends the result to the block or to onCancel. launchWithLoginActivity passes in the
 * activity's own lifecycle and registry, and awaitLogin turns the same callback into a suspending
 * call.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import com.ralbenex.commonbase.utils.resumeExceptionSafely
import com.ralbenex.commonbase.utils.resumeSafely
import kotlinx.coroutines.suspendCancellableCoroutine

fun Context.launchWithLogin(
    owner: LifecycleOwner?,
    activityResultRegistry: ActivityResultRegistry,
    beforeLogin: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    loggedInBlock: () -> Unit
) {
    if (isLoggedIn()) {
        loggedInBlock.invoke()
        return
    }
    // beforeLogin runs only on the logged-out path, before the callback is registered.
    beforeLogin?.invoke()
    registerLoginLauncher(
        owner,
        activityResultRegistry
    ) {
        // 888 is the result code the login screen returns after a completed login
        if (it.resultCode == 888) {
            loggedInBlock.invoke()
        } else {
            onCancel?.invoke()
        }
    }
}

fun ComponentActivity.launchWithLoginActivity(
    beforeLogin: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    loggedInBlock: () -> Unit
) {
    launchWithLogin(this, this.activityResultRegistry, beforeLogin, onCancel, loggedInBlock)
}

fun Context.isLoggedIn(): Boolean {
    return Login.getInstance().isLoggedIn()
}

fun Context.registerLoginLauncher(
    owner: LifecycleOwner?,
    activityResultRegistry: ActivityResultRegistry,
    activityResultCallback: ActivityResultCallback<ActivityResult>
): ActivityResultLauncher<Intent?> {
    return Login.getInstance().registerLoginLauncher(this, owner, activityResultRegistry, activityResultCallback)
}

/**
 * Resumes with the raw result code, so callers must compare it with 888 themselves. If registering
 * the launcher throws, the coroutine resumes with that exception instead.
 */
suspend fun Context.awaitLogin(owner: LifecycleOwner?, registry: ActivityResultRegistry?): Int = suspendCancellableCoroutine { cont ->
    try {
        Login.getInstance().registerLoginLauncher(this, owner, registry) {
            cont.resumeSafely(it.resultCode)
        }
    } catch (e: Exception) {
        cont.resumeExceptionSafely(e)
    }
}

fun Activity.startLoginActivity() {
    startActivity(Login.getInstance().createLoginIntent(this))
}
