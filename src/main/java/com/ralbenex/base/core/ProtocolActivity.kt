/*
 * Shows one protocol web page, chosen by the "type" extra. start puts the type into the intent,
 * and onCreate reads it into protocolType, falling back to PRIVACY. initUi builds the URL from
 * that type, sets the matching title and loads the URL into the configured WebView. Any exception
 * along the way becomes a toast.
 */
package com.ralbenex.base.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import com.ralbenex.base.R
import com.ralbenex.base.databinding.ActivityProtocolBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.MetaDataUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ProtocolActivity : BaseVBActivity<ActivityProtocolBinding>() {

    /**
     * Source-only marker for String parameters meant to take these constants; the compiler does
     * not restrict the value.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ProtocolType {
        companion object {
            const val USER_AGREEMENT = "userAgreement"
            const val PRIVACY = "privacy"
            const val USER_INFO = "userInfo"
            const val THIRD_SDK = "thirdSDK"
            const val PRIVACY_NOT_LOGIN = "privacyNotLogin"
        }
    }

    private infix fun String.transfer(type: String) = "$this/app/$type"

    /**
     * This is a getter, not a stored value: every read reapplies these settings and appends the
     * privacy name to the user agent again, so initUi reads it only once.
     */
    @get:SuppressLint("SetJavaScriptEnabled")
    private val webView
        get() = binding.webView.apply {
            settings.javaScriptEnabled = true // 启用JS
            settings.loadWithOverviewMode = true // 以概览模式载入页面
            settings.useWideViewPort = false// 是否以宽视图（viewport）的方式载入网页
            settings.useWideViewPort = true
            settings.javaScriptCanOpenWindowsAutomatically = true // 允许JS打开新的窗口
            settings.allowFileAccess = false // 禁用网页访问文件
            settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 设置网页布局方式
            settings.builtInZoomControls = false // 设置是否支持缩放
            // 设置是否允许数据库存储API
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            settings.userAgentString = "${settings.userAgentString}/${BaseApplication.instance.privacyName}"
        }

    private var protocolType: String = ProtocolType.PRIVACY

    companion object Function {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this activity from a non-activity context,
         * such as the application.
         */
        fun start(context: Context, @ProtocolType type: String) {
            val intent = Intent(context, ProtocolActivity::class.java)
            intent.putExtra("type", type)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        private fun onCloseClick(activity: ProtocolActivity, view: View) {
            activity.finish()
        }
    }

    /**
     * Reads the UMENG_CHANNEL manifest meta-data; any exception during the lookup yields null.
     */
    private fun getChannel(): String? {
        return try {
            MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
        } catch (e: Exception) {
            null
        }
    }

    override fun initUi() {
        binding.backButton.setOnClickListener { onCloseClick(this, it) }

        try {
            ("https://privacy.app.example" transfer protocolType + "?name=${BaseApplication.instance.privacyName}&os=android").run {
                binding.titleText.setText(
                    when (protocolType) {
                        ProtocolType.USER_AGREEMENT -> R.string.protocol_user_agreement
                        ProtocolType.PRIVACY -> R.string.protocol_privacy
                        ProtocolType.USER_INFO -> R.string.protocol_personal_info_collection
                        ProtocolType.THIRD_SDK -> R.string.protocol_third_party_sharing
                        else -> R.string.protocol_privacy
                    }
                )

                (this + "&language=${if (BaseApplication.isLocaleLanguageToChinese) "zh" else "en"}").run {
                    var channel = getChannel()
                    val checked = getChannel()
                    // A missing or blank channel leaves the channelNo parameter out of the URL
                    // entirely.
                    if (checked == null || checked.isBlank()) {
                        channel = null
                    }
                    webView.loadUrl(if (channel != null) "$this&channelNo=$channel" else this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast(e.message ?: "error")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        protocolType = intent.getStringExtra("type") ?: ProtocolType.PRIVACY
    }
}
