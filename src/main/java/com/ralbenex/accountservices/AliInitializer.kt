/*
 * Implements IInit so that only the context-based init does any work: it logs, then marks auth as
 * initialized on the shared account config instance. The other hooks are empty or pass straight
 * through to the IInit default implementations.
 */
package com.ralbenex.accountservices

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.interfaces.IInit
import logging.Logger

class AliInitializer:IInit {
    override fun init(context: Context) {
        Logger.info("AliInit init")
        AccountConfig.accessor.getInstance().setAuthInitialized(true)
    }

    override fun needAgreePrivacyInit(application: Application?) {
    }

    override fun init(activity: Activity) {
    }

    override fun requestRemoteConfig(force: Boolean) {
        super.requestRemoteConfig(force)
    }

    override fun checkUpdateApp(
        activity: ComponentActivity?,
        force: Boolean,
        function: Function1<Boolean, Unit>?
    ): Boolean {
        return super.checkUpdateApp(activity, force, function)
    }
}
