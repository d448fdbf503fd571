/*
 * Walks the private vault through its screens under Robolectric: setting a gesture password,
 * unlocking, hiding files and a contact, viewing, restoring and deleting. setUp installs a test
 * contacts provider and empties the private picture, video and music folders and the private
 * contact file, so each test starts with an empty vault. Screens are reached by clicking, then
 * building the next activity from the intent the shadow recorded. The helpers at the end draw
 * gesture strokes, lay out lists so their items can be clicked, and poll the main looper while
 * background work finishes.
 */
package com.soldadex.pclone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.fragment.PrivatePage;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.ContactUtils;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ShareUtils;
import com.soldadex.pclone.widget.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/** The vault jobs, from the Private tab on. */
@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    private TestContactsProvider contacts;

    @Before
    public void setUp() {
        // Installed first so that ContactUtils and the phone query in phoneCount have a contacts
        // provider to read and write rows in.
        contacts = TestContactsProvider.install();
        // deleteAll removes only the entries directly inside each folder; the folders themselves
        // stay.
        for (String dir : new String[]{FileScanUtils.PRIVATE_PIC_FILE_PATH, FileScanUtils.PRIVATE_VIDEO_FILE_PATH,
                FileScanUtils.PRIVATE_MP3_FILE_PATH}) {
            deleteAll(new File(dir));
        }
        // The private contacts are a single JSON file rather than a folder, so that file is
        // deleted outright.
        new File(FileScanUtils.PRIVATE_CONTACT_FILE_PATH).delete();
    }

    @Test
    public void firstUseSetsTheGesturePasswordDrawnTwice() {
        Intent next = clickPrivateTab();
        // With no password stored, the Private tab opens SetPsdActivity.
        assertEquals(SetPsdActivity.class.getName(), next.getComponent().getClassName());
        SetPsdActivity activity = Robolectric.buildActivity(SetPsdActivity.class, next).setup().get();
        TextView intro = activity.findViewById(R.id.tv_intro);

        // A three-cell pattern is rejected as too short; the five-cell one is accepted and the
        // screen asks for it again.
        draw(activity, 0, 1, 2);
        assertEquals(activity.getString(R.string.create_gesture_less_error), intro.getText().toString());
        draw(activity, 0, 1, 2, 5, 8);
        assertEquals(activity.getString(R.string.set_psd_again), intro.getText().toString());
        draw(activity, 0, 4, 8, 7);
        // A different second drawing shows the mismatch message and stores nothing, so the
        // password is still empty.
        assertEquals(activity.getString(R.string.create_gesture_confirm_error), intro.getText().toString());
        assertEquals("", ShareUtils.getPassWord());

        draw(activity, 0, 1, 2, 5, 8);
        // The matching second drawing stores the pattern as its cell indices in drawn order, so
        // 0,1,2,5,8 gives 01258; then the screen toasts, opens PrivateZoomActivity and finishes.
        assertEquals("01258", ShareUtils.getPassWord());
        assertEquals(activity.getString(R.string.draw_success), ShadowToast.getTextOfLatestToast());
        assertEquals(PrivateZoomActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlockOpensTheHubOnlyWithTheRightPattern() throws IOException {
        // The stored string is cell indices, so drawing 3,4,5,6 matches it and 3,4,5,2 does not.
        ShareUtils.setPassWord("3456");
        // One hidden picture and one hidden contact, so the hub should count 1 of each and 0
        // videos and songs.
        file(FileScanUtils.PRIVATE_PIC_FILE_PATH, "a.temp");
        writeText(FileScanUtils.PRIVATE_CONTACT_FILE_PATH, "[{\"name\":\"Ann\",\"number\":\"555\"}]");
        Intent next = clickPrivateTab();
        assertEquals(OpenPassActivity.class.getName(), next.getComponent().getClassName());
        OpenPassActivity activity = Robolectric.buildActivity(OpenPassActivity.class, next).setup().get();

        // A wrong pattern of the same length shows draw_error and leaves the lock screen open.
        draw(activity, 3, 4, 5, 2);
        assertEquals(activity.getString(R.string.draw_error), ((TextView) activity.findViewById(R.id.tv_intro)).getText().toString());
        assertFalse(activity.isFinishing());

        draw(activity, 3, 4, 5, 6);
        assertTrue(activity.isFinishing());
        PrivateZoomActivity hub = Robolectric.buildActivity(PrivateZoomActivity.class, nextStarted(activity)).setup().get();
        // The contact count arrives later than the first frame, so the test polls for it before it
        // reads the other counts.
        waitFor(() -> "1".equals(text(hub, R.id.tv_contact_count)));
        assertEquals("1", text(hub, R.id.tv_pic_count));
        assertEquals("0", text(hub, R.id.tv_video_count));
        assertEquals("0", text(hub, R.id.tv_music_count));
    }

    @Test
    public void hidesPicturesVideoMusicAndAContact() throws IOException {
        // What the Transfer tab's scans leave in the caches: two pictures (one name, two types), a video,
        // a song, the contacts.
        File dcim = new File(App.getApp().getExternalFilesDir(null), "DCIM");
        // one.jpg and one.png share a base name; both must be hidden, giving a picture count of 2.
        File pic1 = file(dcim.getPath(), "one.jpg"), pic2 = file(dcim.getPath(), "one.png");
        File video = file(dcim.getPath(), "clip.mp4"), song = file(dcim.getPath(), "song.mp3");
        ShareUtils.setPicData(beans(0, pic1, pic2));
        ShareUtils.setVideoData(beans(1, video));
        ShareUtils.setMusicData(beans(3, song));
        // The contact is added to the provider and then read back through ContactUtils.getPhone as
        // JSON, so the cached bean has exactly the shape getPhone produces.
        ContactUtils.addContact(App.getApp(), "Bob", "12345");
        ShareUtils.setConData(new Gson().fromJson(new ContactUtils(App.getApp()).getPhone(),
                new TypeToken<List<FileInfoBean>>() {}.getType()));

        PrivateZoomActivity hub = Robolectric.buildActivity(PrivateZoomActivity.class).setup().get();
        // Nothing is hidden yet, since setUp emptied the private folders.
        assertEquals("0", text(hub, R.id.tv_pic_count));
        hub.findViewById(R.id.ll_pic).performClick();
        PrivatePicActivity list = Robolectric.buildActivity(PrivatePicActivity.class, nextStarted(hub)).setup().get();
        list.findViewById(R.id.iv_add).performClick();
        AddPrivateFileActivity add = Robolectric.buildActivity(AddPrivateFileActivity.class, nextStarted(list)).setup().get();
        // The add screen's pages fill their lists through the looper, so it is drained before the
        // first click.
        idle();
        // Pages are addressed by fragment index: 0 pictures, 1 videos, 2 contacts, 3 music; each
        // later page is opened by its icon first so that its fragment has a view to click in.
        clickItems(add, 0, 0, 1);
        add.findViewById(R.id.iv_video).performClick();
        clickItems(add, 1, 0);
        add.findViewById(R.id.iv_con).performClick();
        clickItems(add, 2, 0);
        add.findViewById(R.id.iv_music).performClick();
        clickItems(add, 3, 0);
        // Two pictures, one video, one contact and one song make the 5 shown in the button label.
        assertEquals(String.format(add.getString(R.string.add_private_value), 5), text(add, R.id.tv_add));

        // The add button asks for confirmation; after yes, the move runs until the activity
        // finishes, which waitFor polls for.
        add.findViewById(R.id.tv_add).performClick();
        clickYes();
        waitFor(add::isFinishing);

        // The add screen finishes with result code 189, the same code fed to the picture list by
        // hand below.
        assertEquals(189, shadowOf(add).getResultCode());
        // Hiding moves rather than copies: each original is gone, and the contact's row is removed
        // from the provider.
        for (File f : new File[]{pic1, pic2, video, song}) {
            assertFalse(f.getName(), f.exists());
        }
        assertEquals(0, phoneCount());
        // Handing that result to the picture list makes it reload, and it then holds both hidden
        // pictures.
        shadowOf(list).receiveResult(new Intent(list, AddPrivateFileActivity.class), 189, null);
        assertEquals(2, list.adapter.getCount());
        // A new hub counts again from the private folders, and the picture cache is left empty
        // once its entries are hidden.
        PrivateZoomActivity hub2 = Robolectric.buildActivity(PrivateZoomActivity.class).setup().get();
        waitFor(() -> "1".equals(text(hub2, R.id.tv_contact_count)));
        assertEquals("2", text(hub2, R.id.tv_pic_count));
        assertEquals("1", text(hub2, R.id.tv_video_count));
        assertEquals("1", text(hub2, R.id.tv_music_count));
        assertTrue(ShareUtils.getPicData().isEmpty());
    }

    @Test
    public void viewsAHiddenPicturePlaysAHiddenVideoAndOpensNoViewerForASongOrContact() throws IOException {
        // Files are written straight into the private folders, without going through the hide
        // screens.
        File pic = file(FileScanUtils.PRIVATE_PIC_FILE_PATH, "one.temp");
        File clip = file(FileScanUtils.PRIVATE_VIDEO_FILE_PATH, "clip.temp");

        PrivatePicActivity pics = Robolectric.buildActivity(PrivatePicActivity.class).setup().get();
        clickItem(pics.findViewById(R.id.rv_main), 0);
        Intent show = nextStarted(pics);
        // Clicking the first item passes the hidden file's absolute path in the path extra.
        assertEquals(pic.getAbsolutePath(), show.getStringExtra("path"));
        PrivateImageDetailActivity image = Robolectric.buildActivity(PrivateImageDetailActivity.class, show).setup().get();
        assertTrue(image.findViewById(R.id.iv_main).isShown());

        PrivateVideoActivity videos = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        clickItem(videos.findViewById(R.id.rv_main), 0);
        Intent play = nextStarted(videos);
        assertEquals(clip.getAbsolutePath(), play.getStringExtra("path"));
        // ShadowMediaPlayer needs media info registered for the path, here 5000 ms long with no
        // preparation delay, before the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PrivateVideoDetailActivity player = Robolectric.buildActivity(PrivateVideoDetailActivity.class, play).setup().get();
        player.findViewById(R.id.iv_play).performClick();
        // Draining the looper runs the shadow's prepare and start callbacks, so the view reaches
        // STATE_PLAYING.
        idle();
        VideoView videoView = player.findViewById(R.id.video_view);
        assertEquals(VideoView.STATE_PLAYING, videoView.getCurrentPlayState());

        // a hidden song or contact opens no viewer
        file(FileScanUtils.PRIVATE_MP3_FILE_PATH, "song.temp");
        writeText(FileScanUtils.PRIVATE_CONTACT_FILE_PATH, "[{\"name\":\"Bob\",\"number\":\"12345\"}]");
        PrivateMusicActivity songs = Robolectric.buildActivity(PrivateMusicActivity.class).setup().get();
        clickItem(songs.findViewById(R.id.rv_main), 0);
        // A song or contact click records no started activity, so nextStarted returns null.
        assertNull(nextStarted(songs));
        PrivateConActivity cons = Robolectric.buildActivity(PrivateConActivity.class).setup().get();
        clickItem(cons.findViewById(R.id.rv_main), 0);
        assertNull(nextStarted(cons));
    }

    @Test
    public void restoresAndDeletesHiddenItems() throws IOException {
        File pic = file(FileScanUtils.PRIVATE_PIC_FILE_PATH, "one.temp");
        File other = file(FileScanUtils.PRIVATE_PIC_FILE_PATH, "two.temp");
        writeText(FileScanUtils.PRIVATE_CONTACT_FILE_PATH, "[{\"name\":\"Bob\",\"number\":\"12345\"}]");
        File mine = file(FileScanUtils.PIC_FILE_PATH, "one.jpg"); // a picture of the same name already there

        EditPrivatePicActivity edit = Robolectric.buildActivity(EditPrivatePicActivity.class).setup().get();
        // The adapter's order is not fixed here, so the item is found by its path through indexOf.
        clickItem(edit.findViewById(R.id.rv_main), indexOf(edit, pic));
        // Restoring writes into the public picture folder as a .jpg; since one.jpg already exists,
        // the restored copy becomes one(1).jpg and the existing file keeps its content.
        edit.findViewById(R.id.ll_download).performClick();
        waitFor(edit::isFinishing);
        assertEquals("content of one.temp", read(new File(FileScanUtils.PIC_FILE_PATH, "one(1).jpg")));
        assertEquals("content of one.jpg", read(mine));

        EditPrivateContactActivity editCon = Robolectric.buildActivity(EditPrivateContactActivity.class).setup().get();
        clickItem(editCon.findViewById(R.id.rv_main), 0);
        editCon.findViewById(R.id.ll_download).performClick();
        // Restoring the contact puts back one row with its number in the provider.
        assertEquals(1, phoneCount());

        EditPrivatePicActivity delete = Robolectric.buildActivity(EditPrivatePicActivity.class).setup().get();
        clickItem(delete.findViewById(R.id.rv_main), indexOf(delete, other));
        // Delete asks first; after yes, only the selected file is removed, the other hidden
        // picture stays, and the screen sets result 189.
        delete.findViewById(R.id.tv_delete).performClick();
        clickYes();
        assertFalse(other.exists());
        assertTrue(pic.exists());
        assertEquals(189, shadowOf(delete).getResultCode());
    }

    // ---- helpers

    private Intent clickPrivateTab() {
        // A bare AppCompatActivity hosts PrivatePage, committed at once so its view exists for the
        // click; the activity the tab starts is returned as an intent, not built.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PrivatePage()).commitNow();
        host.findViewById(R.id.tv_click).performClick();
        return nextStarted(host);
    }

    /**
     * Returns null when nothing was started, which the viewer checks assert on; each call also
     * removes the intent it returns from the shadow's queue.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Draws through the given cells of the activity's gesture grid in one stroke. */
    private static void draw(Activity activity, int... cells) {
        LockPatternView view = activity.findViewById(R.id.lockPatternView);
        // Idling first lets layout give the view its size; a cell is a third of the smaller padded
        // side, so the grid is taken as square from the top-left padding.
        idle();
        float size = Math.min(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Cells are numbered row by row, so index % 3 is the column and index / 3 the row,
            // each touched at its centre; cell 5 gives x = left + 2.5 cells and y = top + 1.5
            // cells.
            float x = view.getPaddingLeft() + size * (cells[i] % 3 + 0.5f);
            float y = view.getPaddingTop() + size * (cells[i] / 3 + 0.5f);
            // All events share the down time t, and each cell adds one ms to the event time; an UP
            // at the last cell ends the stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    private static void clickItems(AddPrivateFileActivity add, int page, int... positions) {
        idle();
        // Fragments are found by index in the fragment manager, so the page must already exist and
        // have a view before its items can be clicked.
        View pageView = add.getSupportFragmentManager().getFragments().get(page).getView();
        for (int position : positions) {
            clickItem(pageView.findViewById(R.id.rv_main), position);
        }
    }

    private static void clickItem(View easyRecyclerView, int position) {
        idle();
        // Accepts a RecyclerView itself or a wrapper view holding one, which findRecycler digs
        // out.
        RecyclerView rv = easyRecyclerView instanceof RecyclerView ? (RecyclerView) easyRecyclerView
                : findRecycler(easyRecyclerView);
        // An exact 1080 by 1920 measure and layout creates view holders for the first rows;
        // without it findViewHolderForAdapterPosition gives null for rows that were never laid
        // out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static RecyclerView findRecycler(View view) {
        // Depth-first search that returns the first RecyclerView found, or null when there is
        // none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int indexOf(BasePrivateEditActivity edit, File file) {
        // Matches on absolute path and fails with the file when the adapter does not hold it.
        List<FileInfoBean> all = edit.adapter.getAllData();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getPath().equals(file.getAbsolutePath())) return i;
        }
        throw new AssertionError(file);
    }

    private static void clickYes() {
        // Taps yes on the most recent dialog, then drains the looper so work posted by the click
        // runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_yes).performClick();
        idle();
    }

    private int phoneCount() {
        // Counts phone rows whose number is 12345, the number given to the test contacts;
        // try-with-resources closes the cursor.
        try (Cursor c = App.getApp().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, ContactsContract.CommonDataKinds.Phone.NUMBER + "=?", new String[]{"12345"}, null)) {
            return c.getCount();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Polls every 10 ms for up to 5 s, draining the main looper between checks so results
        // posted to it are delivered.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
            idle();
        }
    }

    /**
     * Builds cache entries with type, name, absolute path and current length, as the scans would
     * store them.
     */
    private static List<FileInfoBean> beans(int type, File... files) {
        List<FileInfoBean> list = new ArrayList<>();
        for (File f : files) {
            FileInfoBean bean = new FileInfoBean();
            bean.setType(type);
            bean.setName(f.getName());
            bean.setPath(f.getAbsolutePath());
            bean.setSize(f.length());
            list.add(bean);
        }
        return list;
    }

    /**
     * Creates the folder if needed and writes "content of " plus the name, so restored files can
     * be told apart by content.
     */
    private static File file(String dir, String name) throws IOException {
        new File(dir).mkdirs();
        File f = new File(dir, name);
        writeText(f.getPath(), "content of " + name);
        return f;
    }

    private static String read(File f) throws IOException {
        return new String(java.nio.file.Files.readAllBytes(f.toPath()));
    }

    private static void writeText(String path, String text) throws IOException {
        // Writes with the platform default charset, the same one read decodes with.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(text.getBytes());
        }
    }

    private static void deleteAll(File dir) {
        // listFiles gives null for a missing folder, which is skipped; only direct entries are
        // deleted.
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
