package app.billing.paywall

import app.account.AccountManager
import k9.c1_2
import kotlinx.coroutines.withContext

class RestoreMembershipRequester {

    /**
     * Exceptions from refreshSession are not caught here and reach the caller.
     */
    suspend fun requestRestore(): RestoreMembershipResult = withContext(c1_2.b()) {
        val model = AccountManager.getInstance().refreshSession()
        RestoreMembershipResult(
            success = model.ifSuccess,
            message = model.message
        )
    }
}
