/*
 * Reuses PrivacyDialog for quick login, showing the login tip as the heading and passing it as the
 * content's second format argument.
 */
package com.ralbenex.accountservices.logic.quick

import android.content.Context

import com.ralbenex.accountservices.logic.R

/**
 * 快捷登录协议弹窗
 */
class LoginPrivacyDialog(context: Context) : PrivacyDialog(context) {

    override val welcomeText: String
        get() = context.getString(R.string.login_privacy_dialog_tip)

    override val privacyName: String
        get() = welcomeText
}
