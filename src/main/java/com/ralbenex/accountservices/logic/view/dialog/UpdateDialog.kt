/*
 * Offers an app update in a bottom sheet and then shows its download progress. Callers configure
 * it through the setters before showing it, because onCreate reads the update content and the
 * force flag only once, when it builds the views. Tapping update consults the confirm callback,
 * and a true result swaps the buttons for the progress views, which updateProgress then advances.
 * Declining either exits the process, for a forced update, or runs the cancel callback and
 * dismisses.
 */
package com.ralbenex.accountservices.logic.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import callback.UpdateBean
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.databinding.BgasUpdateDialogBinding
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.system.exitProcess

/**
 * desc: 更新提示，下载更新
 */
class UpdateDialog(context: Context) : BottomSheetDialog(context) {
    private var binding: BgasUpdateDialogBinding? = null
    private var updateBean: UpdateBean? = null
    private var forceUpdate: Boolean = false
    private var cancelCallback: (() -> Unit)? = null
    /**
     * Returns whether the update actually started; only true switches the sheet into progress
     * mode.
     */
    private var confirmCallback: (() -> Boolean)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BgasUpdateDialogBinding.inflate(layoutInflater)
        val updateBinding = binding ?: return
        setContentView(updateBinding.root)
        // The behaviour belongs to the sheet container that wraps the content root, and expanding
        // it shows the whole sheet at once instead of a peek height.
        val bottomSheetBehavior = BottomSheetBehavior.from(updateBinding.root.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        updateBinding.bgasTvUpdateNow.setOnClickListener {
            this.confirmCallback?.let {
                if (it.invoke()) {
                    updateBinding.bgasLpiProgress.visibility = View.VISIBLE
                    updateBinding.bgasTvProgressTitle.visibility = View.VISIBLE
                    updateBinding.bgasTvProgress.visibility = View.VISIBLE
                    updateBinding.bgasTvUpdateNow.visibility = View.GONE
                    updateBinding.bgasTvNotUpdate.visibility = View.GONE
                }
            }
        }
        // The label reflects forceUpdate as set before onCreate; a later setForceUpdateOnCancel
        // call does not relabel the button.
        updateBinding.bgasTvNotUpdate.text =
            if (forceUpdate) {
                ContextCompat.getString(context, R.string.bgas_update_app_finish)
            } else {
                ContextCompat.getString(context, R.string.bgas_update_app_next)
            }
        updateBinding.bgasTvNotUpdate.setOnClickListener {
            if (forceUpdate) {
                // On a forced update, declining ends the process, so the cancel callback and
                // dismiss below never run.
                exitProcess(0)
            }
            this.cancelCallback?.invoke()
            dismiss()
        }
        updateBinding.bgasTvAppContent.movementMethod = ScrollingMovementMethod()
        updateBinding.bgasTvAppContent.text = this.updateBean?.getContent()
        val appIcon = AppUtils.getAppIcon()
        if (appIcon != null) {
            updateBinding.bgasIvLogo.setImageDrawable(appIcon)
        }
        // The progress views start hidden and appear only after a confirmed update.
        updateBinding.bgasLpiProgress.visibility = View.GONE
        updateBinding.bgasTvProgressTitle.visibility = View.GONE
        updateBinding.bgasTvProgress.visibility = View.GONE
    }

    fun setUpdateBean(updateBean: UpdateBean) {
        this.updateBean = updateBean
    }

    fun setForceUpdateOnCancel(ifForceUpdate: Boolean, onCancel: () -> Unit) {
        this.forceUpdate = ifForceUpdate
        this.cancelCallback = onCancel
        // A forced update cannot be dismissed by the back key or a tap outside the sheet.
        setCancelable(!ifForceUpdate)
    }

    fun setConfirmCallback(onConfirm: () -> Boolean) {
        this.confirmCallback = onConfirm
    }

    /**
     * 更新升级进度
     */
    fun updateProgress(progress: Int) {
        // Does nothing until onCreate has created the binding; for example, 42 sets the bar to 42
        // and the label to "42%".
        binding?.run {
            this.bgasLpiProgress.progress = progress
            bgasTvProgress.text = "${progress}%"
        }
    }
}
