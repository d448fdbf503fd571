package com.soldadex.pclone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralbenex.kernel.FeedBack;
import com.ralbenex.kernel.FeedBackCallBack;
import com.ralbenex.network.BLNetwork;

import example.backend.BackendServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FeedBackCallerTest {
    /** A caller's anonymous callback, outside com.ralbenex.kernel, hears the server's answer. */
    @Test
    public void callbackInAnotherPackageHearsTheAnswer() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            System.setProperty("ralbenex.backend.url", server.baseUrl());
            BLNetwork.getInstance().init(RuntimeEnvironment.getApplication());
            AtomicReference<String> added = new AtomicReference<>();
            new FeedBack().addFeedback(new JSONObject().put("content", "no sound"), new FeedBackCallBack() {
                public void onAddFeedbackSuccess(JSONObject ret, JSONObject origin) { added.set("ok " + ret.optInt("errCode")); }
                public void onAddFeedbackFailed(JSONObject err, JSONObject params) { added.set("failed " + err); }
                public void onFetchFeedbackListSuccess(JSONObject ret, JSONObject origin) { }
                public void onFetchFeedbackListFailed(JSONObject err, JSONObject params) { }
            });
            for (int i = 0; i < 200 && added.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals("ok 0", added.get());
        } finally {
            server.stop();
        }
    }
}
