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

    /**
     * Base URL of the back end: the system property "ralbenex.backend.url" (a setting pointing at
     * the server in use), else the default host.
     */
    public static String getBaseUrl() {
        return System.getProperty("ralbenex.backend.url", "https://backend.example");
    }

    public void init(Context context) {
        sContext = context;
    }
}
