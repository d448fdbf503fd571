package callback

/** Answer of the agreement prompt before a login. */
interface AgreementCallback {
    /**
     * onConfirm when the user accepts the agreement, onCancel when they decline.
     */
    fun onConfirm()
    fun onCancel()
}
