/*
 * Exercises the receiving side of a loopback transfer. setUp resets the default EventBus and calls
 * PhoneContent.install. It also registers free space for the data directory, marks consent as
 * given, launches the app, and only then subscribes LoopbackEvents and opens the sender's socket.
 * offer repeats the sender's announcement until the app answers, sends the files and returns the
 * request dialog. The tests then accept a mixed set and compare every file's bytes and the added
 * contact, refuse and expect nothing written, and stall one file to reach the timeout toast;
 * tearDown resets RxJava and closes both sides.
 */
package com.soldadex.pclone.trans.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.soldadex.pclone.App;
import com.soldadex.pclone.AppStart;
import com.soldadex.pclone.PhoneContent;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.MessageEvent;
import com.soldadex.pclone.trans.user.User;
import com.soldadex.pclone.utils.ContactUtils;
import com.soldadex.pclone.utils.FileScanUtils;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * The receiving end is the app's MainActivity (started as the launcher, with its NetThreadHelper on
 * port 2419); the sender is a second NetThreadHelper on another loopback port. Skipped while
 * MainActivity is not in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {
    /**
     * Each test gets a new folder for the files it sends, and the rule deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Registered on the bus only after the app has launched, so events from MainActivity's
     * start-up are never collected.
     */
    private final LoopbackEvents events = new LoopbackEvents();
    private NetThreadHelper sender;
    private Activity main;

    private MessageEvent await(int flag) throws InterruptedException {
        return events.await(flag);
    }

    @Before
    public void setUp() throws Exception {
        // a fresh default EventBus (see TransActivityFlowTest)
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        // With the static field null, the next EventBus.getDefault() builds a new bus, so
        // subscribers and sticky events from an earlier test are gone.
        defaultInstance.set(null, null);
        PhoneContent.install();
        // 32 << 20 = 33,554,432 blocks in all and 12 << 20 = 12,582,912 free; at 4096 bytes per
        // block that is 128 GiB in all and 48 GiB free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 32 << 20, 12 << 20, 12 << 20);
        App.editor.putBoolean("flag", true).commit(); // consent given earlier
        main = AppStart.launch();
        // Subscribing before the sender connects means none of the transfer's events can be posted
        // before the collector listens.
        EventBus.getDefault().register(events);
        sender = new NetThreadHelper(0);
        sender.connectSocket();
    }

    @After
    public void tearDown() throws Exception {
        // Undoes the computation scheduler handler that stalledReceiveShowsTheTimeout installs, so
        // later tests get real schedulers.
        RxJavaPlugins.reset();
        // sender is still null if setUp failed before creating it.
        if (sender != null) {
            sender.disconnectSocket();
        }
        AppStart.closeAll(); // MainActivity goes offline and closes the app's socket
    }

    /** The sender finds the app by its announcement answer and offers it the files. */
    private AlertDialog offer(List<FileInfoBean> files) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (sender.getUsers().isEmpty()) {
            assertTrue("the app did not answer", System.currentTimeMillis() < end);
            // Announces again every 200 ms in case an earlier announcement went out before the app
            // was listening; after 10 s without an answer the assertion fails.
            sender.noticeOnline();
            Thread.sleep(200);
        }
        User app = sender.getUsers().get(0);
        sender.sendFiles(app, files);
        await(NetThreadHelper.IPMSG_SENDMSG_FILEATTACH);
        // The event arrives first, and idling then lets the main thread show the dialog before it
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the most recently shown dialog as the request; the cast fails if some other kind
        // of dialog was shown last.
        AlertDialog request = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(request.isShowing());
        return request;
    }

    private FileInfoBean file(String name, int type, byte[] data) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), data);
        FileInfoBean bean = new FileInfoBean();
        bean.setName(name);
        bean.setPath(file.getAbsolutePath());
        bean.setType(type);
        return bean;
    }

    private FileInfoBean file(String name, int type, int size) throws Exception {
        byte[] data = new byte[size];
        // Seeding with the size makes the content repeatable, so equal sizes give equal bytes; for
        // example, first.jpg and last.jpg hold identical data.
        new Random(size).nextBytes(data);
        return file(name, type, data);
    }

    /**
     * Compares whole contents, so a truncated or corrupted file fails even when its name and
     * folder are right.
     */
    private static void assertSameBytes(FileInfoBean sent, File received) throws Exception {
        assertArrayEquals(Files.readAllBytes(new File(sent.getPath()).toPath()), Files.readAllBytes(received.toPath()));
    }

    /** Waits for the progress dialog to close (the last dialog MainActivity showed). */
    private void awaitProgressClosed(Dialog request) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Keeps waiting while the request is still the latest dialog or a later one is still
        // showing, so a transfer that never shows a second dialog also times out here.
        while (ShadowDialog.getLatestDialog() == request || ShadowDialog.getLatestDialog().isShowing()) {
            assertTrue("the progress dialog stays", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void acceptedFilesArriveAndContactsAreAdded() throws Exception {
        List<FileInfoBean> files = Arrays.asList(file("a.jpg", 0, 600000), file("b.jpg", 0, 1000),
                file("clip.mp4", 1, 3000), file("song.mp3", 3, 2000),
                file("phonenumber.con", 2, "[{\"name\":\"Ann\",\"number\":\"123\"}]".getBytes()),
                file("base.apk", FileScanUtils.TYPE_APP, 4000));
        // The app entry is renamed, and the check below expects it back as Demo.apk in the
        // documents folder, named from this name rather than from base.apk.
        files.get(5).setName("Demo");
        AlertDialog request = offer(files);
        assertEquals(main.getString(R.string.request_info, App.getDeviceName()),
                ((TextView) request.findViewById(android.R.id.message)).getText().toString());

        request.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(806);
        awaitProgressClosed(request);
        assertEquals(main.getString(R.string.received_comp), ShadowToast.getTextOfLatestToast());
        assertSameBytes(files.get(0), new File(FileScanUtils.PIC_FILE_PATH, "a.jpg"));
        assertSameBytes(files.get(1), new File(FileScanUtils.PIC_FILE_PATH, "b.jpg"));
        assertSameBytes(files.get(2), new File(FileScanUtils.VIDEO_FILE_PATH, "clip.mp4"));
        assertSameBytes(files.get(3), new File(FileScanUtils.MP3_FILE_PATH, "song.mp3"));
        assertSameBytes(files.get(5), new File(FileScanUtils.DOCUMENT_FILE_PATH, "Demo.apk"));

        long end = System.currentTimeMillis() + 10000; // the contacts file is read on a thread of its own
        // The quotes around the name keep a longer name such as Anne from matching.
        while (!new ContactUtils(main).getPhone().toString().contains("\"Ann\"")) {
            assertTrue("contact not added", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        // The received contacts file is expected to be gone once its contacts have been read.
        assertFalse(new File(FileScanUtils.RECEIVED_FILE_PATH, "phonenumber.con").exists());
        // Waiting for 805 here, as in the other tests, keeps tearDown from closing sockets while
        // the sender is still busy.
        await(805);
    }

    @Test
    public void refusingSendsCommand97AndWritesNothing() throws Exception {
        // A single small picture is enough, since a refusal should stop the transfer before any
        // file data is written.
        AlertDialog request = offer(Arrays.asList(file("x.jpg", 0, 1000)));
        request.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        MessageEvent refused = await(NetThreadHelper.IPMSG_RELEASEFILES); // to port 2419, on this machine the app's own
        assertEquals(App.getDeviceName(), refused.getValue()[1]);
        await(805); // the sender stops waiting
        assertFalse(new File(FileScanUtils.PIC_FILE_PATH, "x.jpg").exists());
    }

    @Test
    public void stalledReceiveShowsTheTimeout() throws Exception {
        TestScheduler scheduler = new TestScheduler();
        // Every computation scheduler that RxJava hands out becomes this TestScheduler, so Rx work
        // on it runs only when the test moves its clock forward.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        // the second of three pictures is a pipe that gives nothing until the test opens it
        File pipe = new File(tmp.getRoot(), "pipe.jpg");
        // mkfifo creates a named pipe and must exit with 0; reading the pipe blocks until a writer
        // opens it, so the sender stalls on this file.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        FileInfoBean stalled = new FileInfoBean();
        stalled.setPath(pipe.getPath());
        AlertDialog request = offer(Arrays.asList(file("first.jpg", 0, 1000), stalled, file("last.jpg", 0, 1000)));
        request.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(253); // the first picture came, the second does not

        long deadline = System.currentTimeMillis() + 10000; // 15 s checks until one sees no progress
        while (!main.getString(R.string.trans_fail).equals(ShadowToast.getTextOfLatestToast())) {
            assertTrue("no timeout", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // Each pass moves the Rx clock 15 s, and idling before and after lets the main thread
            // handle what that step posts; after 10 s of real time with no failure toast, the
            // assertion fails.
            scheduler.advanceTimeBy(15, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The progress dialog, the latest one shown, must have been closed by the timeout.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Thread end = new Thread(() -> { // let the transfer end; a thread, as opening a pipe waits for its reader
            try {
                new FileOutputStream(pipe).close();
            } catch (Exception ignored) {
            }
        });
        // A daemon thread, so the JVM can still exit if the open never returns.
        end.setDaemon(true);
        end.start();
        // Waits for 805, so the stalled transfer has ended before tearDown closes the sockets.
        await(805);
    }
}
