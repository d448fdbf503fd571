/*
 * Runs the kernel's feedback and order calls against a backend server started for each test, with
 * the callbacks written as anonymous classes in this package. Each test hands over a callback that
 * writes into an AtomicReference, and await then pumps the main looper until that reference is set
 * or about five seconds pass. setUp points the backend URL property at the new server before the
 * network layer is initialised, and tearDown stops the server, so no stored feedback carries over
 * from one test to the next.
 */
package com.soldadex.pclone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ralbenex.kernel.FeedBack;
import com.ralbenex.kernel.FeedBackCallBack;
import com.ralbenex.kernel.OrderData;
import com.ralbenex.kernel.OrderDataCallBack;
import com.ralbenex.network.BLNetwork;

import example.backend.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The kernel's jobs from a caller's package, with its callbacks written as anonymous classes there. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // The property is set before init, so anything that reads it while initialising sees this
        // server's address and not one left from an earlier test.
        System.setProperty("ralbenex.backend.url", server.baseUrl());
        BLNetwork.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 times with a 25 ms sleep, about 5 s in all, and idles the main looper each
     * round so callbacks posted to the main thread get to run. On timeout it returns null, which
     * then fails the caller's assertion.
     */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return ref.get();
    }

    /** A job as its callers run it: feedback is posted, stored by the server, then fetched back. */
    @Test
    public void addedFeedbackComesBackInTheList() throws Exception {
        AtomicReference<String> added = new AtomicReference<>();
        AtomicReference<JSONObject> fetched = new AtomicReference<>();
        FeedBackCallBack callBack = new FeedBackCallBack() {
            // optInt gives 0 when errCode is absent, so "ok 0" means the success path with errCode
            // 0 or with none.
            public void onAddFeedbackSuccess(JSONObject ret, JSONObject origin) { added.set("ok " + ret.optInt("errCode")); }
            // Keeps the error text, so a failure shows up in the assertion message rather than as
            // a timeout.
            public void onAddFeedbackFailed(JSONObject err, JSONObject params) { added.set("failed " + err); }
            // Keeps the origin argument, not ret; the list below is read from it.
            public void onFetchFeedbackListSuccess(JSONObject ret, JSONObject origin) { fetched.set(origin); }
            public void onFetchFeedbackListFailed(JSONObject err, JSONObject params) { fetched.set(err); }
        };
        FeedBack feedBack = new FeedBack();
        feedBack.addFeedback(new JSONObject().put("content", "transfer stalls at 90%"), callBack);
        assertEquals("ok 0", await(added));

        feedBack.fetchFeedbackList(new JSONObject(), callBack);
        JSONObject list = await(fetched);
        // Index 0 is the only entry, since this test's server has stored nothing else.
        assertEquals("transfer stalls at 90%", list.getJSONArray("list").getJSONObject(0).getString("content"));
    }

    /** A command the server does not know takes the error path to the Failed callback. */
    @Test
    public void unknownCommandReachesFailedCallback() throws Exception {
        AtomicReference<JSONObject> failed = new AtomicReference<>();
        new OrderData().placeAnOrderFromDesign(new JSONObject().put("dtcid", "42"), new OrderDataCallBack() {
            public void onOrderAddIntoShoppingCartSuccess(JSONObject e, JSONObject r) { }
            public void onOrderAddIntoShoppingCartFailed(JSONObject e, JSONObject r) { }
            public void onOrderFetchShoppingCartSuccess(JSONObject e, JSONObject r) { }
            public void onOrderFetchShoppingCartFailed(JSONObject e, JSONObject r) { }
            public void onOrderListSuccess(JSONObject e, JSONObject r) { }
            public void onOrderListFailed(JSONObject e, JSONObject r) { }
            public void onPlaceAnOrderSuccess(JSONObject e, JSONObject r) { }
            public void onPlaceAnOrderFailed(JSONObject e, JSONObject r) { }
            public void onPlaceAnOrderFromDesignSuccess(JSONObject e, JSONObject r) { }
            // Only this callback records anything; any other path leaves the reference null, and
            // the test then fails on err below.
            public void onPlaceAnOrderFromDesignFailed(JSONObject err, JSONObject req) { failed.set(err); }
            public void onOrderStatusSuccess(JSONObject e, JSONObject r) { }
            public void onOrderStatusFailed(JSONObject e, JSONObject r) { }
        });
        JSONObject err = await(failed);
        assertEquals(-2, err.getInt("errCode"));
        // The error text also serves as the assertion's failure message.
        assertTrue(err.getString("err"), err.getString("err").contains("unknown command 8"));
    }
}
