// Stand-in for Tencent GDT's SDK entry point (ad service, not served): keeps the app id; starts nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }
}
