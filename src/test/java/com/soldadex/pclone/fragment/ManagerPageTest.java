/*
 * Checks that ManagerPage shows battery, storage and device details from values the test feeds to
 * Robolectric: a sticky battery broadcast and StatFs figures registered for the data directory.
 * The page is added to a bare AppCompatActivity, and the main looper is idled before the text
 * views are read.
 */
package com.soldadex.pclone.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldadex.pclone.App;
import com.soldadex.pclone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ManagerPageTest {

    @Test
    public void showsBatteryStorageAndDeviceAsTheDeviceReportsThem() {
        // Sent as sticky, so the level 47 intent is still there for a receiver that registers
        // later.
        App.getApp().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 47));
        // 1000 blocks of 4 KiB, 250 free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);

        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ManagerPage()).commitNow();
        // Runs work the page posted to the main thread after commitNow, before any text is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("47%", text(activity, R.id.tv_battery_residue));
        assertEquals("Time left: 4.5 hours", text(activity, R.id.tv_battery_canuse));
        // Worked example: 1000 blocks × 4096 bytes = 4,096,000 bytes, which is 4,096,000 /
        // 1,048,576 ≈ 3.91MB; the 750 blocks not free give 3,072,000 bytes ≈ 2.93MB.
        assertEquals("Used 2.93MB of 3.91MB", text(activity, R.id.tv_storage_space));
        assertEquals(Build.MODEL, text(activity, R.id.tv_model));
        assertEquals(Build.VERSION.RELEASE, text(activity, R.id.tv_android_version));
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
