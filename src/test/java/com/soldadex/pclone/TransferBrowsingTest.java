/*
 * Drives the Transfer tab of the home screen against content placed on the phone: media files
 * through PhoneContent, a contact, an installed package and granted permissions. listed reaches
 * the category pager inside the Transfer page, picks the fragment for one category and polls its
 * list until it holds the expected count or five seconds pass. The tests cover each category's
 * count, both outcomes of the permission dialog, and a rescan after the page is left and returned
 * to.
 */
package com.soldadex.pclone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldadex.pclone.utils.ContactUtils;
import com.soldadex.pclone.trans.eventbus.EventUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TransferBrowsingTest {

    @After
    public void close() {
        AppStart.closeAll();
    }
    /**
     * Index i in this array is also the page index passed to listed, so the order matters.
     */
    private static final int[] CATEGORIES = {R.id.iv_pic, R.id.iv_video, R.id.iv_con, R.id.iv_music, R.id.iv_app};

    @Test
    public void eachCategoryListsWhatThePhoneHolds() throws Exception {
        PhoneContent.install();
        PhoneContent.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/beach.jpg");
        PhoneContent.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/hill.jpg");
        PhoneContent.addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/trip.mp4");
        PhoneContent.addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/song.mp3");
        ContactUtils.addContact(RuntimeEnvironment.getApplication(), "Ada", "555 0100");
        installApp("org.example.notes");
        // Permissions are granted before launch, so the pages scan at once instead of asking.
        grantAll();
        App.editor.putBoolean("flag", true).commit();

        Activity activity = AppStart.launch();
        int[] expected = {2, 1, 1, 1, 2}; // apps: the notes app and this one
        for (int i = 0; i < CATEGORIES.length; i++) {
            activity.findViewById(CATEGORIES[i]).performClick();
            // The "category i" message names the page that gave the wrong count.
            assertEquals("category " + i, expected[i], listed(activity, i, expected[i]));
        }
    }

    @Test
    public void withoutPermissionTransferAsksThroughItsDialog() throws Exception {
        // No grantAll call here, so no permission is held and the transfer button shows its
        // dialog.
        App.editor.putBoolean("flag", true).commit();
        Activity activity = AppStart.launch();
        activity.findViewById(R.id.tv_trans).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.sure).performClick();
        AppStart.idle();
        // The dialog's confirm button must have led to a permission request naming at least one
        // permission.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);

        // refused with no rationale to show, so the next try opens the app's settings
        activity.findViewById(R.id.tv_trans).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        AppStart.idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** A finished receive asks the pages to scan again; a page left and returned to still hears it. */
    @Test
    public void picturesReceivedAfterAReturnAreListed() throws Exception {
        PhoneContent.install();
        PhoneContent.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/beach.jpg");
        grantAll();
        App.editor.putBoolean("flag", true).commit();
        Activity activity = AppStart.launch();
        // The first scan finds only the one picture added so far.
        assertEquals(1, listed(activity, 0, 1));

        // Pauses and resumes the activity, as happens when a screen opened over it closes.
        AppStart.leaveAndReturn(activity);
        // The picture is added before the event below, so the rescan that the event sets off finds
        // two pictures.
        PhoneContent.addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/hill.jpg");
        EventUtils.sendEmpty(800);
        assertEquals(2, listed(activity, 0, 2));
    }

    /** Items in the list of the Transfer tab's page, once its scan has found the number expected. */
    private static int listed(Activity activity, int page, int expected) {
        // Climbs from tv_trans to the Transfer page's own layout, because the home screen's pager
        // also has the id vp_main and activity.findViewById could return that one.
        ViewPager categories = (ViewPager) ((View) activity.findViewById(R.id.tv_trans).getParent().getParent()).findViewById(R.id.vp_main);
        Fragment fragment = (Fragment) ((FragmentStatePagerAdapter) categories.getAdapter()).instantiateItem(categories, page);
        RecyclerView list = ((EasyRecyclerView) fragment.requireView().findViewById(R.id.rv_main)).getRecyclerView();
        long end = System.currentTimeMillis() + 5000;
        do {
            AppStart.idle();
        } while (list.getAdapter().getItemCount() < expected && System.currentTimeMillis() < end && pause());
        // Returns the count even when it is below expected, so the assertion shows how many items
        // were listed.
        return list.getAdapter().getItemCount();
    }

    private static void grantAll() {
        // The contacts read and write permissions are included for the contact added through
        // ContactUtils.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    private static boolean pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the sleep cleared; the poll then carries on.
            Thread.currentThread().interrupt();
        }
        return true;
    }

    private static void installApp(String packageName) throws Exception {
        // An empty file, so that the package's sourceDir points at a file that exists.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName + ".apk");
        apk.createNewFile();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.name = "Notes";
        // Registers the package with the shadow package manager, so the app's package queries see
        // it next to the app itself.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
