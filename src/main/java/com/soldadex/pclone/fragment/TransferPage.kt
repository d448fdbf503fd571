/*
 * Shows five category pages (pictures, video, contacts, music, apps) in a pager driven by image
 * tabs, plus a transfer button that opens TransActivity at the current page once the needed
 * permissions are held. onCreateView inflates the layout and calls initView, which binds views,
 * installs the adapter and swaps in the Android 13 (API 33) permission lists. onResume calls
 * initViewResume only when MainActivity.resumeflag is set, then clears that flag. Permission
 * checks go through isAuthorize, and judgmentAuthority either requests the missing permissions or
 * sends the user to the app settings.
 */
package com.soldadex.pclone.fragment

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
import androidx.fragment.app.FragmentStatePagerAdapter

import com.soldadex.pclone.R
import com.soldadex.pclone.activity.MainActivity
import com.soldadex.pclone.activity.TransActivity
import com.soldadex.pclone.dialog.PermissionApplicationDialog
import com.soldadex.pclone.view.CostomViewPager

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import pub.devrel.easypermissions.EasyPermissions

class TransferPage : BaseFragment(), View.OnClickListener {
    /**
     * Permissions required before a transfer; replaced by perms33 on API 33 and above, both in
     * initView and again when the transfer button is tapped.
     */
    private var perms = arrayOf<String>(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_PHONE_STATE",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.READ_CONTACTS",
        "android.permission.WRITE_CONTACTS"
    )
    /**
     * Drops the storage permissions and adds the three READ_MEDIA permissions, which replace them
     * from API 33.
     */
    private val perms33 = arrayOf<String>(
        "android.permission.READ_PHONE_STATE",
        "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.READ_CONTACTS",
        "android.permission.WRITE_CONTACTS",
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_AUDIO",
        "android.permission.READ_MEDIA_VIDEO"
    )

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
    /**
     * Page indices 0 to 4 follow the tab order in onClick and the adapter's list order, and the
     * current index is sent to TransActivity as "pos".
     */
    private var vpMain: CostomViewPager? = null

    /**
     * Root view kept for onResume, which dereferences it with !!, so onCreateView must have run
     * first.
     */
    private var v: View? = null

    /**
     * Once set, judgmentAuthority goes straight to the app settings; the code shown never sets it
     * back to false.
     */
    var again: Boolean = false

    /**
     * Marks that a request has been made, because shouldShowRequestPermissionRationale also
     * returns false before the first request and so only means "don't ask again" after one.
     */
    var firstflag: Boolean = false

    private fun initView(view: View) {

        ivPic = view.findViewById<AppCompatImageView>(R.id.iv_pic)
        ivVideo = view.findViewById<AppCompatImageView>(R.id.iv_video)
        ivCon = view.findViewById<AppCompatImageView>(R.id.iv_con)
        ivMusic = view.findViewById<AppCompatImageView>(R.id.iv_music)
        ivApp = view.findViewById<AppCompatImageView>(R.id.iv_app)
        tvTrans = view.findViewById<AppCompatTextView>(R.id.tv_trans)
        vpMain = view.findViewById<CostomViewPager>(R.id.vp_main)

        ivPic!!.setOnClickListener(this)
        ivVideo!!.setOnClickListener(this)
        ivCon!!.setOnClickListener(this)
        ivMusic!!.setOnClickListener(this)
        ivApp!!.setOnClickListener(this)
        tvTrans!!.setOnClickListener(this)

        vpMain!!.setNoScroll(true)

        ivPic!!.setSelected(true)
        vpMain!!.setOffscreenPageLimit(1)
        vpMain!!.setAdapter(MyAdapter(childFragmentManager))

        // This writes to the companion's shared photoperms, so any other code reading it sees the
        // API 33 list after this runs.
        if (Build.VERSION.SDK_INT >= 33) {
            perms = perms33
            photoperms = photoperms33
        }
    }

    /**
     * Repeats initView's binding, but marks no tab as selected, leaves perms unchanged and
     * installs a new adapter only if the photo permissions are held.
     */
    private fun initViewResume(view: View) {

        ivPic = view.findViewById<AppCompatImageView>(R.id.iv_pic)
        ivVideo = view.findViewById<AppCompatImageView>(R.id.iv_video)
        ivCon = view.findViewById<AppCompatImageView>(R.id.iv_con)
        ivMusic = view.findViewById<AppCompatImageView>(R.id.iv_music)
        ivApp = view.findViewById<AppCompatImageView>(R.id.iv_app)
        tvTrans = view.findViewById<AppCompatTextView>(R.id.tv_trans)
        vpMain = view.findViewById<CostomViewPager>(R.id.vp_main)

        ivPic!!.setOnClickListener(this)
        ivVideo!!.setOnClickListener(this)
        ivCon!!.setOnClickListener(this)
        ivMusic!!.setOnClickListener(this)
        ivApp!!.setOnClickListener(this)
        tvTrans!!.setOnClickListener(this)

        vpMain!!.setNoScroll(true)

        ivPic!!.setSelected(false)
        vpMain!!.setOffscreenPageLimit(1)

        if (Build.VERSION.SDK_INT >= 33) {
            photoperms = photoperms33
        }

        // The pages are only rebuilt once the media permissions are granted
        if (isAuthorize(
                requireActivity(),
                photoperms
            )
        ) {
            // A new adapter creates fresh instances of all five page fragments.
            vpMain!!.setAdapter(MyAdapter(childFragmentManager))
        }
    }


