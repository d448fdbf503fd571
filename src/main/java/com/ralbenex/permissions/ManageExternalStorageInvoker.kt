/*
 * Marks a request as pending, then asks the activity for manage-external-storage access, passing
 * the rationale flag and a no-op Boolean result callback.
 */
package com.ralbenex.permissions

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState

internal class ManageExternalStorageInvoker(
    private val requestedState: MutableState<Boolean>,
    private val activity: ComponentActivity,
    private val shouldShowRationale: Boolean
) : () -> Unit {
    override fun invoke() {
        requestedState.value = true
        with(PermissionRequest) {
            activity.requestManageExternalStorage(
                shouldShowRationale
            ) { _: Boolean -> }
        }
    }
}
