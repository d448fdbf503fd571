package com.ralbenex.toponads

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import account.datameter.AccountSessionManager
import accountservice.AccountRepository
import app.account.AccountManager
import com.belroro.ads.AdsUtils
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.AppProfile
import com.ralbenex.accountservices.logic.Mem
import com.tencent.mmkv.MMKV
import config.AdsConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import server.LocalAccountServer

/**
 * The ads jobs from the app's start, against the config the server replacement is given. TopOn is
 * set up once per process, so this class runs in a sandbox of its own (instrumentedPackages makes
 * one) and in name order: the formats test is the first to switch ads on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ralbenex.toponads"])
@LazyApplication(LazyApplication.LazyLoad.ON)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AdsJobsTest {

    private fun config(name: String, showAds: Boolean) =
        """{"code":0,"data":{"channelName":"$name","adsType":"TOPON_ADS","showAds":$showAds}}"""

    /** Gives the server the ads config, starts the app and waits until that config is pulled. */
    private fun startApp(json: String, name: String): Application {
        LocalAccountServer.start(null)
        LocalAccountServer.putConfig("/advChannelConfig/findJson", json)
        val app = RuntimeEnvironment.getApplication()
        AdsUtils.init(app, AdsConfig("a_app", "key", "b_splash", "b_inter", "b_native", "b_reward"), TopOnAds(), null)
        AdsUtils.setAdsFlag(true)
        AdsUtils.pullRemoteConfigAsync(app, app.packageName)
        await { AdsUtils.getRemoteConfig()?.channelName == name }
        return app
    }

    private fun await(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(25)
        }
        assertTrue(condition())
    }

    /** The home screen, as MainActivity starts the splash for a non-member. */
    private fun home(): Activity {
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Mem.launch(home, { AdsWelcomeActivity.start(home) }, {})
        return home
    }

    @Test
    fun adsSwitchedOff_configCachedAndNoSplash() {
        val json = config("off", false)
        startApp(json, "off")
        assertFalse(AdsUtils.getRemoteConfig()!!.showAds)
        assertEquals(json, MMKV.defaultMMKV().getString("RemoteConfigCache", null))
        assertNull(shadowOf(home()).nextStartedActivity)
    }

    @Test
    fun formats_loadThroughTheSdkAndReportLoaded() {
        AdsUtils.setLogEnabled(true)
        startApp(config("formats", true), "formats")
        await { TopOnAds.getInstance().getSplashPlacementId() != null }
        shadowOf(Looper.getMainLooper()).idle()
        val logs = ShadowLog.getLogsForTag("AdsUtils").map { it.msg }
        assertTrue(logs.any { it.endsWith("插屏广告自动加载完成b_inter") })
        assertTrue(logs.any { it.endsWith("激励视频广告自动加载完成b_reward") })
        assertTrue(logs.any { it.endsWith("原生广告加载完成") })
    }

    @Test
    fun member_seesNoSplash() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        AccountConfig.instance.setContext(app)
        AccountConfig.instance.setAppProfile(AppProfile(true, app, "pclone"))
        val manager = AccountManager.getInstance()
        val phone = "136" + (10_000_000 + (Math.random() * 89_999_999).toInt())
        manager.getThirdPartyToken(5, phone, "86")
        manager.loginWithCredentials(phone, "pw", LocalAccountServer.lastSmsCode(phone)!!, "86")
        assertTrue(manager.loginByPhone(phone, "pw", "86").ifSuccess)
        val order = AccountRepository.fetchOrder("1", isDebug = false).getOrThrow().data!!
        // the billing stand-in's paid notice, by the test's own call
        assertTrue(LocalAccountServer.markPaid(order.orderNo!!))
        manager.refreshUserInfo()

        startApp(config("member", true), "member")
        await { TopOnAds.getInstance().getSplashPlacementId() != null }
        assertNull(shadowOf(home()).nextStartedActivity)
        AccountSessionManager.clearMeterData()
    }

    @Test
    fun splash_showsOverHomeAndClosesOnDismiss() {
        AdsUtils.setLogEnabled(true)
        startApp(config("splash", true), "splash")
        await { TopOnAds.getInstance().getSplashPlacementId() != null }
        val home = home()
        val intent = shadowOf(home).nextStartedActivity
        assertNotNull(intent)
        val splash = Robolectric.buildActivity(AdsWelcomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val logs = ShadowLog.getLogsForTag("AdsUtils").map { it.msg }
        assertTrue(logs.any { it.contains("开屏广告显示") })
        assertTrue(logs.any { it.contains("开屏广告关闭") })
        assertTrue(splash.isFinishing)
        assertFalse(home.isFinishing)
    }
}
