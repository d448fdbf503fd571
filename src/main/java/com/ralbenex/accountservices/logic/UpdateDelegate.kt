/*
 * Checks the server for a newer app version on behalf of one activity, then takes the user through
 * download and install. checkUpdateAppSuspend fetches the reply for the configured app id. A
 * caller hands a non-null reply to showVersionNewDialog, which builds the dialog on the UI thread
 * and keeps it in updateDialog so that isShowVersionNewDialog can report whether it is on screen.
 * Confirming starts download, which collects the downloader's states in the activity's
 * lifecycleScope, so collection is cancelled when the activity is destroyed.
 */
package com.ralbenex.accountservices.logic

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.account.service.AppInfoChecker
import callback.UpdateBean
import com.blankj.utilcode.util.AppUtils
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog
import com.ralbenex.accountservices.logic.view.dialog.UpdateInstallDialog
import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import kotlinx.coroutines.launch

/**
 * The app's self-update for one activity: asks the server for the latest version, shows the
 * update dialog, downloads the package with ApkDownloader and offers to install it.
 */
class UpdateDelegate(private val activity: ComponentActivity) {

    private var updateDialog: UpdateDialog? = null

    fun isShowVersionNewDialog(): Boolean = updateDialog?.isShowing == true

    /**
     * The safe cast gives null when the checker returns anything other than a CheckAppInfoModel,
     * so callers get null instead of a ClassCastException.
     */
    suspend fun checkUpdateAppSuspend(): CheckAppInfoModel? =
        AppInfoChecker.checkAppInfo(AccountConfig.getInstance().getAppId()) as? CheckAppInfoModel

    fun showVersionNewDialog(result: CheckAppInfoModel) {
        // A reply without data shows no dialog at all.
        val info = result.data ?: return
        // Only the value 1 makes the update forced; any other value leaves it optional.
        val force = info.forceUpdate == 1
        activity.runOnUiThread {
            val dialog = UpdateDialog(activity)
            dialog.setUpdateBean(UpdateBean(info.updateDesc))
            dialog.setForceUpdateOnCancel(force) {}
            // The callback returns false and starts nothing when the URL is null or empty;
            // otherwise it starts the download and returns true.
            dialog.setConfirmCallback {
                val url = info.updateUrl
                if (url.isNullOrEmpty()) false else {
                    download(dialog, url, force)
                    true
                }
            }
            // Each call replaces the reference, so isShowVersionNewDialog looks only at the latest
            // dialog.
            updateDialog = dialog
            dialog.show()
        }
    }

    private fun download(dialog: UpdateDialog, url: String, force: Boolean) {
        activity.lifecycleScope.launch {
            // When downloadApk returns null nothing is collected, and the update dialog stays open
            // without progress.
            ApkDownloader().downloadApk(url)?.collect { state ->
                when (state) {
                    is ApkDownloader.DownloadState.Downloading -> dialog.updateProgress(state.progress)
                    is ApkDownloader.DownloadState.Finished -> {
                        // The progress dialog is closed first; the install dialog keeps the same
                        // force flag and installs the file at state.path when its action runs. A
                        // failure only dismisses the dialog, and any other state is ignored.
                        dialog.dismiss()
                        UpdateInstallDialog(activity).setForceUpdate(force)
                            .setInstallCallback { AppUtils.installApp(state.path) }
                            .show()
                    }
                    is ApkDownloader.DownloadState.Failed -> dialog.dismiss()
                    else -> {}
                }
            }
        }
    }
}
