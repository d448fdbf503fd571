/*
 * Shows five pages (pictures, video, contacts, music, apps) in a pager that only the icon row at
 * the top can switch, and offers a transfer button that checks runtime permissions before it opens
 * TransActivity at the current page. On API 33 (TIRAMISU) and later, the permission lists are
 * swapped for ones that use the media-read permissions. onCreateView builds and wires the view
 * once. onResume rewires it whenever MainActivity.resumeflag is set. judgmentAuthority uses
 * firstflag and again to decide between asking through EasyPermissions and calling
 * MainActivity.toSelfSetting.
 */
package com.soldadex.pclone.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.soldadex.pclone.R
import com.soldadex.pclone.activity.MainActivity
import com.soldadex.pclone.activity.TransActivity
import com.soldadex.pclone.dialog.PermissionApplicationDialog
import com.soldadex.pclone.view.CostomViewPager
import java.util.ArrayList
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import pub.devrel.easypermissions.EasyPermissions

class TransferPageCopyBackup : BaseFragment(), View.OnClickListener {

    /**
     * Request code passed to EasyPermissions.requestPermissions in judgmentAuthority.
     */
    val LOCATION = 101

    private var ivPic: AppCompatImageView? = null
    private var ivVideo: AppCompatImageView? = null
    private var ivCon: AppCompatImageView? = null
    private var ivMusic: AppCompatImageView? = null
    private var ivApp: AppCompatImageView? = null
    private var tvTrans: AppCompatTextView? = null
    private var vpMain: CostomViewPager? = null

