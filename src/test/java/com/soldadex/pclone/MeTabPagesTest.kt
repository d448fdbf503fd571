/*
 * Signs in, launches the home screen, agrees to consent and opens the Me tab, then waits for the
 * user name and membership banner that the tab fills from the server. Only after that does it
 * click the tab's rows. The wait loop idles the main looper until both texts match or five seconds
 * pass, and the assertions after it report what was actually shown. The taps are spaced by sleeps
 * because the header ignores quick repeats.
 */
package com.soldadex.pclone

import android.widget.TextView
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.ui.PermissionActivity
import com.ralbenex.accountservices.ui.SettingActivity
import com.soldadex.pclone.activity.VipActivity
import com.ralbenex.accountservices.ui.mem.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** After consent and a login, the Me tab's user, membership line (it opens the app's member page) and its permission and settings rows. */
@RunWith(RobolectricTestRunner::class)
class MeTabPagesTest {

    @After
    fun close() = AppStart.closeAll()

    @Test
    fun signedInItShowsTheUserWhoIsNotAMemberAndOpensThePermissionAndSettingsPages() {
        // signIn returns the phone number, and its last four digits form the expected name: a
        // number ending in 1234 gives "user1234".
        val phone = runBlocking { signIn() }
        val activity = AppStart.launch()
        // The consent dialog shows on this first start; agreeing dismisses it before the tab is
        // selected.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agree).performClick()
        AppStart.selectTab(activity, R.id.ll_me)

        // the tab asks the server for the user and the membership state when it shows
        val name = activity.findViewById<TextView>(R.id.user_name)
        val banner = activity.findViewById<TextView>(R.id.vip_tip)
        // The string is looked up by name at run time; a missing name gives 0, and getString would
        // then throw.
        val notMember = activity.getString(activity.resources.getIdentifier(
            "account_services_mine_nv_show_m_btn_text", "string", activity.packageName))
        val end = System.currentTimeMillis() + 5000
        // Both texts must match to leave early; the deadline ends the loop otherwise, and the
        // assertions below report the values seen.
        while ((banner.text.toString() != notMember || name.text.toString() != "user" + phone.takeLast(4))
            && System.currentTimeMillis() < end) {
            AppStart.idle()
            Thread.sleep(20)
        }
        assertEquals(notMember, banner.text.toString())
        assertEquals("user" + phone.takeLast(4), name.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.user_id).text.startsWith("uid: "))
        assertFalse(Mem.isMember())

        activity.findViewById<android.view.View>(R.id.system_permission).performClick()
        // nextStartedActivity is consumed as it is read, so each check sees only the page the
        // click just before it opened.
        assertEquals(PermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        Thread.sleep(350) // the header drops taps within 300 ms of each other
        activity.findViewById<android.view.View>(R.id.user_icon).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        Thread.sleep(350)
        banner.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
