package callback

/** Answer of the account-deletion warning, given by the activity that shows it. */
interface UnregisterCallback {
    /**
     * onConfirm when the user accepts the warning, onCancel when they back out.
     */
    fun onConfirm()
    fun onCancel()
}
