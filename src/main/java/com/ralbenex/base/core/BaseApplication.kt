/*
 * Application base that sets up shared state in onCreate and runs privacy-sensitive setup only
 * once the privacy terms are accepted.
 */
package com.ralbenex.base.core

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import java.util.Locale

abstract class BaseApplication : Application() {

    companion object {

        lateinit var instance: BaseApplication

        @JvmStatic
        val isLocaleLanguageToChinese: Boolean by lazy {
            Locale.getDefault().language == Locale.CHINESE.language
                    || Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language
                    || Locale.getDefault().language == Locale.TRADITIONAL_CHINESE.language
        }
    }

    /**
     *  隐私协议页面及UA中使用的应用名称
     * */
    abstract val privacyName: String

    override fun onCreate() {
        super.onCreate()
        instance = this
        // MMKV must be ready before initApplication and before the privacy check, which reads it.
        MMKV.initialize(this)
        LogUtils.getConfig().setLogSwitch(false)
        initApplication()
        // If the terms are not yet accepted, the confirm handler calls initAfterPrivacy later.
        if (PrivacyState.isPrivacyAccepted()) {
            initAfterPrivacy()
        }
    }

    open fun initApplication() = Unit

    open fun initAfterPrivacy() = Unit
}