    // Returns true when all permissions are held; otherwise requests them or opens the app settings
    fun judgmentAuthority(perms: Array<String>): Boolean {
        if (isAuthorize(
                requireActivity(),
                perms
            )
        ) {
            return true
        } else {
            if (firstflag) {
                // The scan stops at the first missing permission that has no rationale to show; a
                // single such permission is enough to switch to the settings route.
                for (s in perms) {
                    if (!EasyPermissions.hasPermissions(requireActivity(), s)) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                s
                            )
                        ) {
                            again = true
                            break
                        }
                    }
                }
            }

            if (again) {
                MainActivity.toSelfSetting(getContext())
            } else {
                // The request runs asynchronously, so this call returns false even if the user
                // then grants everything; the caller has to check again later.
                EasyPermissions.requestPermissions(
                    this,
                    resources.getString(R.string.message),
                    LOCATION,
                    *perms
                )
                firstflag = true
            }
        }
        return false
    }


    override fun onClick(v: View) {
        // Each tab marks itself selected, clears the other four and jumps to its page with no
        // scroll animation.
        when (v.id) {
            R.id.iv_pic -> {
                ivPic!!.setSelected(true)
                ivVideo!!.setSelected(false)
                ivCon!!.setSelected(false)
                ivMusic!!.setSelected(false)
                ivApp!!.setSelected(false)
                vpMain!!.setCurrentItem(0, false)
            }

            R.id.iv_video -> {
                ivPic!!.setSelected(false)
                ivVideo!!.setSelected(true)
                ivCon!!.setSelected(false)
                ivMusic!!.setSelected(false)
                ivApp!!.setSelected(false)
                vpMain!!.setCurrentItem(1, false)
            }

            R.id.iv_con -> {
                ivPic!!.setSelected(false)
                ivVideo!!.setSelected(false)
                ivCon!!.setSelected(true)
                ivMusic!!.setSelected(false)
                ivApp!!.setSelected(false)
                vpMain!!.setCurrentItem(2, false)
            }

            R.id.iv_music -> {
                ivPic!!.setSelected(false)
                ivVideo!!.setSelected(false)
                ivCon!!.setSelected(false)
                ivMusic!!.setSelected(true)
                ivApp!!.setSelected(false)
                vpMain!!.setCurrentItem(3, false)
            }

            R.id.iv_app -> {
                ivPic!!.setSelected(false)
                ivVideo!!.setSelected(false)
                ivCon!!.setSelected(false)
                ivMusic!!.setSelected(false)
                ivApp!!.setSelected(true)
                vpMain!!.setCurrentItem(4, false)
            }

            R.id.tv_trans -> {
                // The swap is repeated here so the check uses the API 33 list even if perms was
                // reassigned after initView.
                if (Build.VERSION.SDK_INT >= 33) {
                    perms = perms33
                }

                if (isAuthorize(
                        requireActivity(),
                        perms
                    )
                ) {
                    var intent = Intent(
                        activity,
                        TransActivity::class.java
                    )
                    // The selected page index tells TransActivity which category to open.
                    startActivity(intent.putExtra("pos", vpMain!!.getCurrentItem()))
                } else {
                    // sure() launches the transfer only if judgmentAuthority finds everything
                    // already granted; otherwise it requests permissions or opens settings, and
                    // the user must tap transfer again.
                    PermissionApplicationDialog(
                        requireActivity(),
                        requireActivity(),
                        getString(R.string.permission_application_exist)
                    ).setSelectListener(object : PermissionApplicationDialog.SelectListener {
                        override fun sure() {
                            if (judgmentAuthority(perms)) {
                                var intent = Intent(
                                    activity,
                                    TransActivity::class.java
                                )
                                startActivity(intent.putExtra("pos", vpMain!!.getCurrentItem()))
                            }
                        }

                        // Cancelling leaves the state unchanged.
                        override fun canncel() {
                        }

                    })
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.trans_page, container, false)
        v = view
        initView(view)
        return view
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code is compared with REQUEST_CODE (1001), not with the LOCATION code (101)
        // that judgmentAuthority uses when it requests permissions.
        if (requestCode == REQUEST_CODE && grantResults.size > 0) {
            val requestCode = grantResults[0]
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "onResumexxxxxx: " + MainActivity.resumeflag)
        // The flag is one-shot: it is cleared after a single rebuild, so later resumes leave the
        // views as they are until something sets it again.
        if (MainActivity.resumeflag) {
            initViewResume(v!!)
            MainActivity.resumeflag = false
        }
    }

    /**
     * Holds five fixed page instances whose order sets the pager indices that onClick uses.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        var fragments: MutableList<BaseFragment> = ArrayList()

        init {
            fragments.add(DataPicPage())
            fragments.add(DataVideoPage())
            fragments.add(DataConPage())
            fragments.add(DataMusicPage())
            fragments.add(DataAppPage())
            // Signals that the list is filled before the pager first asks for the count.
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Returns the stored instance and does not create a new one for each call.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    companion object {
        private val REQUEST_CODE = 1001

        /**
         * Mutable and exposed as a static field, so initView and initViewResume can overwrite it
         * with photoperms33.
         */
        @JvmField
        var photoperms = arrayOf<String>(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE"
        )

        /**
         * Swaps the two storage permissions for the three READ_MEDIA permissions, keeping the
         * phone and network ones.
         */
        @JvmField
        var photoperms33 = arrayOf<String>(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE"
        )

        @JvmField
        var contactperms = arrayOf<String>(
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS"
        )

        /**
         * Chooses the list by SDK level without changing photoperms, so it returns the right list
         * even if no swap has happened yet.
         */
        @JvmStatic
        fun getPhotoperms(): Array<String> {
            if (Build.VERSION.SDK_INT >= 33) {
                return photoperms33
            }
            return photoperms
        }

        @JvmStatic
        fun isAuthorize(context: Context?, pers: Array<String>?): Boolean {
            if (context != null && pers != null && pers.size != 0) {
                return EasyPermissions.hasPermissions(context, *pers)
            }
            return false
        }
    }
}
