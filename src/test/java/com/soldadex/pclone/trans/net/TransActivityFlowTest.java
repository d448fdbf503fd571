/*
 * Exercises TransActivity end to end over loopback. The app's shared NetThreadHelper and a second
 * one, the receiver, exchange online notices. The activity then offers files, and the test plays
 * the receiving end by hand, either starting a NetTcpFileReceiveThread or sending a refusal.
 * LoopbackEvents, registered on a fresh default EventBus, collects the events posted during the
 * test, and await runs the main looper until one arrives. After each send, awaitSendEnd waits
 * until port 2419 is let go, and tearDown destroys the activity before closing both helpers, so
 * the next test can bind the same ports again.
 */
package com.soldadex.pclone.trans.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.soldadex.pclone.App;
import com.soldadex.pclone.R;
import com.soldadex.pclone.activity.TransActivity;
import com.soldadex.pclone.fragment.BaseTransFragment;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.MessageEvent;
import com.soldadex.pclone.trans.utils.IpMessageProtocol;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.ShareUtils;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * The sender screen on loopback: TransActivity sends through the app's NetThreadHelper (port
 * 2419) to a second NetThreadHelper, whose offers are handled as MainActivity handles them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransActivityFlowTest {
    /**
     * Files to send live in a per-test temporary folder; received files go to the app's own
     * folders named in FileScanUtils.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects every MessageEvent posted during the test; registered in setUp and unregistered in
     * tearDown.
     */
    private final LoopbackEvents events = new LoopbackEvents();
    private NetThreadHelper receiver;
    private ActivityController<TransActivity> controller;
    private TransActivity activity;

    /** Runs the main looper until an event with this flag has come, at most 10 s. */
    private MessageEvent await(int flag) throws InterruptedException {
        return events.await(flag);
    }

    /** The send thread posts 805, then lets go of port 2419: the next test binds it again. */
    private void awaitSendEnd() throws InterruptedException {
        await(805);
        long end = System.currentTimeMillis() + 10000;
        // After the end event, waits up to 10 s for the send thread's static server socket to be
        // cleared, the sign that the port has been let go.
        while (NetTcpFileSendThread.server != null) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Before
    public void setUp() throws Exception {
        // A fresh default EventBus: main-thread events still queued when an earlier test ended were
        // dropped with the looper, which leaves the old bus's main-thread poster stuck.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        // Clearing the static field makes EventBus.getDefault build a new bus on its next call.
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        EventBus.getDefault().register(events);
        // The app's shared helper connects first, then the receiver.
        NetThreadHelper.newInstance().connectSocket();
        receiver = new NetThreadHelper(0);
        receiver.connectSocket();
        long end = System.currentTimeMillis() + 10000;
        // Loops until the shared helper lists a user, so the device picker opened later has an
        // entry; fails after 10 s.
        while (NetThreadHelper.newInstance().getUsers().isEmpty()) {
            assertTrue(System.currentTimeMillis() < end);
            receiver.noticeOnline(); // again, as the picker's refresh does, in case the first came too early
            Thread.sleep(200);
        }
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy(); // off the EventBus before events of this test can queue up
        }
        // Both helpers close only after the activity is gone, then the collector leaves the bus
        // and the looper is drained.
        receiver.disconnectSocket();
        NetThreadHelper.newInstance().disconnectSocket();
        EventBus.getDefault().unregister(events);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Random is seeded with the size, so each file's content is the same on every run; only name,
     * path and type are set on the bean.
     */
    private FileInfoBean file(String name, int type, int size) throws Exception {
        File file = tmp.newFile(name);
        byte[] data = new byte[size];
        new Random(size).nextBytes(data);
        Files.write(file.toPath(), data);
        FileInfoBean bean = new FileInfoBean();
        bean.setName(name);
        bean.setPath(file.getAbsolutePath());
        bean.setType(type);
        return bean;
    }

    /**
     * A contact bean has no file, only a name and a number.
     */
    private FileInfoBean contact(String name, String number) {
        FileInfoBean bean = new FileInfoBean();
        bean.setName(name);
        bean.setNumber(number);
        return bean;
    }

    private void startActivity() {
        // Builds and sets up the activity with extra pos 0, then drains the looper so its pages
        // and lists exist before they are clicked.
        controller = Robolectric.buildActivity(TransActivity.class,
                new Intent(App.getApp(), TransActivity.class).putExtra("pos", 0)).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BaseTransFragment page(int flag) {
        // Casts every fragment to BaseTransFragment and returns the one whose getFlag matches,
        // failing when none does.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (((BaseTransFragment) fragment).getFlag() == flag) {
                return (BaseTransFragment) fragment;
            }
        }
        throw new AssertionError("no page " + flag);
    }

    /** Taps "send", then the first device of the picker. */
    private void sendToDevice() {
        activity.findViewById(R.id.tv_trans).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker's list is measured and laid out at 480 by 480 by hand so its first child
        // exists; since both ends run in this process, that device carries this phone's own name.
        RecyclerView rv = ((EasyRecyclerView) dialog.findViewById(R.id.rv_main)).getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 480);
        assertEquals(App.getDeviceName(), ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rv.getChildAt(0).performClick();
    }

    private static void assertSameBytes(FileInfoBean sent, File received) throws Exception {
        assertArrayEquals(Files.readAllBytes(new File(sent.getPath()).toPath()), Files.readAllBytes(received.toPath()));
    }

    @Test
    public void selectedItemsOfEveryPageArriveByteForByte() throws Exception {
        // One large and one small picture, with types 0, 1 and 3 putting the files in the picture,
        // video and music caches.
        List<FileInfoBean> pics = Arrays.asList(file("a.jpg", 0, 600000), file("b.jpg", 0, 1000));
        FileInfoBean video = file("clip.mp4", 1, 3000);
        FileInfoBean music = file("song.mp3", 3, 2000);
        FileInfoBean apk = file("base.apk", FileScanUtils.TYPE_APP, 4000);
        ShareUtils.setPicData(pics);
        ShareUtils.setVideoData(Arrays.asList(video));
        ShareUtils.setMusicData(Arrays.asList(music));
        ShareUtils.setConData(Arrays.asList(contact("Ann", "123"), contact("Bob", "456")));
        // A package whose sourceDir is the temporary apk and whose label is Demo, installed on the
        // shadow package manager so the apps page can offer it.
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.example.demo";
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = "com.example.demo";
        packageInfo.applicationInfo.sourceDir = apk.getPath();
        packageInfo.applicationInfo.nonLocalizedLabel = "Demo";
        shadowOf(App.getApp().getPackageManager()).installPackage(packageInfo);
        startActivity();

        // Taps tvSele on all five pages, flags 0 to 4; page 4 holds apps, and its selected count
        // is read rather than assumed.
        for (int flag = 0; flag < 5; flag++) {
            page(flag).tvSele.performClick();
        }
        int apps = page(4).getSelectValue();
        // Two pictures, one video, one song and two contacts make 6, plus the selected apps.
        assertEquals(activity.getString(R.string.trans_value, 6 + apps),
                ((TextView) activity.findViewById(R.id.tv_trans)).getText().toString());
        sendToDevice();

        // the receiving end accepts as MainActivity does
        String[] params = await(NetThreadHelper.IPMSG_SENDMSG_FILEATTACH).getValue();
        // With the two contacts merged into one entry, the 6 items give 5 ^-separated entries in
        // params[1], plus the apps.
        assertEquals(5 + apps, params[1].split("\\^").length); // the contacts go as one .con file
        // The receiving side is started from the offer's fields: params[3], params[0], the split
        // file list and params[4] read as a long.
        new Thread(new NetTcpFileReceiveThread(params[3], params[0], params[1].split("\\^"), Long.parseLong(params[4]))).start();
        // Event 806 is awaited first, then the send end and the port release, and the looper is
        // drained so the completion toast is shown.
        await(806);
        awaitSendEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.send_comp), ShadowToast.getTextOfLatestToast());

        // Each received file lands in the folder for its type; the apk is saved under its label as
        // Demo.apk, and the contacts as phonenumber.con in the received folder.
        assertSameBytes(pics.get(0), new File(FileScanUtils.PIC_FILE_PATH, "a.jpg"));
        assertSameBytes(pics.get(1), new File(FileScanUtils.PIC_FILE_PATH, "b.jpg"));
        assertSameBytes(video, new File(FileScanUtils.VIDEO_FILE_PATH, "clip.mp4"));
        assertSameBytes(music, new File(FileScanUtils.MP3_FILE_PATH, "song.mp3"));
        assertSameBytes(apk, new File(FileScanUtils.DOCUMENT_FILE_PATH, "Demo.apk"));
        String con = new String(Files.readAllBytes(new File(FileScanUtils.RECEIVED_FILE_PATH, "phonenumber.con").toPath()));
        // The .con file is checked only for a name from the first contact and a number from the
        // second, not for its exact format.
        assertTrue(con, con.contains("\"Ann\"") && con.contains("\"456\""));
    }

    @Test
    public void refusalIsShownAndNothingIsWritten() throws Exception {
        ShareUtils.setPicData(Arrays.asList(file("x.jpg", 0, 1000)));
        startActivity();
        page(0).tvSele.performClick();
        sendToDevice();
        String[] params = await(NetThreadHelper.IPMSG_SENDMSG_FILEATTACH).getValue();

        // the receiving end refuses as MainActivity.refuse does
        IpMessageProtocol refusal = new IpMessageProtocol();
        refusal.setVersion("1");
        refusal.setCommandNo(97);
        refusal.setSenderName(App.getDeviceName());
        refusal.setSenderHost("127.0.0.1");
        // The refusal goes over UDP from the receiver to the sender's address in params[0], at
        // port 2419.
        receiver.sendUdpData(refusal.getProtocolString(), InetAddress.getByName(params[0]), 2419);

        // The sender posts IPMSG_RELEASEFILES on the refusal, then ends its send.
        await(NetThreadHelper.IPMSG_RELEASEFILES);
        awaitSendEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.refuse_received), ShadowToast.getTextOfLatestToast());
        // No receive thread was started, so x.jpg cannot have been written.
        assertFalse(new File(FileScanUtils.PIC_FILE_PATH, "x.jpg").exists());
    }

    @Test
    public void aSendWhosePortIsTakenFails() throws Exception {
        ShareUtils.setPicData(Arrays.asList(file("x.jpg", 0, 1000)));
        startActivity();
        page(0).tvSele.performClick();
        // A plain socket holds port 2419 so the sender cannot bind it; the loop polls for the
        // failure toast for up to 10 s, idling the looper each round.
        try (ServerSocket taken = new ServerSocket(2419)) {
            sendToDevice();
            long end = System.currentTimeMillis() + 10000;
            while (!activity.getString(R.string.trans_fail).equals(ShadowToast.getTextOfLatestToast())) {
                assertTrue("no failure shown: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // The latest dialog is closed once the failure is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sendingNothingIsRefused() {
        // With nothing selected, tapping send toasts select_empty and opens no picker dialog.
        startActivity();
        activity.findViewById(R.id.tv_trans).performClick();
        assertEquals(activity.getString(R.string.select_empty), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void stalledSendShowsTheTimeout() throws Exception {
        TestScheduler scheduler = new TestScheduler();
        // RxJava's computation scheduler becomes a TestScheduler, so timed checks fire only when
        // the test advances time; the finally block resets it for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        // the receiving end stops taking data: its picture folder holds a pipe nobody reads
        File big = tmp.newFile("big.jpg");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 32 << 20 is 32 MiB; setLength grows the file without writing it, and it reads back
            // as zeros.
            f.setLength(32 << 20);
        }
        File pipe = new File(FileScanUtils.PIC_FILE_PATH, "big.jpg");
        pipe.getParentFile().mkdirs();
        pipe.delete();
        // The receiver writes big.jpg into the picture folder, so that path is made a named pipe
        // nobody reads, and its writes block once the pipe's buffer fills; mkfifo must exist and
        // exit with 0.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        try {
            FileInfoBean bean = new FileInfoBean();
            // Only the path is set on the bean.
            bean.setPath(big.getPath());
            ShareUtils.setPicData(Arrays.asList(bean));
            startActivity();
            page(0).tvSele.performClick();
            sendToDevice();
            String[] params = await(NetThreadHelper.IPMSG_SENDMSG_FILEATTACH).getValue();
            new Thread(new NetTcpFileReceiveThread(params[3], params[0], params[1].split("\\^"), Long.parseLong(params[4]))).start();
            // The timing loop starts only after event 251 has arrived.
            await(251);

            // one 15 s check after another until one sees no progress
            long end = System.currentTimeMillis() + 10000;
            while (!activity.getString(R.string.trans_fail).equals(ShadowToast.getTextOfLatestToast())) {
                assertTrue("no timeout", System.currentTimeMillis() < end);
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
                // Each round advances the scheduler by 15 s and fires one check; with the receiver
                // blocked, some check finds no progress and the failure toast appears.
                scheduler.advanceTimeBy(15, TimeUnit.SECONDS);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            RxJavaPlugins.reset();
            // let the transfer end: read the pipe out
            Thread drain = new Thread(() -> {
                try (FileInputStream in = new FileInputStream(pipe)) {
                    byte[] buffer = new byte[1 << 16];
                    while (in.read(buffer) != -1) {
                    }
                } catch (Exception ignored) {
                }
            });
            drain.setDaemon(true);
            drain.start();
        }
        awaitSendEnd();
    }
}
