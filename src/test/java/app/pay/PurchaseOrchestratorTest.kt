/*
 * Drives PurchaseOrchestrator.pay with a Recorder that keeps every error code, the last order and
 * the last result. It pumps the main looper until the test's condition holds or 10 seconds pass.
 * Without sign-in, the call is expected to report errors -3 then -4 and create no order. When
 * signed in, it creates an order and ends with result code 1001 carrying UserCancelled's message,
 * and the server afterwards treats the order as not paid.
 */
package app.pay

import com.ralbenex.accountservices.ui.mem.signIn
import account.datameter.AccountSessionManager
import accountservice.AccountRepository
import android.os.Looper
import androidx.activity.ComponentActivity
import app.account.AccountManager
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import purchase.PayCallback
import purchase.PurchaseResult
import server.LocalAccountServer

/** A membership purchase through PurchaseOrchestrator, PurchaseRouter and the Alipay channel. */
@RunWith(RobolectricTestRunner::class)
class PurchaseOrchestratorTest {

    private class Recorder : PayCallback {
        val errors = ArrayList<Int>()
        var order: OrderData? = null
        var result: PurchaseResult? = null
        override fun onResult(purchaseResult: PurchaseResult) { result = purchaseResult }
        override fun onError(code: Int, msg: String) { errors.add(code) }
        override fun onOrder(orderData: OrderData) { order = orderData }
    }

    private lateinit var activity: ComponentActivity

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        AccountSessionManager.clearMeterData()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun purchase(recorder: Recorder, done: () -> Boolean) {
        // Requests product "1", named "VIP-Monthly", at price 12.0. The result arrives
        // asynchronously, so the loop below idles the looper and sleeps 20 ms per round instead of
        // asserting at once.
        PurchaseOrchestrator().pay(activity, PurchaseReq.createRequest("1", "VIP-Monthly", 12.0), recorder)
        val end = System.currentTimeMillis() + 10_000
        // The loop ends silently on timeout; the assertions after the call report a failure.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun purchaseWithoutSignInIsRefused() {
        val recorder = Recorder()
        purchase(recorder) { recorder.errors.size >= 2 }
        // Waiting for two errors keeps the test from ending after the first one; both codes and
        // their order are checked.
        assertEquals(listOf(-3, -4), recorder.errors)
        assertEquals(null, recorder.order)
    }

    @Test
    fun purchaseCreatesAnOrderAndEndsUnpaid() {
        runBlocking { signIn() }
        val manager = AccountManager.getInstance()
        val recorder = Recorder()
        purchase(recorder) { recorder.result != null }

        val order = recorder.order
        assertNotNull(order)
        assertEquals(1001, recorder.result!!.code)
        assertEquals(PurchaseResult.UserCancelled().msg, recorder.result!!.msg)
        runBlocking {
            // fetchUserInfo on the new order number must fail with ApiException code 1037 and
            // refreshSession must not succeed. These are the test's checks that the order ended
            // unpaid.
            assertEquals(1037, (AccountRepository.fetchUserInfo(order!!.orderNo!!, false).exceptionOrNull() as apierror.ApiException).code)
            assertFalse(manager.refreshSession().ifSuccess)
        }
    }
}
