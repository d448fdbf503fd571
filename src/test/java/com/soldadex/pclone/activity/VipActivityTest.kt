/*
 * Drives VipActivity under Robolectric against LocalAccountServer. One test signs in and waits for
 * three products and a description. It then clicks the third product and the pay button, and
 * expects a cancelled-payment toast, one new order on the server, and a session refresh that does
 * not succeed. The other test starts the server with the meter data cleared and names
 * ComponentActivity as the login activity. It then checks that the page starts that activity for a
 * result.
 */
package com.soldadex.pclone.activity

import account.datameter.AccountSessionManager
import app.account.AccountManager
import android.view.View
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.ui.mem.idleUntil
import com.ralbenex.accountservices.ui.mem.signIn
import com.soldadex.pclone.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import purchase.PurchaseResult
import server.LocalAccountServer

/** The app's View-based member page against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    @Test
    fun listsSelectsShowsPriceAndABuyGoesToAlipayAndEndsUnpaid() {
        runBlocking { signIn() }
        // Counted before the page opens, so the check at the end sees exactly the one order that
        // the pay click adds.
        val ordersBefore = LocalAccountServer.orderNumbers().size
        val page = Robolectric.buildActivity(VipActivity::class.java).setup().visible().get()
        val list = page.binding.bgasRvProduct
        // Both conditions must hold before the first description is read, since the item count
        // alone does not show that the text has been set.
        idleUntil { list.adapter!!.itemCount == 3 && page.binding.bgasTvDesc.text.isNotEmpty() }
        assertEquals("All features for a month", page.binding.bgasTvDesc.text.toString())

        // The list is measured and laid out by hand at 1080 by 600 so that a view holder exists
        // for position 2; findViewHolderForAdapterPosition gives null for a position with no
        // laid-out view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("All features for good", page.binding.bgasTvDesc.text.toString())

        // the app's pay switches send the buy to Alipay, whose stand-in ends every payment unpaid
        page.binding.bgasBtnPay.performClick()
        // The toast is matched against the message of a UserCancelled result.
        idleUntil { ShadowToast.getTextOfLatestToast() == PurchaseResult.UserCancelled().msg }
        assertEquals(ordersBefore + 1, LocalAccountServer.orderNumbers().size)
        assertFalse(runBlocking { AccountManager.getInstance().refreshSession().ifSuccess })
    }

    @Test
    fun signedOutThePageAsksToLogInFirst() {
        LocalAccountServer.start(RuntimeEnvironment.getApplication().filesDir)
        AccountSessionManager.clearMeterData()
        // Any activity class works as the login page here, because the assertion below compares
        // only the class name of the started intent.
        AccountConfig.instance.loginPageConfig.loginActivity = ComponentActivity::class.java
        val page = Robolectric.buildActivity(VipActivity::class.java).setup().visible().get()
        // The peek leaves the intent queued; the next line's getter then takes it.
        idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null }
        assertEquals(ComponentActivity::class.java.name, shadowOf(page).nextStartedActivityForResult.intent.component!!.className)
    }
}
