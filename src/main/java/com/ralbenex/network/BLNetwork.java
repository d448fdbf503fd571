package com.ralbenex.network;

import android.content.Context;

/**
 * Holds the application context used by the network classes; init must run before GlobalHttpQueue
 * or UploadProcessor is first used.
 */
public class BLNetwork {
    private static BLNetwork sBlNetwork;
    private static Context sContext;

    public static BLNetwork getInstance() {
        if (sBlNetwork == null) {
            sBlNetwork = new BLNetwork();
        }
        return sBlNetwork;
    }

    public static Context getContext() {
        return sContext;
    }

    public void init(Context context) {
        sContext = context;
    }
}
