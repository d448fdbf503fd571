/*
 * Checks that the user center shows a new user as not a member, with a name made from the phone's
 * last four digits, then changes the bound phone through settings and binds another through
 * BindPhoneActivity, each checked on the server with fetchBindModel. enterPhoneAndCode fills the
 * first two EditText views found under a container, requests an SMS code, reads it back from
 * LocalAccountServer and submits; tap spaces clicks beyond the screens' 300 ms guard and idles
 * after each.
 */
package com.ralbenex.accountservices.ui.usercenter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.account.AccountManager
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.mem.idleUntil
import com.ralbenex.accountservices.ui.mem.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalAccountServer

/** The user center shows the user and "not a member"; the phone is changed and bound. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {

    /**
     * "136" plus an eight-digit number from 10,000,000 to 99,999,998, so a new phone never equals
     * signIn's, which starts with 139.
     */
    private fun newPhone() = "136" + (10_000_000 + (Math.random() * 89_999_999).toInt())

    /**
     * Reads the bound number from the server, not the screen, so the assertion checks what was
     * stored.
     */
    private fun boundMobile() = runBlocking { AccountManager.getInstance().fetchBindModel()!!.data!!.mobile }

    /** Types the number, asks for the code, types the code the phone received and submits. */
    private fun enterPhoneAndCode(page: Activity, root: View, phone: String) {
        val edits = ArrayList<EditText>()
        // Walks the tree depth-first, so edits[0] is the first field in layout order (the phone)
        // and edits[1] the code field.
        fun collect(v: View) { if (v is EditText) edits.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(root)
        edits[0].setText(phone)
        // Requesting the code makes the server record one for this phone, which the next line
        // waits for.
        tap(root.findViewById(R.id.bgas_tv_number))
        idleUntil { LocalAccountServer.lastSmsCode(phone) != null }
        edits[1].setText(LocalAccountServer.lastSmsCode(phone))
        tap(root.findViewById(R.id.bgas_tv_bind))
        // The screen finishes after a successful bind, so finishing marks the end of the flow.
        idleUntil { page.isFinishing }
    }

    private fun tap(view: View) {
        Thread.sleep(350) // the screens drop taps within 300 ms of each other
        view.performClick()
        // A done check that is always true idles the main looper once and returns.
        idleUntil { true }
    }

    @Test
    fun showsTheUserNotAMemberThenChangesAndBindsThePhone() {
        val phone = runBlocking { signIn() }
        val center = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()
        val level = center.findViewById<TextView>(R.id.bgas_tv_user_mem_level)
        // The level text is filled asynchronously; empty means not loaded yet.
        idleUntil { level.text.isNotEmpty() }
        assertEquals("Not a member", level.text.toString())
        // For a phone 13954999999 the expected name is "user9999".
        assertEquals("user" + phone.takeLast(4), center.findViewById<TextView>(R.id.bgas_tv_user_name).text.toString())

        // settings (the gear) shows the bound phone; its row changes it (UpdatePhoneFragment)
        center.findViewById<View>(R.id.bgas_setting).performClick()
        // The gear starts SettingActivity; the test builds it from that started intent.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(center).nextStartedActivity).setup().get()
        val mobile = settings.findViewById<TextView>(R.id.bgas_tv_mobile)
        idleUntil { mobile.text.toString() == phone }
        assertEquals(phone, mobile.text.toString())
        // The row shows the update-phone form inside bgas_fl_container, which is passed on as the
        // root below.
        tap(settings.findViewById(R.id.bgas_ll_update_phone))
        val changed = newPhone()
        enterPhoneAndCode(settings, settings.findViewById(R.id.bgas_fl_container), changed)
        assertEquals(changed, boundMobile())

        // binding a number (BindPhoneActivity, bind only)
        val bound = newPhone()
        // isBindAndLogin false asks for binding only.
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java,
            Intent().putExtra("isBindAndLogin", false)).setup().get()
        enterPhoneAndCode(bind, bind.findViewById(R.id.bgas_fl_container), bound)
        // A successful bind finishes the page with result code 890.
        assertEquals(890, shadowOf(bind).resultCode)
        assertEquals(bound, boundMobile())
    }
}
