/*
 * Checks that ProtocolActivity loads the user agreement for the app's privacy name. PrivacyApp
 * supplies "phoneclone" through privacyName and is made the test application by @Config, so
 * ProtocolActivity.start and the page read it; the started intent is built into the activity,
 * whose WebView URL, title and user agent are then checked.
 */
package com.ralbenex.base.core

import android.widget.TextView
import com.ralbenex.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class PrivacyApp : BaseApplication() {
    override val privacyName = "phoneclone"
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PrivacyApp::class)
class ProtocolActivityTest {
    @Test
    fun userAgreementPageLoadsForTheAppsPrivacyName() {
        val app = RuntimeEnvironment.getApplication()
        ProtocolActivity.start(app, ProtocolActivity.ProtocolType.USER_AGREEMENT)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ProtocolActivity::class.java, intent).setup().get()

        // The URL carries the privacy name as its name parameter along with the os and language
        // ones.
        assertEquals(
            "https://privacy.app.example/app/userAgreement?name=phoneclone&os=android&language=en",
            shadowOf(activity.binding.webView).lastLoadedUrl
        )
        assertEquals(activity.getString(R.string.protocol_user_agreement), activity.binding.titleText.text.toString())
        // The WebView's user agent is expected to end with "/phoneclone", the same privacy name.
        assertEquals(true, activity.binding.webView.userAgentString().endsWith("/phoneclone"))
    }

    private fun android.webkit.WebView.userAgentString() = settings.userAgentString
}
