/*
 * Shows a web page in a WebView under a title bar, with a back button that finishes the activity.
 * Callers use the companion's startActivity overloads, which put the title and url into Intent
 * extras that onCreate reads back. One overload first appends language and channel query
 * parameters built from getLanguage and getMetaDataInApp.
 */
package com.soldadex.pclone.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView

import com.soldadex.pclone.R

import java.util.Locale

class WebLoadActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.webload_layout)
        val web_main = findViewById<WebView>(R.id.web_main)
        val ib_back = findViewById<AppCompatImageButton>(R.id.ib_back)
        ib_back.setOnClickListener {
            finish()
        }
        val tv_title: AppCompatTextView = findViewById(R.id.tv_title)

        // JavaScript and DOM storage are enabled, and the wide viewport together with overview
        // mode fits the page to the screen width.
        val webSetting = web_main.settings
        webSetting.javaScriptEnabled = true // 支持js
        webSetting.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSetting.useWideViewPort = true //将图片调整到适合webView的大小

        webSetting.domStorageEnabled = true//设置适应Html5 重点是这个设置

        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        web_main.webChromeClient = WebChromeClient()
        web_main.webViewClient = WebViewClient()
        val title = intent.getStringExtra("title")
        tv_title.text = title
        val url = intent.getStringExtra("url")
        web_main.loadUrl(url!!)
    }

    fun processMessage(msg: Message?) {

    }

    companion object {
        fun getMetaDataInApp(context: Context, key: String): String {
            // The empty string is returned when the package lookup throws NameNotFoundException,
            // and a key missing from the meta-data becomes the text "null" through toString.
            var result: String = ""
            val manager = context.packageManager
            val name = context.packageName
            try {
                val info = manager.getApplicationInfo(
                    name,
                    PackageManager.GET_META_DATA
                )
                //获取应用基础信息
                result = info.metaData.get(key).toString()//获取某个metaData
                Log.e("ljs", result)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return result
        }
        
        fun getLanguage(context: Context): String {
            val country: String =  context.resources.getConfiguration().locale.country
            Log.e("q", "getLanguage12222222222= $country")
            
            // Only the default locale's language decides the result, so any locale with language
            // zh, such as zh_TW, yields "zh" and every other locale yields "en". The country read
            // above is only logged.
            return if (Locale.getDefault().language == Locale.SIMPLIFIED_CHINESE.language) {
                "zh"
            } else "en"
        }

        @JvmStatic
        fun startActivity(context: Context, title: String?, url: String) {
            var url = url
            // The parameters are joined with "&", so url should already carry a query. For
            // example, "page?id=1" becomes "page?id=1&language=en&channelNo=" followed by the
            // channel meta-data value.
            url += "&language=" + getLanguage(context) + "&channelNo=" + getMetaDataInApp(context,"UMENG_CHANNEL")
            Log.e("TAG", "startActivity:xxxxxxxxxxxxxxxxxxxxx $url")
            context.startActivity(Intent(context, WebLoadActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", url))
        }

        @JvmStatic
        fun startActivity(context: Context, title: String?, url: String?,isAddChannel:Boolean?) {
            // This overload puts url into the Intent exactly as given, with no language or channel
            // parameters.
            var url2 = url
            Log.e("TAG", "startActivity:1111111111111qweq xqw$url2")
            context.startActivity(Intent(context, WebLoadActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", url2))
        }
    }
}
