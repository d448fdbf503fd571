package com.ralbenex.toponads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import accountservice.AccountRepository
import account.datameter.AccountSessionManager
import com.ralbenex.accountservices.ui.mem.signIn
import com.belroro.ads.AdsUtils
import com.soldadex.pclone.App
import com.soldadex.pclone.AppStart
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import server.LocalAccountServer

/**
 * The ads jobs from the app's start, against the config the server replacement is given: App sets
 * the ads up after consent and MainActivity starts the splash for a user who is not a member. TopOn
 * is set up once per process, so each job runs in a process of its own: Robolectric makes a
 * sandbox per set of instrumentedPackages, hence a different set on each test.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdsJobsTest {

    /**
     * Destroys every screen a test launched, so none carry over into the next test.
     */
    @After
    fun close() = AppStart.closeAll()

    /**
     * A returning user's start (consent given on an earlier one): the server holds the ads config,
     * the process makes App, which pulls it; once pulled (and TopOn set up when ads are on), the
     * caller launches the home screen.
     */
    private fun startApp(showAds: Boolean): String {
        LocalAccountServer.start(null)
        val json = """{"code":0,"data":{"channelName":"qq","adsType":"TOPON_ADS","showAds":$showAds}}"""
        LocalAccountServer.putConfig("/advChannelConfig/findJson", json)
        // Consent is stored before the process makes App, so App goes straight to setting the ads
        // up, as on a returning start.
        MMKV.defaultMMKV().encode("privacy", true)
        // With the lazy application, App is made only here, after config and consent are in place;
        // moving this earlier would make App see neither.
        RuntimeEnvironment.getApplication()
        App.editor.putBoolean("flag", true).commit()
        // With ads off nothing sets a splash placement, so only the pulled config is waited for.
        await { AdsUtils.getRemoteConfig() != null && (!showAds || TopOnAds.getInstance().getSplashPlacementId() != null) }
        return json
    }

    /**
     * Up to 200 × 25 ms, about 5 s; the final assert makes a timeout fail instead of returning
     * quietly.
     */
    private fun await(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    /** The splash the home screen started, if any. */
    private fun splash(home: Activity): Intent? =
        generateSequence { shadowOf(home).nextStartedActivity }
            .firstOrNull { it.component?.className == AdsWelcomeActivity::class.java.name }

    @Test
    @Config(instrumentedPackages = ["com.ralbenex.toponads"])
    fun adsSwitchedOff_configCachedAndNoSplash() {
        val json = startApp(false)
        assertFalse(AdsUtils.getRemoteConfig()!!.showAds)
        // The server's JSON is cached verbatim, even when it switches ads off.
        assertEquals(json, MMKV.defaultMMKV().getString("RemoteConfigCache", null))
        assertNull(splash(AppStart.launch()))
    }

    @Test
    @Config(instrumentedPackages = ["com.belroro.ads"])
    fun formats_loadThroughTheSdkAndReportLoaded() {
        // These log lines are written only with logging on, so it is enabled before App starts.
        AdsUtils.setLogEnabled(true)
        startApp(true)
        // Lets the loads posted to the main looper finish before the logs are read.
        shadowOf(Looper.getMainLooper()).idle()
        val logs = ShadowLog.getLogsForTag("AdsUtils").map { it.msg }
        assertTrue(logs.any { it.endsWith("插屏广告自动加载完成b_inter") })
        assertTrue(logs.any { it.endsWith("激励视频广告自动加载完成b_reward") })
        assertTrue(logs.any { it.endsWith("原生广告加载完成") })
    }

    @Test
    @Config(instrumentedPackages = ["ads.pullconfig"])
    fun member_seesNoSplash() = runBlocking {
        startApp(true)
        signIn()
        // An order is created and then marked paid, so the server reports a member on the next
        // fetch.
        val order = AccountRepository.fetchOrder("1", isDebug = false).getOrThrow().data!!
        // the billing stand-in's paid notice, by the test's own call
        assertTrue(LocalAccountServer.markPaid(order.orderNo!!))
        AccountSessionManager.isSubscribed = null // a new process: its state not fetched yet
        val home = AppStart.launch()
        // Idling inside the condition lets the subscription fetch's callback run; the wait ends
        // once the state is known, whichever it is.
        await { AppStart.idle(); AccountSessionManager.isSubscribed != null }
        // One more idle so whatever the home screen posts after learning the state runs before the
        // check.
        AppStart.idle()
        assertNull(splash(home))
    }

    @Test
    @Config(instrumentedPackages = ["adsupport"])
    fun splash_showsOverHomeAndClosesOnDismiss() {
        AdsUtils.setLogEnabled(true)
        startApp(true)
        val home = AppStart.launch()
        val intent = splash(home)
        assertNotNull(intent)
        // The splash is built from the very intent the home screen sent, as the system would start
        // it.
        val splash = Robolectric.buildActivity(AdsWelcomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val logs = ShadowLog.getLogsForTag("AdsUtils").map { it.msg }
        assertTrue(logs.any { it.contains("开屏广告显示") })
        assertTrue(logs.any { it.contains("开屏广告关闭") })
        assertTrue(splash.isFinishing)
        // Dismissing the splash finishes only the splash; the home screen under it stays.
        assertFalse(home.isFinishing)
    }
}
