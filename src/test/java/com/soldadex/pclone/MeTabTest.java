/*
 * Launches the home screen logged out, with consent already recorded, and checks the Me tab's
 * logged-out texts and the page each of its rows starts. opened clicks a row, idles the main
 * looper and takes the next started intent, so each row is checked against the one intent it
 * produced.
 */
package com.soldadex.pclone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.soldadex.pclone.net.Net;

import account.datameter.AccountSessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @After
    public void close() {
        AppStart.closeAll();
    }

    @Test
    public void loggedOutItAsksToLogInAndItsRowsOpenTheirPages() throws Exception {
        // Clears the stored session so the tab shows its logged-out state.
        AccountSessionManager.clearMeterData();
        // This is the flag that the consent dialog's agree button sets in AppStart.start, so no
        // dialog covers the tab.
        App.editor.putBoolean("flag", true).commit();
        Activity activity = AppStart.launch();
        AppStart.selectTab(activity, R.id.ll_me);

        // The string is looked up by name; a missing name gives 0, and getString would then throw.
        int noLogin = activity.getResources().getIdentifier("bgas_no_login", "string", activity.getPackageName());
        assertEquals(activity.getString(noLogin), ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        int join = activity.getResources().getIdentifier("account_services_mine_nv_show_m_btn_text", "string", activity.getPackageName());
        assertEquals(activity.getString(join), ((TextView) activity.findViewById(R.id.vip_tip)).getText().toString());

        assertEquals("com.ralbenex.base.core.ProtocolActivity", opened(activity, R.id.yonghuxieyi).getComponent().getClassName());
        assertEquals("com.ralbenex.base.core.ProtocolActivity", opened(activity, R.id.yinsizhengce).getComponent().getClassName());
        Intent record = opened(activity, R.id.ll_record_number);
        assertEquals("com.soldadex.pclone.activity.WebLoadActivity", record.getComponent().getClassName());
        // The record row passes its address in the "url" extra, which must equal Net.recordNumber.
        assertEquals(Net.recordNumber, record.getStringExtra("url"));
        assertEquals("com.soldadex.pclone.activity.YijianActivity", opened(activity, R.id.yijianfankui).getComponent().getClassName());
        assertEquals("market://details?id=" + activity.getPackageName(), opened(activity, R.id.comment_bt).getDataString());
    }

    private static Intent opened(Activity activity, int row) {
        activity.findViewById(row).performClick();
        AppStart.idle();
        // Returns null if the click started nothing, and the caller's getComponent then fails with
        // a NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }
}
