/*
 * Shows a rate-the-app dialog 80% as wide as the screen, and it displays itself as soon as it is
 * constructed. The confirm button dismisses it, calls agree() on the registered SelectListener and
 * then opens the app market on the main thread. The later button dismisses it and calls refuse().
 * Because show() runs during construction, a listener set afterwards is first consulted only when
 * a button is clicked.
 */
package com.soldadex.pclone.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import com.ralbenex.accountservices.MarketOpener
import com.soldadex.pclone.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CommentDialog(
    context: Context, private val activity: Activity
) : Dialog(context) {


    init {
        init()
    }
    private fun init() {
        setContentView(R.layout.dialog_review_layout)
        setCancelable(true)
        // Width comes from the activity's default display, not from the dialog's context. On a
        // 1080-pixel-wide display the dialog is (1080 * 0.8).toInt() = 864 pixels wide, and its
        // height follows its content.
        val mWindow: Display = activity.windowManager.defaultDisplay
        val layoutParams = window!!.attributes
        layoutParams.width = (mWindow.width * 0.8).toInt()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = layoutParams
        // Replaces the window's default background with a transparent one, so only the layout's
        // own views are drawn.
        window!!.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<View>(R.id.btn_review1).setOnClickListener {
            dismiss()
            // With no listener set, confirming only dismisses the dialog and the market is never
            // opened.
            if (selectListener != null)  {
                selectListener!!.agree()

                Log.e("TAG", "init: =======点击确定包名为:${context.packageName}", )
                GlobalScope.launch(Dispatchers.Main) {
                    MarketOpener.openMarket(activity)
                }
            }
        }

        findViewById<View>(R.id.tv_later1).setOnClickListener {
            dismiss()
            if (selectListener != null)  {
                selectListener!!.refuse()
            }
        }

        show()

    }



    private fun toGrade(activity: Activity?, packageName: String, isHuaweiChannel: Boolean) {
        activity?.let {
            val uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                if (isHuaweiChannel) {
                    goToMarket.setPackage("com.huawei.appmarket")
                }
                activity.startActivity(goToMarket)
            } catch (e: Exception) {
                activity.startActivity(goToMarket)
            }
        }
    }

    /**
     * Stays null until setSelectListener is called; while null, both buttons only dismiss.
     */
    private var selectListener: SelectListener? = null

    fun setSelectListener(selectListener: SelectListener?) {
        this.selectListener = selectListener
    }

    interface SelectListener {
        fun agree()
        fun refuse()
    }
}
