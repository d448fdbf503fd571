/*
 * Drives Mem and LaunchMemActivityLauncher from a plain ComponentActivity under Robolectric. The
 * first test signs in and checks that Mem.launch runs only its non-member branch. The second test
 * serves a remote config from LocalAccountServer that turns on the login gate. It then launches
 * the member page twice and answers the login page's result by hand each time. The remote config
 * lives in the shared AccountConfig singleton, which is why the second test clears it before it
 * ends.
 */
package com.ralbenex.accountservices.logic

import account.datameter.AccountSessionManager
import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.ui.LoginTemplateActivity
import com.ralbenex.accountservices.ui.mem.MemComposeActivity
import com.ralbenex.accountservices.ui.mem.signIn
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalAccountServer

/**
 * Mem as the app's home screen calls it: a signed-in user without membership gets the non-member path;
 * the member-page launcher asks for a login first and can be used again after one is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class MemTest {

    @Test
    fun signedInUserWithoutMembershipTakesTheNonMemberPath() = runBlocking {
        // Login.isLoggedIn only checks for a non-empty token in AccountSessionManager, so the
        // assertion below relies on signIn leaving one there.
        signIn()

        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Mem.initAccount(home)
        assertTrue(Login.getInstance().isLoggedIn())
        assertFalse(Mem.awaitMem(home))
        val calls = ArrayList<String>()
        // Each branch records its label, so the list shows both which branch ran and that it ran
        // once; the callback must have run before launch returns, since nothing idles the looper
        // in between.
        Mem.launch(home, { calls.add("not member") }, { calls.add("member") })
        assertEquals(listOf("not member"), calls)
    }

    @Test
    fun memberLauncherOpensThePageAfterACancelledThenCompletedLogin() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        LocalAccountServer.start(app.filesDir)
        // Only memUIConfig.loginBeforeMemPage is set to true, which turns on the login gate in
        // front of the member page.
        LocalAccountServer.putConfig("/subPageConfig/findJson", """{"code":"0","msg":"ok","data":{"memUIConfig":{"loginBeforeMemPage":true}}}""")
        val config = AccountConfig.getInstance().getRemoteConfig()
        val done = CompletableDeferred<Boolean>()
        // init completes the deferred with its success flag, and the test waits up to 10 s for it;
        // the flag itself is not asserted.
        config.init("pclone", "umeng", true, GlobalScope) { done.complete(it) }
        withTimeout(10_000) { done.await() }
        // With the session cleared the user is logged out, so the gate has to open the login page
        // first.
        AccountSessionManager.clearMeterData()
        // Login.createLoginIntent builds its intent from this setting, so the login page becomes
        // LoginTemplateActivity, which the shadow can record.
        AccountConfig.instance.loginPageConfig.loginActivity = LoginTemplateActivity::class.java

        // The launcher is registered while the activity is only created; start and resume come
        // after it, the order AndroidX requires when a registration is tied to the activity's
        // lifecycle.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val home = controller.get()
        val results = ArrayList<Int>()
        val launcher = LaunchMemActivityLauncher.registerMemLaunchLauncher(home) { results.add(it.resultCode) }
        controller.start().resume()
        val member = Intent(home, MemComposeActivity::class.java)
        launcher.launch(member)
        // The first launch records the login page's intent rather than the member page; that
        // intent is answered with RESULT_CANCELED.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // The callback receives exactly one result, code 3, and no member page is opened.
        assertEquals(listOf(3), results)
        // A second launch after the cancel shows the launcher can be used again; this time the
        // login page answers 888, the completed-login code, so the member intent must be the next
        // started activity.
        launcher.launch(member)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, 888, null)
        assertEquals(member.component, shadowOf(home).nextStartedActivity.component)
        AccountConfig.getInstance().setRemoteConfig(null) // the next test starts without the login gate
    }
}
