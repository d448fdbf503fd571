package com.soldadex.pclone.trans.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldadex.pclone.trans.eventbus.MessageEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** Collects the MessageEvents posted on the EventBus; a test waits for one by its flag. */
public class LoopbackEvents {
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Events may be posted from a network thread while await reads the list, so both sides
        // lock the list.
        synchronized (events) {
            events.add(event);
        }
    }

    /** Runs the main looper until an event with this flag has come, at most 10 s. */
    public MessageEvent await(int flag) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs queued main-thread work first, so events delivered on the main thread reach the
            // list before it is searched.
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (events) {
                for (MessageEvent event : events) {
                    if (event.getFlag() == flag) {
                        // Returning right after the remove keeps the loop from going on over a
                        // changed list. The event is consumed, so a second await for the same flag
                        // needs a later event.
                        events.remove(event);
                        return event;
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no event " + flag);
    }
}
