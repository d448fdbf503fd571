/*
 * Fills three text views on the subscription explanation screen (tv1, tv5 and tv7) from format
 * strings that take the app name from AppUtils.getAppName(). Tapping subInstructionBack finishes
 * the activity, and the screen has no other interaction.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.google

import androidx.annotation.Keep

import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasSubDescriptionGoogleBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity
import com.blankj.utilcode.util.AppUtils

@Keep
class GoogleSubDescActivity : BaseVBActivity<BgasSubDescriptionGoogleBinding>() {
    override fun initUi() {
        // 获取应用名称
        val appName = AppUtils.getAppName()

        // 使用带参数的字符串资源
        binding.tv1.text = getString(R.string.bgas_subscribe_explain_text_9, appName)
        binding.tv5.text = getString(R.string.bgas_subscribe_explain_text_13, appName)
        binding.tv7.text = getString(R.string.bgas_subscribe_explain_text_15, appName)

        binding.subInstructionBack.setOnClickListener { finish() }
    }

}
