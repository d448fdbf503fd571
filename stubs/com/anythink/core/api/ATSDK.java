// Stand-in for TopOn/AnyThink's SDK entry point (ad service, not served): keeps the settings it is given; fetches nothing.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;

public final class ATSDK {
    private static boolean networkLogDebug;
    private static int personalizedAdStatus;
    private static Context appContext;
    private static String appId;
    private static String appKey;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void integrationChecking(Context context) {
        android.util.Log.i("anythink", "integration check: app id " + appId + ", log " + networkLogDebug);
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"model\":\"" + Build.MODEL + "\",\"sdk\":" + Build.VERSION.SDK_INT + "}");
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void init(Context context, String id, String key) {
        appContext = context.getApplicationContext();
        appId = id;
        appKey = key;
    }

    /** Whether init ran (the ad formats load only after it). */
    public static boolean isInited() {
        return appContext != null;
    }
}
