/*
 * Uploads a small file through UploadFile to a BackendServer started for the test and checks that
 * the returned URL serves the same bytes. The server's base URL goes into the system property
 * ralbenex.backend.url before BLNetwork is initialised and the upload made; the callback stores
 * its result in an AtomicReference, which the test polls while idling the main looper, and the
 * server is stopped in finally.
 */
package com.ralbenex.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import example.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UploadFileTest {
    /** An uploaded file comes back as the URL the server stored it under. */
    @Test
    public void uploadReturnsStoredUrl() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            System.setProperty("ralbenex.backend.url", server.baseUrl());
            Context context = RuntimeEnvironment.getApplication();
            BLNetwork.getInstance().init(context);
            File photo = new File(context.getCacheDir(), "photo.png");
            // A fixed array of eight bytes, written to the cache dir and compared byte for byte
            // after download.
            byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};
            Files.write(photo.toPath(), bytes);

            // The callback may run on another thread, so the result goes through an
            // AtomicReference.
            AtomicReference<String> url = new AtomicReference<>();
            new UploadFile().upload(Uri.fromFile(photo).toString(), 7, new UploadFileCallBack() {
                public void OnUploadSeuccess(int cmd, String uri) { url.set(uri); }
                // An error is stored as text too, so polling stops and the assertion fails showing
                // the error.
                public void OnNetError(int cmd, String err) { url.set("error " + err); }
            });
            // At most 200 rounds of 25 ms, about 5 s, ending early once a result arrives.
            for (int i = 0; i < 200 && url.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            String stored = url.get();
            // The stored URL is the assertion message, so a failure shows what came back.
            assertTrue(stored, stored.startsWith(server.baseUrl() + "/files/"));
            // Downloading from the returned URL proves the server stored the exact bytes.
            try (InputStream in = new URL(stored).openStream()) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        } finally {
            server.stop();
        }
    }
}
