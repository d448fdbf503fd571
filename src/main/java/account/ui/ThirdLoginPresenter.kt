/*
 * Renders one clickable icon per configured third-party login type and runs the login flow for the
 * tapped type. bindView stores the view and builds the icons. A click goes through an agreement
 * dialog, unless the view model's loading flag is already true, then through ToOtherAppDialog,
 * whose callback calls loginByType. loginByType shows the mask, records the type and calls
 * loadAccountInfo, whose result reaches onLoginResult.
 */
package account.ui

import android.view.View
import android.widget.ImageView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.view.dialog.AgreementTipDialog
import com.ralbenex.accountservices.logic.view.dialog.ToOtherAppDialog
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.commonbase.base.act.BaseActivity
import callback.AgreementCallback

/**
 * 第三方登录入口，渲染各平台图标并处理点击登录
 */
class ThirdLoginPresenter(
    val activity: BaseActivity,
    val accountViewModel: AccountViewModel
) {

    /**
     * Stays null until bindView runs; while it is null, getIconRes falls back to the bundled
     * mipmaps and renderIcons adds no icons.
     */
    private var thirdLoginControllerView: Indicators? = null

    /**
     * 点击第三方登录的回调
     */
    private fun onThirdLoginClick(type: Int, view: View?) {
        //防抖判断
        if (BaseActivity.isFastClick()) {
            return
        }
        //已同意协议
        if (accountViewModel.loading.value == true) {
            ToOtherAppDialog(activity)
                .setCallBack {
                    loginByType(type)
                }
                .show()
            return
        }
        val agreementTipDialog = AgreementTipDialog()
        agreementTipDialog.setAgreementListener(object : AgreementCallback {
            override fun onCancel() {
            }

            override fun onConfirm() {
                accountViewModel.loading.value = true
                // Uses the dialog's host activity; if that is null, no dialog appears and no login
                // starts.
                agreementTipDialog.activity?.let { act ->
                    ToOtherAppDialog(act)
                        .setCallBack {
                            loginByType(type)
                        }
                        .show()
                }
            }
        })
        agreementTipDialog.show(activity.supportFragmentManager, "agreement")
    }

    /**
     * 处理登录结果
     */
    private fun onLoginResult(
        isSucceed: Boolean,
        msg: String,
        code: String
    ) {
        // This pairs with the showLoad in loginByType.
        activity.hideLoad()
        if (isSucceed) {
            activity.loginAndFinish(accountViewModel)
        } else {
            // Only the result code "2201" calls show() on the bound view; any other failure just
            // toasts msg.
            if (code == "2201")
                thirdLoginControllerView?.show()
        }
        activity.toast(msg)
    }

    /**
     * 统一获取各平台tab图标
     */
    private fun getIconRes(type: Int) = when (type) {
        // Types 0 to 3 each use the matching property of the bound view when it is non-null, and
        // otherwise a bundled mipmap. Any other type yields null, and renderIcons skips it.
        3 -> thirdLoginControllerView?.width
            ?: R.mipmap.bgas_ic_template_1_wx

        0 -> thirdLoginControllerView?.padding
            ?: R.mipmap.bgas_ic_template_1_hw

        1 -> thirdLoginControllerView?.margin
            ?: R.mipmap.bgas_ic_template_1_xm

        2 -> thirdLoginControllerView?.height
            ?: R.mipmap.bgas_ic_template_1_qq

        else -> null
    }
    fun bindView(controllerView: Indicators){
        thirdLoginControllerView = controllerView
        renderIcons()
    }

    /**
     * 添加子view 并赋予点击行为
     */
    private fun renderIcons() {
        //获取各平台登录类型 过滤集合中重复 type
        val types = AccountConfig.instance.getLoginTypes().toSortedSet()
        // toSortedSet drops duplicates and sorts ascending: [3, 0, 3, 1] becomes {0, 1, 3}, so
        // icons are added left to right in that order. A non-empty set calls clear() and an empty
        // one calls reset().
        if (types.size > 0) {
            thirdLoginControllerView?.clear()
        } else {
            thirdLoginControllerView?.reset()
        }
        //添加第三方登录tab 与 逻辑点击事件绑定
        types.forEach { type ->
            val iconRes = getIconRes(type) ?: return@forEach
            // Without a group the icon is skipped. An unknown type is skipped the same way, one
            // step earlier.
            val group = thirdLoginControllerView?.group ?: return@forEach
            val child = ImageView(activity)
            child.setImageResource(iconRes)
            group.addView(child)
            // Adds 30 pixels of horizontal padding on each side to space the icons apart.
            child.setPadding(30, 0, 30, 0)
            child.setOnClickListener {
                onThirdLoginClick(type, it)
            }
        }
    }
    /**
     * 通用第三方登录工作流程方法
     */
    private fun loginByType(type: Int) {
        //遮罩
        activity.showLoad()
        //记录类型
        accountViewModel.loginType = type
        //发起登录
        accountViewModel.loadAccountInfo(::onLoginResult)
    }
}
