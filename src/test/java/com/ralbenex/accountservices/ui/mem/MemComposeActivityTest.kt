/*
 * Drives the Compose member pages under Robolectric against LocalAccountServer, which setUp starts
 * fresh, with WeChat pay enabled and a bare ComponentActivity as the login page. Each test signs a
 * new user in with signIn, opens MemComposeActivity or SplashSubscriptionComposeActivity, and
 * reads or clicks its Compose texts through composeTexts, clickText and idleUntil, since the
 * server calls finish off the main thread. openAndChooseLifetimeThenPay is the shared buying path:
 * open the page from Mem's intent, pick Lifetime, press Pay now, then Pay in the method chooser.
 * Tests that change AccountConfig's member config undo it in finally, because that config outlives
 * the test.
 */
package com.ralbenex.accountservices.ui.mem

import account.datameter.AccountSessionManager
import android.app.AlertDialog
import android.content.DialogInterface
import app.account.AccountManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.SplashSubscriptionConfig
import com.ralbenex.accountservices.logic.Mem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import purchase.PurchaseResult
import server.LocalAccountServer

/** The Compose member page against the server replacement, behind the Alipay stand-in. */
@RunWith(RobolectricTestRunner::class)
class MemComposeActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        AccountConfig.instance.getPayConfig().wxEnabled = true
        // A bare ComponentActivity as the login page lets the signed-out test check which class
        // gets started without running a real login screen.
        AccountConfig.instance.loginPageConfig.loginActivity = androidx.activity.ComponentActivity::class.java
        // Clears the stored session so each test starts signed out until it calls signIn.
        AccountSessionManager.clearMeterData()
    }

    /**
     * beforePay runs after Lifetime is chosen and before Pay now is pressed, so a test can change
     * the session between listing and buying.
     */
    private fun openAndChooseLifetimeThenPay(beforePay: () -> Unit = {}): MemComposeActivity {
        // the member page config names the page that Mem opens
        AccountConfig.instance.memPageConfig.memActivity = MemComposeActivity::class.java
        val intent = Mem.getInstance().createMemIntent(RuntimeEnvironment.getApplication())
        val page = Robolectric.buildActivity(MemComposeActivity::class.java, intent).setup().get()
        // The product list comes from the server asynchronously; waiting for "Yearly" makes sure
        // the list is drawn before the other names and the price are asserted.
        idleUntil { "Yearly" in composeTexts(page) }
        assertTrue(composeTexts(page).containsAll(listOf("Monthly", "Yearly", "Lifetime", "98.0")))
        clickText(page, "Lifetime")
        assertTrue("All features for good" in composeTexts(page))
        beforePay()
        clickText(page, "Pay now")
        // Pay now opens the payment-method chooser only after its own async work, so the test
        // waits for a method name to appear.
        idleUntil { "Alipay" in composeTexts(page) }
        assertTrue(composeTexts(page).containsAll(listOf("Alipay", "WeChat Pay")))
        clickText(page, "Pay")
        return page
    }

    @Test
    fun listsSelectsShowsPriceAndPayMethodsAndBuyingSignedOutAsksToLogIn() {
        runBlocking { signIn() }
        // the products are listed for a session; the purchase then finds none
        val page = openAndChooseLifetimeThenPay { AccountSessionManager.clearMeterData() }
        // Paying with no session shows an appcompat AlertDialog; its positive button is expected
        // to start the configured login page.
        idleUntil { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The login page is started for a result, so the check reads the for-result queue rather
        // than nextStartedActivity.
        idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null }
        assertEquals(androidx.activity.ComponentActivity::class.java.name,
            shadowOf(page).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun buyingCreatesAnOrderThatEndsUnpaidAndTheUserStaysNoMember() {
        runBlocking { signIn() }
        // Counting orders first makes the check hold for exactly one new order, whatever earlier
        // tests left on the same server.
        val ordersBefore = LocalAccountServer.orderNumbers().size
        val page = openAndChooseLifetimeThenPay()
        // The flow ends with the UserCancelled message as a toast, so that toast marks when the
        // purchase attempt is over.
        idleUntil { ShadowToast.getTextOfLatestToast() == PurchaseResult.UserCancelled().msg }
        assertEquals(PurchaseResult.UserCancelled().msg, ShadowToast.getTextOfLatestToast())
        assertEquals(ordersBefore + 1, LocalAccountServer.orderNumbers().size)
        assertFalse(page.isFinishing)
        // refreshSession failing shows the server recorded no membership for the order that ended
        // unpaid.
        assertFalse(runBlocking { AccountManager.getInstance().refreshSession().ifSuccess })
    }

    @Test
    fun restoreAsksTheServerAndReportsNotAMember() {
        runBlocking { signIn() }
        // subscribeMode on makes the page offer Restore membership; it is reset in finally so
        // later tests see the default.
        AccountConfig.instance.getMemConfig().subscribeMode = true
        try {
            val page = Robolectric.buildActivity(MemComposeActivity::class.java).setup().get()
            idleUntil { "Restore membership" in composeTexts(page) }
            // Clears older toasts so the wait below ends only on the toast from the restore click.
            ShadowToast.reset()
            clickText(page, "Restore membership")
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            // The expected toast is the message refreshSession gives for a non-member, so the test
            // compares with the server's own wording, not a fixed string.
            val notMember = runBlocking { AccountManager.getInstance().refreshSession() }
            assertFalse(notMember.ifSuccess)
            assertEquals(notMember.message, ShadowToast.getTextOfLatestToast())
        } finally {
            AccountConfig.instance.getMemConfig().subscribeMode = false
        }
    }

    @Test
    fun splashPageShowsTheConfiguredProductsAndClosesOnItsCloseButtonOrWithoutAConfig() {
        runBlocking { signIn() }
        // The splash page shows only the product ids in this config, here the monthly and yearly
        // ones.
        AccountConfig.instance.getMemConfig().splashSubscriptionConfig = SplashSubscriptionConfig(listOf("vip_month", "vip_year"))
        try {
            val page = Robolectric.buildActivity(SplashSubscriptionComposeActivity::class.java).setup().get()
            idleUntil { "All features for a month" in composeTexts(page) }
            assertTrue(composeTexts(page).containsAll(listOf("Premium", "Subscribe now")))
            clickText(page, "Back")
            assertTrue(page.isFinishing)
            // Leaving through Back finishes the page with result code 2.
            assertEquals(2, shadowOf(page).resultCode)
        } finally {
            AccountConfig.instance.getMemConfig().splashSubscriptionConfig = null
        }
        // with no config the page closes
        assertTrue(Robolectric.buildActivity(SplashSubscriptionComposeActivity::class.java).setup().get().isFinishing)
    }
}
