/*
 * Builds the user-center page: it inflates the layout, caches its views and wires click handling,
 * then hands itself to UserInfoViewController, which reads the views back through the
 * UserCenterViews getters. Clicks are dispatched by view id to the app market, a web page for the
 * record number, the protocol screens, the feedback screen or the permission screen. inter() must
 * run before the controller binds, because the getters return the cached fields and most of them
 * force-unwrap.
 */
package com.soldadex.pclone.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralbenex.accountservices.MarketOpener
import com.ralbenex.accountservices.logic.startPermissionActivity
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserCenterViews
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.base.core.ProtocolActivity
import com.soldadex.pclone.R
import com.soldadex.pclone.activity.WebLoadActivity
import com.soldadex.pclone.activity.YijianActivity
import com.soldadex.pclone.net.Net
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MePage : BaseFragment(), View.OnClickListener, UserCenterViews{


    private var userAgreementLayout: LinearLayout? = null
    private var privacyPolicyLayout: LinearLayout? = null
    private var feedbackLayout: LinearLayout? = null
    private var login: LinearLayout? = null
    private var username:TextView?=null
    private var usericon:ImageView?=null
    private var viptip:TextView?=null
    private var userId:TextView?=null
    private var systemPermission: LinearLayout? = null
    private var vipbt:ImageView?=null
    private var bannertip:LinearLayout? = null
    private var vipexpiredate:TextView?=null
    private var commentBt:LinearLayout?=null
    private var privacyAgreementLayout:LinearLayout? = null
    private var llRecordNumber:LinearLayout? = null



    /**
     * Looks up the views by id and registers this fragment as the click listener on six rows;
     * login, the VIP button and the text and image views are only cached.
     */
    private fun inter(view:View){
        userAgreementLayout = view.findViewById(R.id.yonghuxieyi)
        privacyPolicyLayout = view.findViewById(R.id.yinsizhengce)
        login=view.findViewById(R.id.login)
        this.username=view.findViewById(R.id.user_name)
        this.usericon=view.findViewById(R.id.user_icon)
        this.viptip=view.findViewById(R.id.vip_tip)
        this.userId=view.findViewById(R.id.user_id)
        systemPermission = view.findViewById(R.id.system_permission)
        vipbt=view.findViewById(R.id.bt_vip)
        bannertip=view.findViewById(R.id.banner)
        this.vipexpiredate=view.findViewById(R.id.vip_expiredate)
        commentBt = view.findViewById(R.id.comment_bt)
        llRecordNumber = view.findViewById(R.id.ll_record_number)
        llRecordNumber?.setOnClickListener(this)
        commentBt?.setOnClickListener(this)
        feedbackLayout = view.findViewById(R.id.yijianfankui)
        userAgreementLayout?.setOnClickListener(this)
        systemPermission?.setOnClickListener(this)
        privacyPolicyLayout?.setOnClickListener(this)

        feedbackLayout?.setOnClickListener(this)

    }

    var TAG = "MePage"
    /**
     * Every id handled here is one registered in inter(); a click whose id has no branch does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.comment_bt -> {
                // The coroutine runs on the main dispatcher, so the market call runs on the UI
                // thread. requireActivity() is evaluated inside the coroutine and throws if the
                // fragment is detached by then.
                GlobalScope.launch(Dispatchers.Main) {
                    MarketOpener.openMarket(requireActivity())
                }

            }
            R.id.ll_record_number -> {
                WebLoadActivity.startActivity(
                    requireActivity(),
                    getString(R.string.record_number_tx),
                    Net.recordNumber,
                    false
                )
            }
            R.id.yonghuxieyi -> {
                ProtocolActivity.start(requireContext(),"userAgreement")
                Log.e(TAG, "onClick: 1")
            }
            R.id.yinsizhengce -> {
                ProtocolActivity.start(requireContext(),"privacy")
                Log.e(TAG, "onClick: 2")
            }
            R.id.yijianfankui -> {
                Log.e(TAG, "onClick: 3")
                startActivity(Intent(activity, YijianActivity::class.java))
            }

            R.id.system_permission -> {
                // Skipped when the fragment is not attached to an activity.
                activity?.let {
                    it.startPermissionActivity()
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {



        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        val view=inflater.inflate(R.layout.fragment_me_page, container, false)!!
        inter(view)

        // Uses the AccountViewModel scoped to the host activity, so other fragments of that
        // activity share the same instance.
        val viewModel by activityViewModels<AccountViewModel>()
        // Binding happens before the view is returned, so the fields that inter() just filled are
        // what the controller reads.
        UserInfoViewController(requireActivity(), viewModel).bindUserInfoView(this)


        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun isCustomMemberBtnClick(): Boolean {
        return false
    }

    /**
     * The banner row is given as the member-page entrance and the avatar as the login entrance;
     * either is null if its id is missing from the layout.
     */
    override fun getMemPagerEntrance(): View? = bannertip

    override fun getLoginPagerEntrance(): View? = usericon



    /**
     * The non-null getters force-unwrap, so they throw if called before inter() or if their id was
     * not found in the layout. Only the avatar and entrance getters can return null.
     */
    override fun getMemberContentView(): TextView = this.vipexpiredate!!

    override fun getMemBtnTextView(): TextView = this.viptip!!

    override fun getUserAvatarView(): ImageView? = this.usericon

    /**
     * This getter returns the same vip_tip view as getMemBtnTextView, so text the controller
     * writes through either getter lands in that one view.
     */
    override fun getMemberTitleView(): TextView = this.viptip!!

    override fun getUserNameView(): TextView = this.username!!
    override fun getUserIDView(): TextView = this.userId!!
}
