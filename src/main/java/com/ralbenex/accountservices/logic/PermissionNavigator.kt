/*
 * Builds the Intent for the permission activity class set in AccountConfig, using one shared
 * instance that is created lazily.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import com.ralbenex.accountservices.AccountConfig

class PermissionNavigator {


    fun createPermissionIntent(context: Context): Intent {
        val aClass = AccountConfig.instance.permissionActivity().activityClass()
        if (aClass == null) {
            // Navigating before the permission activity class is configured throws here.
            throw NullPointerException("PermissionActivity is null, please set PermissionActivity first ")
        }
        return Intent(context, aClass)
    }

    companion object {
        @Volatile
        private var instance: PermissionNavigator? = null

        /**
         * The volatile field and the second null check inside the lock stop two threads that call
         * at the same moment from each creating an instance.
         */
        fun getInstance(): PermissionNavigator {
            if (instance == null) {
                synchronized(PermissionNavigator::class.java) {
                    if (instance == null) {
                        instance = PermissionNavigator()
                    }
                }
            }
            return instance!!
        }
    }

}
