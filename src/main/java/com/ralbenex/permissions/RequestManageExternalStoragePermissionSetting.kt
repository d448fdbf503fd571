/*
 * Builds the intent for the system screen where the user grants this app all-files access,
 * addressed by a package URI made from the app's package name. The screen reports nothing back, so
 * parseResult returns Unit and callers re-check the permission themselves.
 */
package com.ralbenex.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
internal class RequestManageExternalStoragePermissionSetting : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(
        context: Context,
        input: Unit
    ): Intent {
        return Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).setData(
            Uri.fromParts(
                "package",
                context.packageName, null
            )
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