    /**
     * Permission list for releases before API 33; initView and the transfer click replace it with
     * perms33 on API 33 and later.
     */
    private var perms = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.ACCESS_WIFI_STATE
        ,Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS
    )

    private val perms33 = arrayOf(Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)

    private var v: View? = null

    /**
     * Once set, nothing clears it, so every later call to judgmentAuthority goes to
     * MainActivity.toSelfSetting instead of requesting again.
     */
    var again=false
    /**
     * Set after the first request, so later calls can check the rationale flags of the permissions
     * still missing.
     */
    var firstflag=false

    /**
     * Returns true only when every permission in perms is already granted. Otherwise it either
     * requests the permissions or calls MainActivity.toSelfSetting, and returns false in both
     * cases. A grant therefore arrives only after this call has returned, and the caller must act
     * on true alone.
     */
    fun judgmentAuthority(perms: Array<String>): Boolean {

        if (isAuthorize(requireActivity(), perms)) {
            return true
        } else {
            // Only reached after an earlier request has been made. Permissions already held are
            // skipped, and a missing one without a rationale marks the request as denied for good.
            if (firstflag) {
                for (i in perms.indices) {
                    if (EasyPermissions.hasPermissions(requireActivity(), perms[i])) {
                        continue
                    }
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            perms[i]
                        )
                    ) {
                        again = true
                        break
                    }
                }
            }
            if (again) {
                // Android reports no rationale for a permission that was already requested and
                // then blocked, so a new request would show nothing.
                MainActivity.toSelfSetting(context)
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    resources.getString(R.string.message),
                    LOCATION,
                    *perms
                )
                // Must follow the first request so the rationale check above runs only once an
                // earlier denial is possible.
                firstflag=true
            }
        }
        return false
    }

    /**
     * Runs once from onCreateView. It wires every icon and the transfer text to onClick, marks the
     * picture tab as selected, and always attaches a new adapter.
     */
    private fun initView(view: View) {
        ivPic = view.findViewById(R.id.iv_pic)
        ivVideo = view.findViewById(R.id.iv_video)
        ivCon = view.findViewById(R.id.iv_con)
        ivMusic = view.findViewById(R.id.iv_music)
        ivApp = view.findViewById(R.id.iv_app)
        tvTrans = view.findViewById(R.id.tv_trans)
        vpMain = view.findViewById(R.id.vp_main)

        ivPic!!.setOnClickListener(this)
        ivVideo!!.setOnClickListener(this)
        ivCon!!.setOnClickListener(this)
        ivMusic!!.setOnClickListener(this)
        ivApp!!.setOnClickListener(this)
        tvTrans!!.setOnClickListener(this)
        vpMain!!.setNoScroll(true)
        ivPic!!.isSelected = true
        vpMain!!.offscreenPageLimit = 0
        vpMain!!.adapter = MyAdapter(childFragmentManager)
        // Replaces both this fragment's list and the shared companion field photoperms, so any
        // other code that reads photoperms also gets the API 33 list.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            perms=perms33
            photoperms= photoperms33
        }
    }

    /**
     * Rewires the same views after a resume. It clears the picture icon's selection, and it
     * attaches a fresh adapter only when every photo permission is held; otherwise the adapter set
     * in initView stays in place.
     */
    private fun initViewResume(view: View) {
        ivPic = view.findViewById(R.id.iv_pic)
        ivVideo = view.findViewById(R.id.iv_video)
        ivCon = view.findViewById(R.id.iv_con)
        ivMusic = view.findViewById(R.id.iv_music)
        ivApp = view.findViewById(R.id.iv_app)
        tvTrans = view.findViewById(R.id.tv_trans)
        vpMain = view.findViewById(R.id.vp_main)

        ivPic!!.setOnClickListener(this)
        ivVideo!!.setOnClickListener(this)
        ivCon!!.setOnClickListener(this)
        ivMusic!!.setOnClickListener(this)
        ivApp!!.setOnClickListener(this)
        tvTrans!!.setOnClickListener(this)
        vpMain!!.setNoScroll(true)
        ivPic!!.isSelected = false
        vpMain!!.offscreenPageLimit = 0

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            photoperms= photoperms33
        }

        if (isAuthorize(requireActivity(), photoperms)) {
            vpMain!!.adapter = MyAdapter(childFragmentManager)
        }
    }

    /**
     * Each icon selects itself, clears the other four, and jumps the pager without animation to an
     * index that matches the order in MyAdapter. For example, iv_music goes to index 3, which is
     * DataMusicPage.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_pic -> {
                ivPic!!.isSelected = true
                ivVideo!!.isSelected = false
                ivCon!!.isSelected = false
                ivMusic!!.isSelected = false
                ivApp!!.isSelected = false

                vpMain!!.setCurrentItem(0, false)
            }

            R.id.iv_video -> {
                ivPic!!.isSelected = false
                ivVideo!!.isSelected = true
                ivCon!!.isSelected = false
                ivMusic!!.isSelected = false
                ivApp!!.isSelected = false

                vpMain!!.setCurrentItem(1, false)
            }

            R.id.iv_con -> {
                ivPic!!.isSelected = false
                ivVideo!!.isSelected = false
                ivCon!!.isSelected = true
                ivMusic!!.isSelected = false
                ivApp!!.isSelected = false

                vpMain!!.setCurrentItem(2, false)
            }

            R.id.iv_music -> {
                ivPic!!.isSelected = false
                ivVideo!!.isSelected = false
                ivCon!!.isSelected = false
                ivMusic!!.isSelected = true
                ivApp!!.isSelected = false

                vpMain!!.setCurrentItem(3, false)
            }

            R.id.iv_app -> {
                ivPic!!.isSelected = false
                ivVideo!!.isSelected = false
                ivCon!!.isSelected = false
                ivMusic!!.isSelected = false
                ivApp!!.isSelected = true

                vpMain!!.setCurrentItem(4, false)
            }

            R.id.tv_trans ->{
                // Checked again here because the transfer button can be pressed before initView's
                // swap matters, and the list must match the running release.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                    perms=perms33
                }
                // If any permission is missing, a dialog is shown first. Confirming it starts
                // TransActivity only if judgmentAuthority finds everything already granted, so
                // after a fresh grant the user has to press the button again.
                if(!isAuthorize(requireActivity(), perms)){
                    PermissionApplicationDialog(
                        requireActivity(), requireActivity(),
                        getString(R.string.permission_application_exist)
                    )
                        .setSelectListener(object : PermissionApplicationDialog.SelectListener {
                            override fun sure() {
                                if (judgmentAuthority(perms)) {
                                    // The "pos" extra carries the index of the page currently
                                    // shown, from 0 to 4.
                                    startActivity(Intent(activity,TransActivity::class.java).putExtra("pos",vpMain!!.currentItem))
                                }
                            }

                            override fun canncel() {
                            }

                        })
                    // Stops here so TransActivity is never started while any permission is
                    // missing.
                    return
                }
                startActivity(Intent(activity,TransActivity::class.java).putExtra("pos",vpMain!!.currentItem))

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept in v so onResume can rewire it without inflating again.
        v = inflater.inflate(R.layout.trans_page, container, false)
        initView(v!!)
        return v
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE && grantResults.size > 0) {
            val result = grantResults[0]
        }
    }

    /**
     * Holds the five page fragments in a fixed order, and the indices used in onClick depend on
     * that order. getItem returns the stored instance instead of creating a new one.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        var fragments: MutableList<BaseFragment> = ArrayList()

        init {
            fragments.add(DataPicPage())
            fragments.add(DataVideoPage())
            fragments.add(DataConPage())
            fragments.add(DataMusicPage())
            fragments.add(DataAppPage())
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position] as Fragment
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResumexxxxxx: " + MainActivity.resumeflag)
        // resumeflag is a shared flag on MainActivity. It is reset right after use, so each time
        // it is set the rewiring runs once. v is non-null here because onCreateView runs before
        // onResume.
        if (MainActivity.resumeflag) {
            initViewResume(v!!)
            MainActivity.resumeflag = false
        }
    }

    companion object{
        private const val REQUEST_CODE = 1001

        /**
         * Exposed as plain static fields so Java callers can read or replace the lists directly.
         */
        @JvmField
        var photoperms=arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE
            ,Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.ACCESS_WIFI_STATE)
        @JvmField
        var photoperms33=arrayOf(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,Manifest.permission.READ_MEDIA_VIDEO,Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.ACCESS_WIFI_STATE)
        @JvmField
        var contactperms=arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

        @JvmStatic
        fun getPhotoperms(): Array<String> {
            // Chooses the list by release at the moment of the call and does not change
            // photoperms, unlike initView.
            return if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){ photoperms33 }else photoperms
        }

        @JvmStatic
        fun isAuthorize(context: Context, pers:Array<String> ):Boolean{
            return EasyPermissions.hasPermissions(context, *pers)
        }
    }
}
