/*
 * Tests requestPermissionsWithDialog for the camera permission on a ComponentActivity. Three paths
 * are covered: already granted passes true at once with no dialog; a rationale shows an
 * explanation dialog whose positive button asks the system and whose negative reports false; a
 * system denial with no rationale shows a dialog leading to the app's settings page. answerSystem
 * plays the system's reply by granting in the app shadow and calling onRequestPermissionsResult
 * with the request the helper made.
 */
package com.ralbenex.permissions

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.ralbenex.permissions.PermissionRequest.PermissionRequestHelper.requestPermissionsWithDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The permission screen's request: requestPermissions(false, permission) { granted -> }. */
@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val camera = Manifest.permission.CAMERA
    /**
     * Null until the callback runs, so a test can tell "not called" from false.
     */
    private var result: Boolean? = null

    @After
    fun tearDown() {
        // One test turns showHints off; resetting it here gives every test the default.
        PermissionRationale.showHints = true
    }

    private fun request() = activity.requestPermissionsWithDialog(false, camera) { result = it }

    private fun answerSystem(granted: Boolean) {
        // The request the helper made; its code is passed back so the helper can match the reply.
        val asked = shadowOf(activity).lastRequestedPermission
        // Granting in the shadow too makes later permission checks agree with the result code.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera)
        val code = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(code))
    }

    private fun dialogText(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun grantedPermissionPassesStraightThrough() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera)
        request()
        assertEquals(true, result)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun rationaleDialogAsksTheSystemOnPositiveAndCancelsOnNegative() {
        PermissionRationale.showHints = false
        // With a rationale due, the helper shows its own dialog before asking the system.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(camera, true)
        request()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Permission needed", dialogText(dialog, R.id.tv_permission_title))
        // The content numbers each permission, "1." then its name and reason, ending with a
        // newline.
        assertEquals("1.Camera: to take photos and scan codes.\n", dialogText(dialog, R.id.tv_permission_content))

        dialog.findViewById<TextView>(R.id.btn_permission_positive).performClick()
        answerSystem(granted = true)
        assertEquals(true, result)

        // Clears the result and revokes the grant so the second request is not passed straight
        // through.
        result = null
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(camera)
        request()
        // Negative reports false without asking the system.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_permission_negative).performClick()
        assertEquals(false, result)
    }

    @Test
    fun neverAskAgainLeadsToTheSettingsPage() {
        request()
        // Denied with no rationale due, the next dialog offers the settings page.
        answerSystem(granted = false)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Go to settings", dialogText(dialog, R.id.btn_permission_positive))

        dialog.findViewById<TextView>(R.id.btn_permission_positive).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The data is the package URI of this app, so settings opens its details page.
        assertEquals("package:" + activity.packageName, started.dataString)
    }
}
