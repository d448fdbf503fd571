package com.soldadex.pclone.trans.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soldadex.pclone.App;
import com.soldadex.pclone.trans.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Announcements on loopback: the app's NetThreadHelper (port 2419) and a second one on another
 * loopback port find each other, and going offline takes the peer off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class NetThreadHelperTest {

    @Test
    public void announcementsFillAndEmptyTheDeviceList() throws Exception {
        NetThreadHelper app = NetThreadHelper.newInstance();
        // The peer on another port, unlike newInstance, which the class comment ties to port 2419.
        NetThreadHelper peer = new NetThreadHelper(0);
        app.connectSocket();
        peer.connectSocket();
        try {
            long end = System.currentTimeMillis() + 10000;
            // Both lists must fill. The app learns of the peer from its announcement, and the peer
            // learns of the app from the answer. One 10 s deadline covers this loop and the one
            // below.
            while (app.getUsers().isEmpty() || peer.getUsers().isEmpty()) { // the app answers
                assertTrue("no peer", System.currentTimeMillis() < end);
                peer.noticeOnline(); // again, as the picker's refresh does, if the first came too early
                Thread.sleep(200);
            }
            // The peer runs in this process, so it reports this device's name and the loopback
            // address.
            User user = app.getUsers().get(0);
            assertEquals(App.getDeviceName(), user.getName());
            assertEquals("127.0.0.1", user.getIp());

            peer.noticeOffline();
            while (!app.getUsers().isEmpty()) {
                assertTrue("still listed", System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } finally {
            // Both sockets close even when an assertion fails, so port 2419 is free for the next
            // test.
            peer.disconnectSocket();
            app.disconnectSocket();
        }
    }
}
