package com.ralbenex.permissions

/**
 * A request held back until the rationale dialog is confirmed: [requestPermissions] asks the
 * system for it, without showing the rationale again.
 */
class PermissionRequester2(private val request: PermissionRequest) {
    fun requestPermissions() {
        // If the activity is gone, nothing is requested and the listener is never called.
        val activity = request.activity.get() ?: return
        with(PermissionRequest) {
            activity.requestPermissionsInternal(
                false, *request.permissions, listener = request.listener, shouldShowTopHint = false
            )
        }
    }
}
