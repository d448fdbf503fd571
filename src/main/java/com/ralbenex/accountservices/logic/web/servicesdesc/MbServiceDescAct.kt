/*
 * Shows the membership service description from a bundled HTML asset in a WebView. After the page
 * loads, it injects the app name, the email and a list of VIP service descriptions. initUi
 * collects these values from AppUtils and AccountConfig, installs ServicesDescWebClient with them
 * and the activity, then loads the page. When the page finishes, the client calls the page's
 * setters and then addVipServicesDesc once per list entry.
 */
package com.ralbenex.accountservices.logic.web.servicesdesc

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.databinding.BgasSubAgreementWebloadLayoutBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.AppUtils

class MbServiceDescAct:BaseVBActivity<BgasSubAgreementWebloadLayoutBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initUi() {
        binding.apply {
            tvTitle.text = "会员服务说明"
            ibLeft.setOnClickListener { onCloseClicked() }

            val appName = AppUtils.getAppName()
            // appName1 comes from the same call as appName, so both setters receive the same text.
            val appName1 = AppUtils.getAppName()
            val email = AccountConfig.instance.appInfo.email
            val vipServices = AccountConfig.instance.appInfo.vipServicesDesc

            // Required so that evaluateJavascript in ServicesDescWebClient can run the page's
            // functions.
            webMain.settings.javaScriptEnabled = true
            webMain.webChromeClient = WebChromeClient()
            webMain.webViewClient =
                ServicesDescWebClient(
                    this,
                    appName,
                    appName1,
                    email,
                    act = this@MbServiceDescAct,
                    vipServices = vipServices

                )
            webMain.loadUrl("file:///android_asset/html/MbServiceDescription.html")
        }
    }


    private fun onCloseClicked(){
        finish()
    }

    /**
     * Holds the activity only to read its TAG for the log line in onPageFinished.
     */
    private class ServicesDescWebClient(
        private val binding: BgasSubAgreementWebloadLayoutBinding,
        private val appName: String,
        private val appName1: String,
        private val email: String,
        private val act: MbServiceDescAct,
        private val vipServices: List<String>,
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.webMain.evaluateJavascript("javascript:setAppName('$appName')") {result->
                onSetAppNameResult(result)
            }
            binding.webMain.evaluateJavascript("javascript:setAppName1('$appName1')") {result->
                onSetAppName1Result(result)
            }
            binding.webMain.evaluateJavascript("javascript:setEmail('$email')") {result ->
                onSetEmailResult(result)
            }
            Log.e(act.TAG, "onPageFinished: $vipServices")
            // Entries are sent in list order with one call each, issued after the setEmail call.
            // An empty list adds nothing, and a list of three entries gives three
            // addVipServicesDesc calls.
            for (vipService in vipServices) {
                binding.webMain.evaluateJavascript("javascript:addVipServicesDesc('$vipService')") {result->
                    onAddVipServiceResult(result)
                }
            }
        }

        private fun onSetAppNameResult(result: String) {

        }


        private fun onSetAppName1Result(result: String) {

        }
        private fun onSetEmailResult(result: String) {

        }
        private fun onAddVipServiceResult(result: String) {

        }
    }


}
