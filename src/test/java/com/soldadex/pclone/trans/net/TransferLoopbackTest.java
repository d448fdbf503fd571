package com.soldadex.pclone.trans.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.soldadex.pclone.App;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.MessageEvent;
import com.soldadex.pclone.trans.user.User;
import com.soldadex.pclone.trans.utils.IpMessageProtocol;
import com.soldadex.pclone.utils.FileScanUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Sender and receiver are both the project's network code on loopback: the app's NetThreadHelper
 * on port 2419 sends, a second NetThreadHelper on another loopback port receives, and its file
 * offers are handled as MainActivity handles them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferLoopbackTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Events events = new Events();
    private NetThreadHelper sender;
    private NetThreadHelper receiver;

    public static class Events {
        final List<MessageEvent> list = new ArrayList<>();

        @Subscribe
        public synchronized void onMessageEvent(MessageEvent event) {
            list.add(event);
            notifyAll();
        }

        /** Takes the first event with this flag, waiting up to 10 s for it. */
        synchronized MessageEvent await(int flag) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (true) {
                for (MessageEvent event : list) {
                    if (event.getFlag() == flag) {
                        list.remove(event);
                        return event;
                    }
                }
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError("no event " + flag);
                }
                wait(left);
            }
        }
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(events);
        sender = NetThreadHelper.newInstance();
        sender.connectSocket();
        receiver = new NetThreadHelper(0);
        receiver.connectSocket();
        receiver.noticeOnline();
    }

    @After
    public void tearDown() {
        receiver.disconnectSocket();
        sender.disconnectSocket();
        EventBus.getDefault().unregister(events);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private User peerOf(NetThreadHelper helper) throws InterruptedException {
        await(() -> helper.getUsers().size() == 1);
        return helper.getUsers().get(0);
    }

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

    private static void assertSameBytes(FileInfoBean sent, File received) throws Exception {
        assertArrayEquals(Files.readAllBytes(new File(sent.getPath()).toPath()), Files.readAllBytes(received.toPath()));
    }

    @Test
    public void announcementsFillAndEmptyTheDeviceList() throws Exception {
        User peer = peerOf(sender);
        assertEquals(App.getDeviceName(), peer.getName());
        assertEquals("127.0.0.1", peer.getIp());
        peerOf(receiver); // the sender answered the announcement

        receiver.noticeOffline();
        await(() -> sender.getUsers().isEmpty());
    }

    @Test
    public void acceptedFilesArriveByteForByte() throws Exception {
        List<FileInfoBean> files = Arrays.asList(file("a.jpg", 0, 600000), file("b:c.jpg", 0, 1000),
                file("clip.mp4", 1, 3000), file("song.mp3", 3, 2000), file("phonenumber.con", 2, 300),
                file("base.apk", FileScanUtils.TYPE_APP, 4000));
        files.get(5).setName("Demo");
        sender.sendFiles(peerOf(sender), files);

        // the receiving end accepts as MainActivity does
        String[] params = events.await(NetThreadHelper.IPMSG_SENDMSG_FILEATTACH).getValue();
        assertEquals(App.getDeviceName(), params[2]);
        new Thread(new NetTcpFileReceiveThread(params[3], params[0], params[1].split("\\^"), Long.parseLong(params[4]))).start();
        List<String[]> received = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            received.add(events.await(253).getValue());
        }
        events.await(806);
        events.await(805);

        assertSameBytes(files.get(0), new File(FileScanUtils.PIC_FILE_PATH, "a.jpg"));
        assertSameBytes(files.get(1), new File(FileScanUtils.PIC_FILE_PATH, "b:c.jpg"));
        assertSameBytes(files.get(2), new File(FileScanUtils.VIDEO_FILE_PATH, "clip.mp4"));
        assertSameBytes(files.get(3), new File(FileScanUtils.MP3_FILE_PATH, "song.mp3"));
        assertSameBytes(files.get(5), new File(FileScanUtils.DOCUMENT_FILE_PATH, "Demo.apk"));
        File con = new File(FileScanUtils.RECEIVED_FILE_PATH, "phonenumber.con");
        assertSameBytes(files.get(4), con);
        assertArrayEquals(new String[]{"" + FileScanUtils.CON_TYPE, con.getAbsolutePath()}, received.get(4));
    }

    @Test
    public void refusalIsToldToTheSender() throws Exception {
        sender.sendFiles(peerOf(sender), Arrays.asList(file("x.jpg", 0, 1000)));
        String[] params = events.await(NetThreadHelper.IPMSG_SENDMSG_FILEATTACH).getValue();

        // the receiving end refuses as MainActivity.refuse does
        IpMessageProtocol refusal = new IpMessageProtocol();
        refusal.setVersion("1");
        refusal.setCommandNo(97);
        refusal.setSenderName(App.getDeviceName());
        refusal.setSenderHost("127.0.0.1");
        receiver.sendUdpData(refusal.getProtocolString(), InetAddress.getByName(params[0]), 2419);

        MessageEvent refused = events.await(NetThreadHelper.IPMSG_RELEASEFILES);
        assertNotNull(refused.getValue());
        events.await(805); // the send thread stops waiting
        assertFalse(new File(FileScanUtils.PIC_FILE_PATH, "x.jpg").exists());
    }
}
