package agreement

/** What an AgreementView asks its screen: the checkbox icons, link clicks and the ticked state. */
interface AgreementListener {
    /**
     * Resource ids of the checkbox icon for the unticked and ticked states.
     */
    fun getUncheckedIconRes(): Int
    fun getCheckedIconRes(): Int
    fun onUserAgreementClick()
    fun onPrivacyClick()
    fun onAgreedChanged(agreed: Boolean)
}
