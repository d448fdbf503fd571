/*
 * Shows the user center inside a fragment, with the same view mapping as UserCenterActivity and
 * the same layout binding class. Here the view model comes from the host activity, and the views
 * are bound in onFirstResume instead of initUi. The controller is built with the host activity,
 * not the fragment.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserCenterViews
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.databinding.BgasActivityUseRcenterBinding
import com.ralbenex.commonbase.base.frg.BaseVBFragment

/**
 * 用户中心（个人中心）
 */
class UserCenterFragment :
    com.ralbenex.commonbase.base.frg.BaseVBFragment<BgasActivityUseRcenterBinding>() {

    /**
     * activityViewModels returns the host activity's AccountViewModel, so this fragment shares its
     * state with that activity and any other fragment using it there.
     */
    private val viewModel by activityViewModels<AccountViewModel>()

    /**
     * Binding happens here rather than at view creation.
     */
    override fun onFirstResume() {

        // requireActivity() throws IllegalStateException if the fragment is not attached to an
        // activity.
        UserInfoViewController(
            requireActivity(),
            viewModel
        ).bindUserInfoView(object : UserCenterViews {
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

            override fun getLoginPagerEntrance(): ConstraintLayout {
                return binding.bgasClLogin
            }

            override fun getMemPagerEntrance(): View {
                return binding.bgasVUserBg
            }

        })

        binding.bgasSetting.setOnClickListener {
            // The intent is built from the host activity and launched through it.
            val intent = Intent(requireActivity(), SettingActivity::class.java)
            requireActivity().startActivity(intent)
        }
    }

}
