package com.belroro.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import config.AdsConfig

abstract class BaseSplashAdsFragment : Fragment(){
    val adsCallback: AdsUtils.AdsListener?
        get() = null
    lateinit var splashContainer: ViewGroup
    lateinit var logoArea: View
    lateinit var llLogoArea: View
    lateinit var closeText: TextView
    /**
     * Set to true in onStop and never reset in this class.
     */
    var stopped = false
    lateinit var adsConfig: AdsConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_splash_ads, container, false)

        // Any failure here, such as an unset adsConfig or a failed cast, is logged and the view is
        // still returned; fields not yet assigned remain uninitialized.
        try {
            logoArea = view.findViewById<View>(R.id.logo_area)
            val adsConfig = adsConfig
            if (adsConfig.logoConfig.isHideLogo) {
                val guideLine = view.findViewById<View>(R.id.guideLine)
                (guideLine as Guideline).setGuidelinePercent(1.0f)
                guideLine.visibility = View.GONE
                logoArea.visibility = View.GONE
            }
            (view.findViewById<View>(R.id.iv_app_icon) as ImageView).setImageResource(adsConfig.iconResId)
            (view.findViewById<View>(R.id.tv_app_name) as TextView).text = adsConfig.appName
            (view.findViewById<View>(R.id.tv_app_copyright) as TextView).text = adsConfig.copyright
            splashContainer = view.findViewById<View>(R.id.splash_container) as ViewGroup
            logoArea = view.findViewById<View>(R.id.logo_area)
            llLogoArea = view.findViewById<View>(R.id.ll_logo_area)
            closeText = view.findViewById<View>(R.id.closeText) as TextView
            closeText.setOnClickListener { v ->
                onCloseClicked(v)
            }
            // Called last, after every lateinit view is assigned, so the subclass can use them.
            onRootViewCreated(view)
        } catch (e: Exception) {
            AdsUtils.logAds("showOSAd onCreateView error: ${e.message ?: ""}")
            e.printStackTrace()
        }
        return view
    }

    abstract fun onRootViewCreated(rootLayout: View)


    fun onCloseClicked(view: View?) {
    }

    /** Removes this splash from its host, uncovering the screen below. */
    fun closeWindow() {
        if (isAdded) {
            // The isAdded check avoids parentFragmentManager, which throws when the fragment is
            // detached. commitAllowingStateLoss lets the removal go through even after the state
            // has been saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }
}
