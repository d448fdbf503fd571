/*
 * Confirmation callback that persists privacy acceptance, then runs the application's deferred
 * post-privacy initialization.
 */
package com.ralbenex.base.core

import com.tencent.mmkv.MMKV

internal object PrivacyTipsHelperOnConfirm : () -> Unit {
    override fun invoke() {
        MMKV.defaultMMKV().encode("privacy", true)
         BaseApplication.instance.initAfterPrivacy()
    }
}
