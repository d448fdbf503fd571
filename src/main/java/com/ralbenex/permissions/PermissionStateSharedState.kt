package com.ralbenex.permissions

/**
 * No-op callback used for the shared permission state
 */
internal object PermissionStateSharedState : () -> Unit {
    /**
     * Does nothing; used where a callback is required.
     */
    override fun invoke() {
    }
}
