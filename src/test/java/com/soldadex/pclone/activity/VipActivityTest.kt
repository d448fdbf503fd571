package com.soldadex.pclone.activity

import account.datameter.AccountSessionManager
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog
import com.ralbenex.accountservices.ui.mem.idleUntil
import com.ralbenex.accountservices.ui.mem.signIn
import com.soldadex.pclone.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.LocalAccountServer

/** The app's View-based member page against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    @Test
    fun listsSelectsShowsPriceAndPayMethodsAndASignedOutPurchaseAsksToLogIn() {
        runBlocking { signIn() }
        AccountConfig.instance.getPayConfig().domestic = false
        AccountConfig.instance.getPayConfig().wxEnabled = true
        AccountConfig.instance.loginPageConfig.loginActivity = ComponentActivity::class.java
        val page = Robolectric.buildActivity(VipActivity::class.java).setup().visible().get()
        val list = page.binding.bgasRvProduct
        idleUntil { list.adapter!!.itemCount == 3 && page.binding.bgasTvDesc.text.isNotEmpty() }
        assertEquals("All features for a month", page.binding.bgasTvDesc.text.toString())

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("All features for good", page.binding.bgasTvDesc.text.toString())

        AccountSessionManager.clearMeterData()
        page.binding.bgasBtnPay.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is ChooseDialog }
        val choose = ShadowDialog.getLatestDialog() as ChooseDialog
        assertEquals("198.0", choose.getBinding().dialogPrice.text.toString())
        choose.getBinding().rbAli.isChecked = true
        choose.getBinding().btnPay.performClick()

        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null }
        assertEquals(ComponentActivity::class.java.name, shadowOf(page).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun signedOutThePageAsksToLogInFirst() {
        LocalAccountServer.start(RuntimeEnvironment.getApplication().filesDir)
        AccountSessionManager.clearMeterData()
        AccountConfig.instance.loginPageConfig.loginActivity = ComponentActivity::class.java
        val page = Robolectric.buildActivity(VipActivity::class.java).setup().visible().get()
        idleUntil { shadowOf(page).peekNextStartedActivityForResult() != null }
        assertEquals(ComponentActivity::class.java.name, shadowOf(page).nextStartedActivityForResult.intent.component!!.className)
    }
}
