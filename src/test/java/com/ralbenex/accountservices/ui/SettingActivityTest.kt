/*
 * Signs in with the signIn helper, opens SettingActivity and clicks its rows by id. The agreement
 * and privacy rows must start ACTION_VIEW intents for the URLs in AccountConfig. Sign out must
 * finish the page and clear the token. Deregistering must pass through the
 * UnregisterWarningDialog, after which the account can no longer log in.
 */
package com.ralbenex.accountservices.ui

import account.datameter.AccountSessionManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.account.AccountManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.ui.mem.idleUntil
import com.ralbenex.accountservices.ui.mem.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings logs out, deregisters after the warning, and opens the agreement and privacy pages. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun open(): SettingActivity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun logsOutAndOpensTheAgreementAndPrivacyPages() {
        runBlocking { signIn() }
        val page = open()
        page.findViewById<View>(R.id.bgas_ll_user_agreement).performClick()
        // nextStartedActivity removes the intent it returns, so the second read sees only the
        // privacy page's intent.
        var opened = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(AccountConfig.getInstance().userAgreementUrl, opened.dataString)
        page.findViewById<View>(R.id.bgas_ll_privacy_policy).performClick()
        opened = shadowOf(page).nextStartedActivity
        assertEquals(AccountConfig.getInstance().privacyPolicyUrl, opened.dataString)

        page.findViewById<View>(R.id.bgas_tv_sign_out).performClick()
        idleUntil { page.isFinishing }
        assertNull(AccountSessionManager.getToken())
    }

    @Test
    fun deregistersAfterTheWarning() {
        // signIn returns the phone it signed in with, which is used at the end to try a login
        // after deregistering.
        val phone = runBlocking { signIn() }
        val page = open()
        page.findViewById<View>(R.id.bgas_ll_unregister).performClick()
        // Lets pending main-thread work run, so the warning dialog is in the fragment manager
        // before it is looked up by tag.
        idleUntil { true }
        val warning = page.supportFragmentManager.findFragmentByTag("UnregisterWarningDialog") as DialogFragment
        warning.requireView().findViewById<View>(R.id.bgas_tv_confirm).performClick()
        idleUntil { page.isFinishing }
        assertNull(AccountSessionManager.getToken())
        // the server no longer knows the account
        assertFalse(runBlocking { AccountManager.getInstance().loginByPhone(phone, "secret", "86") }.ifSuccess)
    }
}
