/*
 * Puts three JSON replies on LocalAccountServer, one each for the sub page config, app config and
 * ad channel config paths. It then runs the remote config's init and waits up to 10 seconds for
 * the callback to report true. The asserted fields show where each JSON value lands on the config
 * object. The ad config is fetched separately with PermissionRequester.fetch from the base URL
 * plus its path, and is read by AdsConfigParser.
 */
package app.remote

import ads.pullconfig.AdsConfigParser
import com.ralbenex.accountservices.AccountConfig
import com.tencent.mmkv.MMKV
import config.BaseUrlProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalAccountServer

/** The remote config and the ads config, fetched from the server and handed to their readers. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigAdapterTest {

    @Test
    fun remoteAndAdsConfigReachTheirReaders() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // MMKV must be initialised before any use, so it is set up before the config is touched.
        MMKV.initialize(app)
        LocalAccountServer.start(app.filesDir)
        // The code field is the string "0" here and the number 0 in the next reply, so this test
        // covers both forms.
        LocalAccountServer.putConfig("/subPageConfig/findJson", """{"code":"0","msg":"ok","data":{"baseRoot":"root-1",
            "memUIConfig":{"autoOpen":2,"backBtnVisible":false,"loginBeforeMemPage":true,
            "huaweiProductConfig":{"subPds":[{"product_id":"b","sort":"2"},{"product_id":"a","sort":"1"}],"prePds":[]}}}}""")
        LocalAccountServer.putConfig("/appConfig/json/findConfigJson", """{"code":0,"msg":"ok","data":{
            "uninstallMenuDiscount":{"discountProductId":"vip_year","discountPoint":0.5,"discount":"5折"},
            "payConfig":{"consumeUmengPayType":"ali"}}}""")
        LocalAccountServer.putConfig("/advChannelConfig/findJson", """{"data":{"adsType":"topon","showAds":true,"showBanner":false}}""")

        val config = AccountConfig.getInstance().getRemoteConfig()
        val done = CompletableDeferred<Boolean>()
        config.init("pclone", "umeng", true, GlobalScope) { done.complete(it) }
        assertTrue(withTimeout(10_000) { done.await() })
        assertEquals("root-1", config.baseRoot)
        // hwSubPds follows each product's sort field: "a" (sort 1) comes before "b" (sort 2), the
        // reverse of their JSON order.
        assertEquals(listOf("a", "b"), config.hwSubPds)
        assertEquals(2, config.memAutoOpen)
        assertEquals(false, config.memBackBtnVisible)
        assertEquals(true, config.loginBeforeMemPage)
        assertEquals("ali", config.consumeUmengPayType)
        assertEquals("vip_year", config.uninstallMenuDiscountProductId)
        // A delta of 0.0 requires exactly the 0.5 that was sent.
        assertEquals(0.5, config.uninstallMenuDiscountPoint!!, 0.0)

        val ads = AdsConfigParser.parse(
            remote.PermissionRequester.fetch(BaseUrlProvider.getBaseUrl() + "advChannelConfig/findJson", "pclone", "qq", null)!!
        )!!
        assertEquals("topon", ads.adsType)
        assertEquals(true, ads.showAds)
        assertEquals(false, ads.showBanner)
    }
}
