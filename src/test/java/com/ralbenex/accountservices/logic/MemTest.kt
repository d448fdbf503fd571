package com.ralbenex.accountservices.logic

import account.datameter.AccountSessionManager
import androidx.activity.ComponentActivity
import app.account.AccountManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.AppProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalAccountServer

/** Mem as the app's home screen calls it: a signed-in user without membership gets the non-member path. */
@RunWith(RobolectricTestRunner::class)
class MemTest {

    @Test
    fun signedInUserWithoutMembershipTakesTheNonMemberPath() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        AccountConfig.instance.setContext(app)
        AccountConfig.instance.setAppProfile(AppProfile(true, app, "pclone"))
        AccountSessionManager.clearMeterData()
        val manager = AccountManager.getInstance()
        val phone = "137" + (10_000_000 + (Math.random() * 89_999_999).toInt())
        assertTrue(manager.getThirdPartyToken(5, phone, "86").ifSuccess)
        assertTrue(manager.loginWithCredentials(phone, "secret9", LocalAccountServer.lastSmsCode(phone)!!, "86").ifSuccess)
        assertTrue(manager.loginByPhone(phone, "secret9", "86").ifSuccess)

        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Mem.initAccount(home)
        assertTrue(Login.getInstance().isLoggedIn())
        assertFalse(Mem.awaitMem(home))
        val calls = ArrayList<String>()
        Mem.launch(home, { calls.add("not member") }, { calls.add("member") })
        assertEquals(listOf("not member"), calls)
    }
}
