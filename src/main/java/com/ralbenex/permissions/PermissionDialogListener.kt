package com.ralbenex.permissions

/**
 * Receives the outcome of a permission request (PermissionResultDispatcher) and shows the
 * rationale before one (PermissionRequest); PermissionsDialog is the implementation.
 */
interface PermissionDialogListener {
    fun onPermissionGranted()

    /** directCallback: report the denial at once instead of offering to ask again. */
    fun onPermissionDenied(directCallback: Boolean)

    fun onNeverAskAgain()

    /** Shows the rationale; its positive button starts [request]. */
    fun showWithRequest(request: PermissionRequester2)

    /**
     * A no-op by default, so implementations with nothing to close need not override it.
     */
    fun dismissDefault() {}
}
