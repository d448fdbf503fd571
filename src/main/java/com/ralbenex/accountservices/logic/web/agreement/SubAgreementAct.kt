/*
 * Shows the auto-renewal service agreement from a bundled HTML asset in a WebView and fills in
 * company details once the page loads. initUi reads company, email and signContract from
 * AccountConfig and passes them, with two fixed strings, to AgreementWebClient. It loads the page
 * only after that, so the client is already in place when onPageFinished fires. The client then
 * calls the page's JavaScript setters with each value.
 */
package com.ralbenex.accountservices.logic.web.agreement

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.databinding.BgasSubAgreementWebloadLayoutBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity

class SubAgreementAct:BaseVBActivity<BgasSubAgreementWebloadLayoutBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initUi() {
        binding.apply {
            tvTitle.text = "自动续费服务协议"
            ibLeft.setOnClickListener { onCloseClicked() }

            val company = AccountConfig.instance.appInfo.company
            val company1 = "本公司"
            val email = AccountConfig.instance.appInfo.email
            val signContract = AccountConfig.instance.appInfo.signContract
            val otherInfo = ""


            // JavaScript must be enabled for the evaluateJavascript calls in AgreementWebClient to
            // run the page's setter functions.
            webMain.settings.javaScriptEnabled = true
            webMain.webChromeClient = WebChromeClient()
            webMain.webViewClient =
                AgreementWebClient(
                    this,
                    company,
                    company1,
                    email,
                    signContract,
                    otherInfo
                )
            webMain.loadUrl("file:///android_asset/html/SubServiceAgreement.html")
        }
    }


    private fun onCloseClicked(){
        finish()
    }

    /**
     * Receives the binding, to reach webMain, and the values to inject, and holds no other state.
     */
    private class AgreementWebClient(
        private val binding: BgasSubAgreementWebloadLayoutBinding,
        private val company: String,
        private val company1: String,
        private val email: String,
        private val signContract: String,
        private val otherInfo: String,
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Each value is placed between single quotes in a call to the page's setter. The
            // callback passes the script's result to the matching handler below.
            binding.webMain.evaluateJavascript("javascript:setCompany('$company')") {result->
                onSetCompanyResult(result)
            }
            binding.webMain.evaluateJavascript("javascript:setCompany1('$company1')") {result->
                onSetCompany1Result(result)
            }
            binding.webMain.evaluateJavascript("javascript:setEmail('$email')") {result ->
                onSetEmailResult(result)
            }
            binding.webMain.evaluateJavascript("javascript:setSignContract('$signContract')") {result->
                onSetSignContractResult(result)
            }
            // setOtherInfo is called only when otherInfo contains non-whitespace text, so an empty
            // or blank value sends no call at all.
            if (otherInfo.isNotBlank())
                binding.webMain.evaluateJavascript("javascript:setOtherInfo('$otherInfo')") {result->
                    onSetOtherInfoResult(result)
                }
        }

        private fun onSetCompanyResult(result: String) {

        }


        private fun onSetCompany1Result(result: String) {

        }
        private fun onSetEmailResult(result: String) {

        }
        private fun onSetSignContractResult(result: String) {

        }
        private fun onSetOtherInfoResult(result: String) {

        }
    }


}
