/*
 * Checks subscription management end to end: a paid order of this test's user shows as an enabled
 * subscription, and closing auto-renewal leaves the list empty. The settings row starts
 * SubscriptionManageActivity; the test captures that intent and builds the page with it, so the
 * page gets what settings passes. Texts are read from string resources where the page uses them,
 * so the checks follow the resources rather than fixed words.
 */
package com.ralbenex.accountservices.ui.subscription

import accountservice.AccountRepository
import android.view.View
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.accountservices.ui.mem.clickText
import com.ralbenex.accountservices.ui.mem.composeTexts
import com.ralbenex.accountservices.ui.mem.idleUntil
import com.ralbenex.accountservices.ui.mem.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalAccountServer

/** Subscription management (from settings) lists the user's subscription and cancels it. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManageActivityTest {

    @Test
    fun listsTheSubscriptionAndCancelsIt() {
        val orderNo = runBlocking {
            signIn()
            // The order becomes the subscription once marked paid below.
            AccountRepository.fetchOrder("1", isDebug = false).getOrThrow().data!!.orderNo!!
        }
        LocalAccountServer.markPaid(orderNo) // the provider's notice for this test's own order

        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.bgas_ll_subscription_manage).performClick()
        // Confirms the settings row leads to this page before the page is built from the same
        // intent.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(SubscriptionManageActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(SubscriptionManageActivity::class.java, intent).setup().get()
        // The subscription list is loaded from the server, so the test waits for its row.
        idleUntil { "VIP (enabled)" in composeTexts(page) }
        assertTrue(composeTexts(page).toString(), "Platform: 支付宝" in composeTexts(page))

        // Close auto-renewal asks for confirmation; confirming cancels on the server, after which
        // the page shows its empty-state text.
        clickText(page, page.getString(R.string.bgas_close_auto_renewal))
        clickText(page, page.getString(R.string.bgas_confirm))
        val empty = page.getString(R.string.bgas_no_subscription)
        // Waits for the reload after cancelling before asserting the empty state.
        idleUntil { empty in composeTexts(page) }
        assertTrue(composeTexts(page).toString(), empty in composeTexts(page))
    }
}
