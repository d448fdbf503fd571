/*
 * Opens the configured bind-phone activity with the bindAndLogin flag through BindPhoneHelper.
 */
package com.ralbenex.accountservices.logic

import android.app.Activity

/**
 * 跳转绑定页面
 */
fun Activity.startBindPhone(bindAndLogin: Boolean) {
    startActivity(BindPhoneHelper.getInstance().createIntent(context = this, bindAndLogin))
}
