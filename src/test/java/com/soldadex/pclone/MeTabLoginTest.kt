package com.soldadex.pclone

import android.widget.TextView
import app.account.AccountManager
import com.ralbenex.accountservices.logic.Mem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalAccountServer

@RunWith(RobolectricTestRunner::class)
class MeTabLoginTest {

    @Test
    fun afterLoginItShowsTheUserWhoIsNotAMember() = runBlocking {
        AppStart.launcher()
        LocalAccountServer.start(RuntimeEnvironment.getApplication().filesDir)
        val phone = "13912345678"
        val manager = AccountManager.getInstance()
        assertTrue(manager.getThirdPartyToken(5, phone, "86").ifSuccess)
        assertTrue(manager.loginWithCredentials(phone, "secret1", LocalAccountServer.lastSmsCode(phone)!!, "86").ifSuccess)
        App.editor.putBoolean("flag", true).commit()

        val activity = AppStart.launch()
        AppStart.selectTab(activity, R.id.ll_me)

        assertEquals("user5678", activity.findViewById<TextView>(R.id.user_name).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.user_id).text.startsWith("uid: "))
        assertFalse(Mem.isMember())
    }
}
