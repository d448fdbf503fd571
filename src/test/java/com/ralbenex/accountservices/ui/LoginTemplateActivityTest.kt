/*
 * Opens LoginTemplateActivity from the intent that startLoginActivity fires, with
 * LocalAccountServer started and the session cleared before each test. It drives the screens by
 * clicking views by id and typing into the shown EditTexts of the top container, taken in view
 * order. SMS codes are read back from the server, and background work is awaited by idling the
 * main looper in a polling loop. A finished sign-in shows as the page finishing with result code
 * 888 and a stored token.
 */
package com.ralbenex.accountservices.ui

import account.datameter.AccountSessionManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.startLoginActivity
import com.ralbenex.accountservices.ui.fragment.PasswordLoginFragment
import com.ralbenex.accountservices.ui.fragment.VerificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.LocalAccountServer

/**
 * The login page against the server replacement (register, code login, switching to
 * password login and back, forgot password, password login) and the sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTemplateActivityTest {

    /**
     * An 11-digit "135" number from 13510000000 to 13599999998, drawn anew for each test instance.
     */
    private val phone = "135" + (10_000_000 + (Math.random() * 89_999_999).toInt())

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        // startLoginActivity is expected to start the class configured here, which openLogin
        // relies on.
        AccountConfig.instance.loginPageConfig.loginActivity = LoginTemplateActivity::class.java
        AccountSessionManager.clearMeterData()
    }

    @After
    fun tearDown() {
        AccountConfig.instance.loginConfig.oneKeyLogin = false // the config outlives the test
    }

    /**
     * Polls the condition every 20 ms while idling the main looper and fails after 10 seconds. The
     * failure message carries the current token and the latest toast, which show whether the
     * server answered with an error.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what: token=${AccountSessionManager.getToken()} toast=${ShadowToast.getTextOfLatestToast()}", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Opens the login page the way the library does (Login's intent from the caller). */
    private fun openLogin(): ActivityController<LoginTemplateActivity> {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The intent is taken from the launching activity instead of being run, then handed to a
        // new controller, so the page gets the same extras as a real launch.
        home.startLoginActivity()
        val intent: Intent = shadowOf(home).nextStartedActivity
        val controller = Robolectric.buildActivity(LoginTemplateActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        return controller
    }

    /**
     * Depth-first walk that collects shown EditTexts in child order. Callers index the result, so
     * [0] is the first shown field, and fields hidden on the current step are skipped.
     */
    private fun edits(v: View, out: MutableList<EditText> = ArrayList()): List<EditText> {
        if (v is EditText && v.isShown) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) edits(v.getChildAt(i), out)
        return out
    }

    /**
     * Each click idles the looper once, so fragment switches are done before the next view lookup.
     */
    private fun LoginTemplateActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
        Thread.sleep(350) // the screens drop taps within 300 ms of each other
    }

    @Test
    fun registerThenResetThePasswordAndLogInWithIt() {
        // register: code, then password; the unticked agreement stops it with the agreement prompt
        var page = openLogin().get()
        page.click(R.id.bgas_tv_register)
        edits(page.findViewById(R.id.bgas_fl_top_part_container))[0].setText(phone)
        // The code is sent asynchronously, hence the wait until the server has one for this phone.
        page.click(R.id.bgas_tv_get_code_register)
        await("register code") { LocalAccountServer.lastSmsCode(phone) != null }
        // The fields are collected again after the send, so the list matches the views shown at
        // this step: index 1 takes the code and index 2 the password.
        val fields = edits(page.findViewById(R.id.bgas_fl_top_part_container))
        fields[1].setText(LocalAccountServer.lastSmsCode(phone))
        fields[2].setText("secret7")
        page.click(R.id.bgas_btn_register)
        val prompt = page.supportFragmentManager.findFragmentByTag("agreement") as DialogFragment
        assertNotNull(prompt.view?.findViewById<View>(R.id.bgas_tv_agreement_tip_content))
        prompt.requireView().findViewById<View>(R.id.bgas_tv_confirm).performClick()
        await("registration") { page.isFinishing }
        // 888 is the result code every test here expects from a successful sign-in.
        assertEquals(888, shadowOf(page).resultCode)

        // forgot password: from password login, reset with a new code, then log in with the new password
        AccountSessionManager.clearMeterData()
        // A second login page is opened for the reset flow; it starts signed out because the
        // session was just cleared.
        page = openLogin().get()
        page.click(R.id.bgas_tv_login_password)
        page.click(R.id.bgas_tv_forget_pd)
        edits(page.findViewById(R.id.bgas_fl_top_part_container))[0].setText(phone)
        page.click(R.id.bgas_tv_pd_next)
        page.click(R.id.bgas_tv_get_code)
        await("reset code") { LocalAccountServer.lastSmsCode(phone) != null }
        val reset = edits(page.findViewById(R.id.bgas_fl_top_part_container))
        reset[0].setText(LocalAccountServer.lastSmsCode(phone))
        reset[1].setText("secret8")
        page.click(R.id.bgas_tv_pd_confirm)
        // A successful reset returns the top container to PasswordLoginFragment, and only then are
        // the login fields filled.
        await("back on password login") { top(page) is PasswordLoginFragment }
        val pw = edits(page.findViewById(R.id.bgas_fl_top_part_container))
        pw[0].setText(phone)
        pw[1].setText("secret8")
        page.findViewById<View>(R.id.bgas_tv_agreement).performClick() // tick the agreement
        page.click(R.id.bgas_tv_login)
        await("password login") { page.isFinishing }
        assertEquals(888, shadowOf(page).resultCode)
        assertNotNull(AccountSessionManager.getToken())
    }

    /**
     * Returns the fragment shown in the top container, which tells code login from password login.
     */
    private fun top(page: LoginTemplateActivity) = page.supportFragmentManager.findFragmentById(R.id.bgas_fl_top_part_container)

    @Test
    fun switchToPasswordLoginAndBackThenLogInWithACodeOnly() {
        val page = openLogin().get()
        page.click(R.id.bgas_tv_login_password)
        assertTrue(top(page) is PasswordLoginFragment)
        page.click(R.id.bgas_tv_login_verification_code)
        assertTrue(top(page) is VerificationFragment)
        edits(page.findViewById(R.id.bgas_fl_top_part_container))[0].setText(phone)
        page.click(R.id.bgas_tv_get_code)
        await("login code") { LocalAccountServer.lastSmsCode(phone) != null }
        val code = edits(page.findViewById(R.id.bgas_fl_top_part_container))[1]
        code.setText("x" + LocalAccountServer.lastSmsCode(phone)) // a wrong code: the server's reply shows, the loading ends
        page.findViewById<View>(R.id.bgas_tv_agreement).performClick() // tick the agreement
        page.click(R.id.bgas_btn_login)
        // Both the server's toast and the closed loading dialog are required, so the retry starts
        // with the page idle.
        await("the error reply") { ShadowToast.getTextOfLatestToast() == "wrong verification code" && !page.loadDialog.isShowing }
        code.setText(LocalAccountServer.lastSmsCode(phone))
        page.click(R.id.bgas_btn_login)
        await("code login") { page.isFinishing }
        assertEquals(888, shadowOf(page).resultCode)
        assertNotNull(AccountSessionManager.getToken())
    }

    @Test
    fun oneKeyAndWeChatLoginEndNotAvailableOnTheLoginPage() {
        AccountConfig.instance.loginConfig.oneKeyLogin = true
        AccountConfig.instance.setAuthSecret("local")
        // one-key login opens with the page; the carrier SDK answers that it is not available here
        val page = openLogin().get()
        ShadowLooper.idleMainLooper()
        assertFalse(page.isFinishing)

        page.findViewById<View>(R.id.bgas_tv_agreement).performClick() // tick the agreement
        // Clicks the first row of the login list after ticking the agreement, and confirms its
        // dialog. The outside app is absent here, which ends in a "not installed" toast.
        page.findViewById<ViewGroup>(R.id.bgas_listView).getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bgas_tv_confirm).performClick() // go to WeChat
        await("WeChat answer") { ShadowToast.getTextOfLatestToast()?.contains("not installed") == true }
        assertFalse(page.isFinishing)
        // The page stays on code login with no token, so neither entry signed the user in.
        assertTrue(top(page) is VerificationFragment)
        assertNull(AccountSessionManager.getToken())
    }
}
