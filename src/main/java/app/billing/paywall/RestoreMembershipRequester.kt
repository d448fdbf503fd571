/*
 * Refreshes the account session on the IO dispatcher and copies its success flag and message into
 * a result; exceptions are not caught.
 */
package app.billing.paywall

import app.account.AccountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RestoreMembershipRequester {

    suspend fun requestRestore(): RestoreMembershipResult = withContext(Dispatchers.IO) {
        val model = AccountManager.getInstance().refreshSession()
        RestoreMembershipResult(
            success = model.ifSuccess,
            message = model.message
        )
    }
}
