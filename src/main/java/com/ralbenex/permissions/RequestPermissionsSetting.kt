/*
 * Opens the system details page for this app through a package URI. The page returns nothing
 * useful, so parseResult yields Unit and callers re-check grants afterwards.
 */
package com.ralbenex.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

internal class RequestPermissionsSetting : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(
        context: Context,
        input: Unit
    ): Intent {
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
            Uri.fromParts(
                "package",
                context.packageName, null
            )
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
