/*
 * Walks a purchase through AccountRepository against LocalAccountServer: sign in, create an order,
 * mark it paid, then read the purchase records and the subscription state. The final
 * fetchBaseInfo("vip_month") call is expected to end the subscription, because fetchSubState comes
 * back empty after it.
 */
package accountservice

import com.ralbenex.accountservices.ui.mem.signIn
import account.datameter.AccountSessionManager
import app.account.AccountManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalAccountServer

/** Purchase records and subscriptions through AccountRepository (as SubscriptionManager uses it). */
@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {

    @Test
    fun recordsListPaidOrdersAndASubscriptionCanBeQueriedAndCancelled() = runBlocking {
        signIn()
        val manager = AccountManager.getInstance()

        assertEquals(emptyList<Any>(), manager.getBoundPlatforms())
        val order = AccountRepository.fetchOrder("1", 1).getOrThrow().data!!
        // Every later assertion depends on this payment. Before it, getBoundPlatforms is empty;
        // after it, there is one record and one NORMAL vip_month subscription.
        assertTrue(LocalAccountServer.markPaid(order.orderNo!!))

        val records = manager.getBoundPlatforms()!!
        assertEquals(1, records.size)
        val subs = AccountRepository.fetchSubState(false).getOrThrow().data!!
        assertEquals("vip_month", subs.single().productId)
        assertEquals("NORMAL", subs.single().subStatus)
        assertEquals("NORMAL", AccountRepository.queryPayStatus("vip_month").getOrThrow().data!!.subStatus)

        assertEquals(0, AccountRepository.fetchBaseInfo("vip_month").getOrThrow().code)
        assertTrue(AccountRepository.fetchSubState(false).getOrThrow().data!!.isEmpty())
        // Clears the stored session so that a test run after this one does not start signed in.
        AccountSessionManager.clearMeterData()
    }
}
