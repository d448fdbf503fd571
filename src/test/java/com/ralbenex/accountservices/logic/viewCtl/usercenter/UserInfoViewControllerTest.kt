package com.ralbenex.accountservices.logic.viewCtl.usercenter

import account.datameter.AccountSessionManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.account.AccountManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.AppProfile
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.LocalAccountServer

/** Job 3: the user-centre header (as the Me page binds it) shows the signed-in user's name and id. */
@RunWith(RobolectricTestRunner::class)
class UserInfoViewControllerTest {

    @Test
    fun headerShowsTheSignedInUser() {
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        AccountConfig.instance.setContext(app)
        AccountConfig.instance.setAppProfile(AppProfile(true, app, "pclone"))
        AccountSessionManager.clearMeterData()
        val phone = "136" + (10_000_000 + (Math.random() * 89_999_999).toInt())
        runBlocking {
            val manager = AccountManager.getInstance()
            assertTrue(manager.getThirdPartyToken(5, phone, "86").ifSuccess)
            assertTrue(manager.loginWithCredentials(phone, "secret3", LocalAccountServer.lastSmsCode(phone)!!, "86").ifSuccess)
            assertTrue(manager.loginByPhone(phone, "secret3", "86").ifSuccess)
        }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val name = TextView(activity); val id = TextView(activity)
        val title = TextView(activity); val content = TextView(activity); val button = TextView(activity)
        val vm = ViewModelProvider(activity)[AccountViewModel::class.java]
        UserInfoViewController(activity, vm).bindUserInfoView(object : UserCenterViews {
            override fun getUserAvatarView(): ImageView? = null
            override fun getUserNameView() = name
            override fun getUserIDView() = id
            override fun getLoginPagerEntrance(): View = View(activity)
            override fun getMemPagerEntrance(): View = View(activity)
            override fun getMemBtnTextView() = button
            override fun getMemberTitleView() = title
            override fun getMemberContentView() = content
        })
        ShadowLooper.idleMainLooper()
        assertEquals(AccountSessionManager.getUserName(), name.text.toString())
        assertEquals("uid: " + AccountSessionManager.getUserNO(), id.text.toString())
    }
}
