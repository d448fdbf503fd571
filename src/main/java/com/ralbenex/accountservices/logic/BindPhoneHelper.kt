/*
 * Lazily creates one shared helper and builds intents to the bind-phone activity class set in
 * AccountConfig, carrying the flag as the isBindAndLogin extra.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import com.ralbenex.accountservices.AccountConfig

class BindPhoneHelper {

    companion object {
        private var instance: BindPhoneHelper? = null

        fun getInstance(): BindPhoneHelper {
            // The outer check skips locking after creation; the inner one stops two threads that
            // both passed it from creating two instances.
            if (instance == null) {
                synchronized(BindPhoneHelper::class.java) {
                    if (instance == null) {
                        instance = BindPhoneHelper()
                    }
                }
            }
            return instance!!
        }
    }

    fun createIntent(context: Context, bindAndLogin: Boolean): Intent {
        // Throws if no activity class was configured, so it must be set before any call.
        val bindPhoneActivity =
            AccountConfig.instance.activityConfig.bindPhoneActivity ?: throw NullPointerException(
                "BindPhoneActivity is null, please set BindPhoneActivity first "
            )
        return Intent(context, bindPhoneActivity).putExtra("isBindAndLogin", bindAndLogin)
    }
}
