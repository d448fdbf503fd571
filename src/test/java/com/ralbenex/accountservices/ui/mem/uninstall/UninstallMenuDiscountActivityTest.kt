/*
 * Tests the uninstall-menu discount page and its launcher shortcut. discountConfigured puts a
 * remote config with the discount on LocalAccountServer and marks privacy consent in MMKV, and
 * only then creates the application, which LazyApplication ON holds back until getApplication, so
 * the app's start fetches that config; it then waits until the config is applied and signs a user
 * in. One test checks the page shows the discounted product; the other builds the dynamic shortcut
 * and launches MainActivity with its intent to see the page started.
 */
package com.ralbenex.accountservices.ui.mem.uninstall

import androidx.core.content.pm.ShortcutManagerCompat
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.DiscountShortcutManager
import com.ralbenex.accountservices.ui.mem.idleUntil
import com.ralbenex.accountservices.ui.mem.signIn
import com.soldadex.pclone.activity.MainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import server.LocalAccountServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UninstallMenuDiscountActivityTest {

    /** The remote config's discount (vip_year at 0.8), fetched by the app's start after consent, and a signed-in user. */
    private fun discountConfigured() {
        LocalAccountServer.start(null)
        LocalAccountServer.putConfig("/appConfig/json/findConfigJson", """{"code":0,"msg":"ok","data":{
            "uninstallMenuDiscount":{"discountProductId":"vip_year","discountPoint":0.8,"discount":"8折"}}}""")
        // Has to be stored before the application is created, since the config fetch at start runs
        // only after consent.
        MMKV.defaultMMKV().encode("privacy", true) // consent given on an earlier start
        // With LazyApplication ON this call is what creates the application and runs its start,
        // which now sees the server config and the consent.
        RuntimeEnvironment.getApplication()
        // The config fetch runs off the main thread; this waits until the remote config reports
        // the discount.
        idleUntil { AccountConfig.getInstance().getRemoteConfig().isUninstallMenuDiscount() }
        runBlocking { signIn() }
    }

    @Test
    fun showsTheDiscountOfTheRemoteConfigOnItsProduct() {
        discountConfigured()
        val page = Robolectric.buildActivity(UninstallMenuDiscountActivity::class.java).setup().get()
        // The title is filled once the product has loaded; "Yearly" is the name shown for
        // vip_year.
        idleUntil { page.binding.bgasTvTitle.text.toString() == "Yearly" }
        assertEquals("Yearly", page.binding.bgasTvTitle.text.toString())
        // discountPoint 0.8 appears as "0.8" here and as 80% in the line below.
        assertEquals("0.8", page.binding.bgasTvDiscount.text.toString())
        assertEquals("80% of the price for you only", page.binding.bgasTvDiscountContent.text.toString())
    }

    @Test
    fun theDiscountShortcutOpensThePageThroughTheLauncher() {
        discountConfigured()
        val app = RuntimeEnvironment.getApplication()
        // the library's default page (UiInitializer)
        AccountConfig.instance.memPageConfig.uninstallDiscountActivity = UninstallMenuDiscountActivity::class.java
        runBlocking { DiscountShortcutManager.refreshDiscountShortcut() }
        // single fails the test if there are zero or several shortcuts with this id.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single { it.id == "uninstall_menu_discount" }

        val home = Robolectric.buildActivity(MainActivity::class.java, shortcut.intent).setup()
        // Drains every activity MainActivity started, in order, since it may start others before
        // the discount page.
        val started = generateSequence { shadowOf(home.get()).nextStartedActivity }.map { it.component?.className }.toList()
        // Tears MainActivity down before the assertion so the test leaves no running activity
        // behind.
        home.pause().stop().destroy()
        assertTrue(started.toString(), UninstallMenuDiscountActivity::class.java.name in started)
    }
}
