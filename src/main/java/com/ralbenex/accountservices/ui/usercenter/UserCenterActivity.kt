/*
 * Shows the user center screen by giving UserInfoViewController an adapter that maps this layout's
 * views to the slots it fills. The user info binding and the settings button are both wired in
 * initUi.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserCenterViews
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.databinding.BgasActivityUseRcenterBinding
import com.ralbenex.commonbase.base.act.BaseVBActivity

/**
 * 用户中心界面
 */
class UserCenterActivity :
    com.ralbenex.commonbase.base.act.BaseVBActivity<BgasActivityUseRcenterBinding>() {

    /**
     * This AccountViewModel is scoped to this activity, and the controller below receives it
     * together with the activity.
     */
    private val viewModel by viewModels<AccountViewModel>()

    override fun initUi() {
        // The anonymous UserCenterViews hands the controller the views from this binding, so the
        // controller reaches this layout only through these getters.
        UserInfoViewController(this, viewModel).bindUserInfoView(object : UserCenterViews {
            // Returning null means the controller gets no avatar view from this screen.
            override fun getUserAvatarView(): ImageView? {
                return null
            }

            override fun getUserNameView(): TextView {
                return binding.bgasTvUserName
            }

            override fun getUserIDView(): TextView {
                return binding.bgasTvUserTip
            }

            override fun getMemberTitleView(): TextView {
                return binding.bgasTvUserMemLevel
            }

            override fun getMemberContentView(): TextView {
                return binding.bgasTvMemTip
            }

            override fun getMemBtnTextView(): TextView {
                return binding.bgasBtnOpenMem
            }

            // This layout block is passed as the login page entrance, and the user background view
            // below as the membership page entrance.
            override fun getLoginPagerEntrance(): ConstraintLayout {
                return binding.bgasClLogin
            }

            override fun getMemPagerEntrance(): View {
                return binding.bgasVUserBg
            }
        })

        // Tapping the settings view opens SettingActivity from this activity.
        binding.bgasSetting.setOnClickListener {
            startActivity(SettingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()

    }
}
