package com.ralbenex.accountservices.logic

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.account.AccountManager
import account.datameter.AccountSessionManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.interfaces.IInit
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.ServiceLoaderUtil

/**
 * The membership entry of the account library: the member pages (the configured activities), the
 * membership state, and the library's start from the host's first activity.
 */
class Mem private constructor() {

    /** Where the member page was opened from; read by the member pages for their reports. */
    @get:JvmName("sourcePageValue")
    @set:JvmName("sourcePageValue")
    var sourcePage: String = ""

    /**
     * The property's JVM accessors are renamed sourcePageValue so that this explicit getter can
     * keep the name getSourcePage.
     */
    fun getSourcePage(): String = sourcePage

    fun createMemIntent(context: Context): Intent =
        Intent(context, AccountConfig.getInstance().memPageConfig.memActivity)

    fun createSplashSubscriptionIntent(context: Context): Intent =
        Intent(context, AccountConfig.getInstance().memPageConfig.splashSubscriptionActivity)

    fun createUninstallDiscountIntent(context: Context): Intent =
        Intent(context, AccountConfig.getInstance().memPageConfig.uninstallDiscountActivity)

    /** Asks the server for the membership state again; true when the user is a member now. */
    suspend fun awaitMem(context: Context): Boolean = AccountManager.getInstance().refreshSession().ifSuccess

    companion object {
        /**
         * Renamed so the property getter does not clash with getInstance on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance = Mem()

        @JvmStatic
        fun getInstance(): Mem = instance

        suspend fun awaitMem(context: Context): Boolean = instance.awaitMem(context)

        /**
         * A null state (not fetched yet) counts as not a member.
         */
        fun isMember(): Boolean = AccountSessionManager.isSubscribed == true

        /**
         * Runs onNotMember when the user is not a member (the host shows its ads there) and
         * onMember otherwise, from the membership state last fetched; a new process has none yet,
         * so it is fetched first.
         */
        @JvmStatic
        fun launch(activity: Activity, onNotMember: () -> Unit, onMember: () -> Unit) {
            // Only a ComponentActivity has a lifecycleScope. For any other activity an unknown
            // state falls through to isMember and so to onNotMember.
            if (AccountSessionManager.isSubscribed == null && activity is ComponentActivity) {
                // The callback runs after the fetch. If the activity is destroyed first,
                // lifecycleScope cancels and neither callback runs.
                activity.lifecycleScope.launch { if (awaitMem(activity)) onMember() else onNotMember() }
            } else if (isMember()) onMember() else onNotMember()
        }

        /**
         * Joins the account library to the host's home activity (the activity-result based
         * sign-in handlers run through it), and opens the discount page when the home activity
         * was started from the discount shortcut (DiscountShortcutManager). The host application
         * starts the initialisers (IInit, through ServiceLoader); their activity part runs here.
         */
        @JvmStatic
        fun initAccount(activity: Activity) {
            if (activity is ComponentActivity) {
                // Attached before the initialisers below, so their activity part runs with the
                // activity already attached.
                AccountManager.getInstance().attachActivity(activity)
            }
            // Every registered IInit receives the activity, in ServiceLoader discovery order.
            ServiceLoaderUtil.load(IInit::class.java).forEach { it.init(activity) }
            // A missing extra reads as false, so an ordinary launch never opens the discount page.
            if (activity.intent.getBooleanExtra("uninstall_menu_discount", false)) {
                activity.startActivity(instance.createUninstallDiscountIntent(activity))
            }
        }
    }
}
