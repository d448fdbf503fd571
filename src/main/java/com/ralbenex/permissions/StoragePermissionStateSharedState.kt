package com.ralbenex.permissions

/**
 * No-op callback used for the shared storage permission state
 */
internal object StoragePermissionStateSharedState : () -> Unit {
    /**
     * Does nothing; used where a callback is required.
     */
    override fun invoke() {
    }
}
