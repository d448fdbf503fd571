/*
 * Checks that MyOrderActivity lists an order of the signed-in user: the test creates an order
 * through AccountRepository.fetchOrder, marks it paid on LocalAccountServer because the records
 * list only paid orders, then opens the page and waits for the order number. The file also holds
 * signIn, which the other UI tests share: it starts the server, clears the session, and registers
 * and logs in a new random phone number.
 */
package com.ralbenex.accountservices.ui.mem

import account.datameter.AccountSessionManager
import accountservice.AccountRepository
import app.account.AccountManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalAccountServer

@RunWith(RobolectricTestRunner::class)
class MyOrderActivityTest {

    @Test
    fun listsTheSignedInUsersOrders() {
        val orderNo = runBlocking {
            signIn()
            // getOrThrow and the two !! make the test fail here if the server returns no order or
            // no order number.
            AccountRepository.fetchOrder("1", isDebug = false).getOrThrow().data!!.orderNo!!
        }
        // the provider's paid notice; the records list paid orders
        LocalAccountServer.markPaid(orderNo)

        val activity = Robolectric.buildActivity(MyOrderActivity::class.java).setup().get()
        // The list loads asynchronously; matching any text that contains orderNo waits without
        // depending on how the row is formatted.
        idleUntil { composeTexts(activity).any { orderNo in it } }

        val texts = composeTexts(activity)
        // Passing texts.toString() as the message shows everything on screen when the check fails.
        assertTrue(texts.toString(), "My orders" in texts && "vip_month" in texts && "Order no.: $orderNo" in texts)
    }
}

/** Starts the server replacement and signs a new user in through the account back end. */
suspend fun signIn(): String {
    val app = RuntimeEnvironment.getApplication()
    LocalAccountServer.start(app.filesDir)
    AccountSessionManager.clearMeterData()
    val manager = AccountManager.getInstance()
    // "139" plus an eight-digit number from 10,000,000 to 99,999,998; a random value of 0.5 gives
    // 10,000,000 + 44,999,999 = 54,999,999, so the phone is 13954999999, an 11-digit number very
    // likely new to the server.
    val phone = "139" + (10_000_000 + (Math.random() * 89_999_999).toInt())
    // Asks for an SMS code first; the next line registers with the code the server recorded for
    // this phone, and the last logs in with the password, each asserted so a failing step stops
    // the test where it fails.
    assertTrue(manager.getThirdPartyToken(5, phone, "86").ifSuccess)
    assertTrue(manager.loginWithCredentials(phone, "secret", LocalAccountServer.lastSmsCode(phone)!!, "86").ifSuccess)
    assertTrue(manager.loginByPhone(phone, "secret", "86").ifSuccess)
    return phone
}
