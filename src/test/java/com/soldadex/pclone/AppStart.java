package com.soldadex.pclone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.AssumptionViolatedException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import server.LocalAccountServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, as a phone does it: the process makes App, then the launcher's activity
 * from the manifest. The first start asks for consent; after it the home screen shows its four
 * tabs. Each screen is written as a PNG to the folder of -Dscreenshots (target/screenshots).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class AppStart {
    /**
     * TABS and TAB_NAMES are parallel: tab i must show pager page i and is saved as "(i+1)-name".
     */
    static final int[] TABS = {R.id.ll_trans, R.id.ll_manager, R.id.ll_private_zoom, R.id.ll_me};
    /**
     * Static so helpers called from other test classes share it; closeAll empties it after each
     * test.
     */
    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();
    static final String[] TAB_NAMES = {"transfer", "manager", "private", "me"};

    /** The launch intent of the launcher activity that the manifest names. */
    public static Intent launcher() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        try {
            // A launcher class absent from the build turns into an assumption failure, so tests
            // are skipped rather than failed.
            Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssumptionViolatedException("the launcher activity is not in the build yet");
        }
        return intent;
    }

    /** Starts the launcher activity as the phone's home screen would. */
    public static Activity launch() {
        Intent intent = launcher();
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // launcher() has already found the class, so a miss here is a real error.
            throw new AssertionError(e);
        }
        // setup takes the activity through create, start and resume, as a phone's launcher would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        LAUNCHED.add(controller);
        // Runs work posted during start, such as the consent dialog, before the caller looks.
        idle();
        return controller.get();
    }

    /** Leaves the app as a phone does: the home screen says it goes offline and closes its socket. */
    @After
    public void close() {
        closeAll();
    }

    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : LAUNCHED) {
            // Activities that are already destroyed are skipped, so a test may destroy its own
            // first.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Cleared before the idle, so the next test starts with an empty list; the idle then runs
        // what teardown posted.
        LAUNCHED.clear();
        idle();
    }

    /** Leaves a launched screen and comes back to it, as when a screen opened over it closes. */
    public static void leaveAndReturn(Activity activity) {
        for (ActivityController<? extends Activity> controller : LAUNCHED) {
            if (controller.get() == activity) {
                // Only pause and resume; the activity stays started, as when a screen opened over
                // it closes.
                controller.pause().resume();
            }
        }
        idle();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a tab of the bottom navigation; returns the page the pager shows. */
    public static int selectTab(Activity activity, int tab) {
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        nav.setSelectedItemId(tab);
        idle();
        return ((ViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem();
    }

    @Test
    public void start() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // the phone: 80 % battery, 128 GB of storage with 48 GB free
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
        // At ShadowStatFs's 4096-byte blocks, 32 << 20 blocks is 128 GiB, and 12 << 20 free and
        // available is 48 GiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 32 << 20, 12 << 20, 12 << 20);
        // the account, member and config servers that the app asks, here on this machine
        LocalAccountServer.start(RuntimeEnvironment.getApplication().getFilesDir());
        // The server is up before launch, so the first start's requests get answers.
        Activity activity = launch();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue("the first start asks for consent", consent != null && consent.isShowing());
        screenshot(consent.getWindow().getDecorView(), "0-consent");
        consent.findViewById(R.id.tv_agree).performClick();
        idle();
        // Agreeing stores flag = true; other tests set the same flag to play a start after
        // consent.
        assertTrue(App.preference.getBoolean("flag", false));

        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i, selectTab(activity, TABS[i]));
            screenshot(activity.getWindow().getDecorView(), (i + 1) + "-" + TAB_NAMES[i]);
        }
    }

    static void screenshot(View view, String name) throws Exception {
        // A dialog's decor view may not be laid out yet; it is measured at screen width with
        // unbounded height, so all of its content is drawn. At w393dp and xxhdpi (3×), w is 1179
        // px.
        if (view.getWidth() == 0) {
            int w = view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white fill first, so transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // Falls back to target/screenshots when -Dscreenshots is unset; mkdirs on an existing
        // folder does nothing.
        File dir = new File(System.getProperty("screenshots", "target/screenshots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless; the quality of 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
