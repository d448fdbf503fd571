/*
 * Runs UpdateChecker against local servers. LocalAccountServer answers the version query with a
 * latest version of 999. In the first test, a one-shot socket on loopback also serves the package
 * bytes. The await helper idles the main looper and sleeps until a condition holds, since the
 * check and the download finish outside the test's own thread and post their dialogs back. The
 * first test follows the update dialog to the install dialog and compares the downloaded file; the
 * second shows that a forced update's dialog ignores the back key.
 */
package com.ralbenex.accountservices.logic

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog
import com.ralbenex.accountservices.logic.view.dialog.UpdateInstallDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.LocalAccountServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/**
 * The update check finds a newer version, shows the update dialog and downloads it from this machine;
 * a forced update stays on screen.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {

    /**
     * Polls for up to 10 s and fails with the given label once the deadline passes; each round
     * drains the main looper so posted dialog work runs, then sleeps 20 ms to give other threads
     * time.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun newerVersionShowsTheDialogAndDownloadsThePackage() {
        // 5000 bytes of the repeating pattern 0 to 250, so a truncated or shifted download fails
        // the array comparison at the end.
        val apk = ByteArray(5000) { (it % 251).toByte() }
        // Port 0 lets the OS choose a free port; a backlog of 1 is enough for the single download,
        // and binding to loopback keeps it on this machine.
        val files = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // A daemon thread serves one connection: it skips request lines up to the blank one, then
        // writes a minimal HTTP/1.1 reply and closes the socket.
        thread(isDaemon = true) {
            files.accept().use { s ->
                s.getInputStream().bufferedReader().let { r -> while (r.readLine()?.isNotEmpty() == true) Unit }
                s.getOutputStream().apply {
                    // Content-Length equals apk.size and Connection: close marks the socket as
                    // used for this reply only.
                    write("HTTP/1.1 200 OK\r\nContent-Length: ${apk.size}\r\nConnection: close\r\n\r\n".toByteArray())
                    write(apk); flush()
                }
            }
        }
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        AccountConfig.instance.setAppId("pclone")
        // The same app id keys the stored version as the one set above; 999 is expected to be
        // newer than the running build, and the URL points at the socket above.
        LocalAccountServer.putLatestVersion("pclone", 999, "http://127.0.0.1:${files.localPort}/pclone.apk", "Faster transfers")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var hasUpdate: Boolean? = null
        // checkUpdateApp returns true at once, while hasUpdate stays null until the callback
        // fires, which has happened by the time the dialog is up.
        assertTrue(UpdateChecker().checkUpdateApp(activity, true) { hasUpdate = it })
        await("update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
        assertEquals(true, hasUpdate)
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        // The dialog shows the version's description text exactly as it was stored on the server.
        assertEquals("Faster transfers", dialog.findViewById<TextView>(R.id.bgas_tv_app_content)!!.text.toString())

        // Tapping update now starts the download; the install dialog appearing marks its end,
        // after which cacheDir/temp.apk must equal the served bytes.
        dialog.findViewById<View>(R.id.bgas_tv_update_now)!!.performClick()
        await("install dialog") { ShadowDialog.getLatestDialog() is UpdateInstallDialog }
        assertArrayEquals(apk, File(app.cacheDir, "temp.apk").readBytes())
    }

    @Test
    fun aForcedUpdateIsNotDismissedByTheBackKey() {
        LocalAccountServer.start(RuntimeEnvironment.getApplication().filesDir)
        AccountConfig.instance.setAppId("pclone")
        // Nothing is expected to answer on port 1; this test never starts a download, it only
        // needs the forced dialog.
        LocalAccountServer.putLatestVersion("pclone", 999, "http://127.0.0.1:1/pclone.apk", "Required fix", force = true)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        UpdateChecker().checkUpdateApp(activity, true) {}
        await("update dialog") { ShadowDialog.getLatestDialog() is UpdateDialog }
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        // The back key goes straight to the dialog, and the looper is drained so that any
        // dismissal it posts has run before isShowing is read.
        dialog.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
    }
}
