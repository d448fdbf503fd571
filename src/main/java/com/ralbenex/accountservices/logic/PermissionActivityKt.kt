/*
 * Opens the permission screen whose class AccountConfig supplies.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity

fun Activity.startPermissionActivity() {
    startActivity(PermissionNavigator.getInstance().createPermissionIntent(this))
}
