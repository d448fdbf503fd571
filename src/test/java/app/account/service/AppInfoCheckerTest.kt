/*
 * Registers version 42 for a project id on LocalAccountServer and checks that
 * AppInfoChecker.checkAppInfo reports an update with that version for this id and no update for an
 * unknown id. The id holds '+', '/' and '?', which carry meaning in a URL query, so the lookup
 * matches only if the id reaches the server unchanged.
 */
package app.account.service

import com.ralbenex.accountservices.moudle.CheckAppInfoModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalAccountServer

/** The update check over the V1 client (encData in the query) against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class AppInfoCheckerTest {

    @Test
    fun updateCheckReadsTheLatestVersionOfTheProject() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        LocalAccountServer.start(app.filesDir)
        LocalAccountServer.putLatestVersion("app+id/1?", 42, "http://localhost/app.apk", "fixes")

        val info = (AppInfoChecker.checkAppInfo("app+id/1?") as CheckAppInfoModel).data!!
        assertEquals(1, info.isUpdate)
        // The numeric version 42 comes back as the string "42".
        assertEquals("42", info.lastVersion)
        assertEquals(0, (AppInfoChecker.checkAppInfo("other") as CheckAppInfoModel).data!!.isUpdate)
    }
}
