/*
 * Runs the membership restore and the refresh after a failed payment on the IO dispatcher. Any
 * exception thrown by either is wrapped in the returned Result instead of being thrown to the
 * caller.
 */
package app.billing.paywall

import app.account.AccountManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.DiscountShortcutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MembershipRestorer {

    suspend operator fun invoke(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // Account sync and shortcut refresh only run when the config does not skip them
            if (!AccountConfig.getInstance().shouldSkipAccountSync()) {
                AccountManager.getInstance().syncAccountState()
                DiscountShortcutManager.refreshDiscountShortcut()
            }
        }
    }

    /**
     * Unlike invoke, this refreshes the discount shortcut without checking the skip-sync config
     * and without syncing account state.
     */
    suspend fun refreshAfterPayFailure(): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            DiscountShortcutManager.refreshDiscountShortcut()
        }
    }
}
