/*
 * Builds the Intent for the settings activity class set in AccountConfig, using one shared
 * instance that is created lazily.
 */
package com.ralbenex.accountservices.logic

import android.content.Context
import android.content.Intent
import com.ralbenex.accountservices.AccountConfig

class SettingNavigator {


    fun createSettingIntent(context: Context): Intent {
        val aClass = AccountConfig.instance.settingActivity().activityClass()
        if (aClass == null) {
            // Navigating before the settings activity class is configured throws here.
            throw NullPointerException("SettingActivity is null, please set SettingActivity first ")
        }
        return Intent(context, aClass)
    }

    companion object {
        @Volatile
        private var instance: SettingNavigator? = null

        /**
         * The volatile field and the second null check inside the lock stop two threads that call
         * at the same moment from each creating an instance.
         */
        fun getInstance(): SettingNavigator {
            if (instance == null) {
                synchronized(SettingNavigator::class.java) {
                    if (instance == null) {
                        instance = SettingNavigator()
                    }
                }
            }
            return instance!!
        }
    }

}
