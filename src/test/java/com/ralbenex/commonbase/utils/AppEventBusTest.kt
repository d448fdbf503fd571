/*
 * Checks that posts on AppEventBus reach the HostActivity on screen: a DialogBuilder with a
 * message shows the activity's loading dialog with that text, one with skipShow hides it, and a
 * ToastBuilder message appears as a toast. Each post is followed by idling the main looper so
 * delivery finishes before the assertion.
 */
package com.ralbenex.commonbase.utils

import android.os.Looper
import com.ralbenex.commonbase.base.dialog.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What is posted on AppEventBus reaches the BaseActivity on screen. */
@RunWith(RobolectricTestRunner::class)
class AppEventBusTest {
    @Test
    fun postedLoadDialogAndToastReachBaseActivity() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        AppEventBus.postLoadDialog(DialogBuilder.create().setMessage("Signing in"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.loadDialog.isShowing)
        assertEquals("Signing in", activity.loadDialog.getBinding().loadTag.text.toString())

        // The same call with skipShow closes the dialog the first post opened.
        AppEventBus.postLoadDialog(DialogBuilder.create().skipShow())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.loadDialog.isShowing)

        AppEventBus.postToast(ToastBuilder.ofMessage("Saved"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }
}
