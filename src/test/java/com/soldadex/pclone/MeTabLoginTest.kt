package com.soldadex.pclone

import android.widget.TextView
import account.datameter.AccountSessionManager
import app.account.AccountManager
import com.ralbenex.accountservices.logic.Mem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalAccountServer

@RunWith(RobolectricTestRunner::class)
class MeTabLoginTest {

    @After
    fun close() = AppStart.closeAll()

    @Test
    fun afterLoginItShowsTheUserWhoIsNotAMember() = runBlocking {
        AppStart.launcher()
        LocalAccountServer.start(RuntimeEnvironment.getApplication().filesDir)
        AccountSessionManager.clearMeterData()
        val phone = "13912345678"
        val manager = AccountManager.getInstance()
        assertTrue(manager.getThirdPartyToken(5, phone, "86").ifSuccess)
        assertTrue(manager.loginWithCredentials(phone, "secret1", LocalAccountServer.lastSmsCode(phone)!!, "86").ifSuccess)
        assertTrue(manager.loginByPhone(phone, "secret1", "86").ifSuccess)
        App.editor.putBoolean("flag", true).commit()

        val activity = AppStart.launch()
        AppStart.selectTab(activity, R.id.ll_me)

        // the page asks the server for the user's state in the background
        val name = activity.findViewById<TextView>(R.id.user_name)
        val end = System.currentTimeMillis() + 5000
        while (name.text.toString() != "user5678" && System.currentTimeMillis() < end) {
            AppStart.idle()
            Thread.sleep(20)
        }
        assertEquals("user5678", name.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.user_id).text.startsWith("uid: "))
        assertFalse(Mem.isMember())
    }
}
