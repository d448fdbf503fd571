// Stand-in for the native library JniLib (not in the tree): it gives no text of its own (the
// local labels stand) and its "permanent member" check always says no.
package com.ralbenex.accountservices;

import android.content.Context;

public final class JniLib {
    private JniLib() {
    }

    public static String getMsg(int code) {
        return "";
    }

    public static boolean c(Context context) {
        return false;
    }
}
