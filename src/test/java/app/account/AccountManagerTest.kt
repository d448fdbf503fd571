/*
 * Runs AccountManager's account calls against LocalAccountServer, which is restarted on the app's
 * files directory before each test with the session data cleared. Each test uses a new random
 * phone number and reads SMS codes by asking the server for the last code it sent. Results are
 * judged by ifSuccess, by the server's code and message, and by the token kept in
 * AccountSessionManager. The scene number picks the code's purpose as these tests use it: 5
 * register, 1 code login, 3 password reset, 4 phone change.
 */
package app.account

import account.datameter.AccountSessionManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalAccountServer

/** The account jobs through AccountManager (the façade the screens' view model calls). */
@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {

    private val manager = AccountManager.getInstance()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        AccountSessionManager.clearMeterData()
    }

    /**
     * Builds "139" plus a value from 10,000,000 to 99,999,998, so the result always has 11 digits.
     * For example, a random value of 0.5 gives 44,999,999 + 10,000,000 = 54,999,999, which yields
     * "13954999999".
     */
    private fun newPhone() = "139" + (10_000_000 + (Math.random() * 89_999_999).toInt())

    /** Sends a code of the given scene (SendCodeSceneType) and reads it as the phone would. */
    private suspend fun smsCode(phone: String, scene: Int): String {
        // The code is read only after the send reported success; a null from lastSmsCode fails at
        // the !! below.
        assertTrue(manager.getThirdPartyToken(scene, phone, "86").ifSuccess)
        return LocalAccountServer.lastSmsCode(phone)!!
    }

    private suspend fun register(phone: String, password: String) {
        // A login call with a scene-5 code is how these tests register a new phone together with
        // its password.
        assertTrue(manager.loginWithCredentials(phone, password, smsCode(phone, 5), "86").ifSuccess)
    }

    @Test
    fun registerThenLogInWithSmsCodeAndWithPassword() = runBlocking {
        val phone = newPhone()
        register(phone, "secret1")

        val code = smsCode(phone, 1)
        val wrongCode = manager.loginByVerificationCode(phone, "000000", "86")
        // A wrong code yields server code "1014" with this message, yet the real code still logs
        // in on the next line, so one failed try does not spend the code.
        assertEquals("1014", wrongCode.code)
        assertEquals("wrong verification code", wrongCode.message)
        assertTrue(manager.loginByVerificationCode(phone, code, "86").ifSuccess)
        assertNotNull(AccountSessionManager.getToken())

        manager.logout()
        val wrongPassword = manager.loginByPhone(phone, "bad", "86")
        assertEquals("1011", wrongPassword.code)
        assertEquals("wrong account or password", wrongPassword.message)
        // The failed password login must leave no token; the one from the code login was already
        // cleared by logout.
        assertNull(AccountSessionManager.getToken())
        assertTrue(manager.loginByPhone(phone, "secret1", "86").ifSuccess)
        assertNotNull(AccountSessionManager.getToken())
    }

    @Test
    fun signedInUserGetsInfoBindStateAndStatusAndCode3LogsOut() = runBlocking {
        val phone = newPhone()
        register(phone, "secret2")
        assertTrue(manager.loginByPhone(phone, "secret2", "86").ifSuccess)
        assertEquals("user" + phone.takeLast(4), AccountSessionManager.getUserName())

        val bind = manager.fetchBindModel()!!.data!!
        assertTrue(bind.isBindMobile)
        assertEquals(phone, bind.mobile)
        manager.refreshUserInfo()
        assertEquals(false, AccountSessionManager.isSubscribed)

        // With a token the server does not accept, fetchBindModel returns null and the stored
        // token is cleared as well.
        AccountSessionManager.withToken("expired")
        assertNull(manager.fetchBindModel())
        assertNull(AccountSessionManager.getToken())
    }

    @Test
    fun resetPasswordChangePhoneDeregisterAndLogOut() = runBlocking {
        val phone = newPhone()
        register(phone, "old-pass")

        // registerWithCredentials with a scene-3 code resets the password of the existing phone,
        // as the old password then fails with "1011".
        assertTrue(manager.registerWithCredentials(phone, "new-pass", smsCode(phone, 3), "86").ifSuccess)
        assertEquals("1011", manager.loginByPhone(phone, "old-pass", "86").code)
        assertTrue(manager.loginByPhone(phone, "new-pass", "86").ifSuccess)

        val newPhone = newPhone()
        // A scene-4 code sent to the new number moves the signed-in account to it, which the bind
        // model's mobile then shows.
        assertEquals(0, manager.queryAccountInfo("86", newPhone, smsCode(newPhone, 4))!!.code)
        assertEquals(newPhone, manager.fetchBindModel()!!.data!!.mobile)

        assertTrue(manager.fetchUserInfo().ifSuccess)
        assertTrue(manager.logout().ifSuccess)
        assertNull(AccountSessionManager.getToken())
        // After these calls, logging in with the new number and the current password must fail.
        assertFalse(manager.loginByPhone(newPhone, "new-pass", "86").ifSuccess)
    }
}
