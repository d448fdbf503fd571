/*
 * Opens the settings screen whose class AccountConfig supplies.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity

fun Activity.startSettingActivity() {
    startActivity(SettingNavigator.getInstance().createSettingIntent(this))
}
