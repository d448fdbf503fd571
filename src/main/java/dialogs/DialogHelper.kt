package dialogs

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.awaitLogin
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DialogHelper {

    /**
     * A purchase started without a session (code -3) asks here whether to go on: the buyer may
     * log in or cancel. True only when the login page reports a completed login (888).
     */
    suspend fun showCancelDialog(activity: ComponentActivity): Deferred<Boolean> = withContext(Dispatchers.Main) {
        val toLogin = CompletableDeferred<Boolean>()
        AlertDialog.Builder(activity)
            .setMessage(R.string.bgas_please_login)
            .setNegativeButton(R.string.bgas_cancel) { _, _ -> toLogin.complete(false) }
            .setPositiveButton(R.string.bgas_confirm) { _, _ -> toLogin.complete(true) }
            .setOnCancelListener { toLogin.complete(false) }
            .show()
        // The login page opens only after confirm. Cancel, or backing out of the dialog, returns
        // false without opening it.
        val loggedIn = toLogin.await() && activity.awaitLogin(activity, activity.activityResultRegistry) == 888
        // The Deferred is already complete when it is returned, so awaiting it does not suspend.
        CompletableDeferred(loggedIn)
    }
}
