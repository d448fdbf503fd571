/*
 * Shows short, centred toasts through one cached Toast that is created once and then updated with
 * each new text and shown again. toastOnUI posts to the UI thread, and toast(String) drops null or
 * empty messages.
 */
package com.soldadex.pclone.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.soldadex.pclone.App;

public class ToastUtils {
    private static Toast mToast;

    public static Toast getmToast() {
        return mToast != null ? mToast : null;
    }

    private static void toast(Context ctx, String msg) {
        if (mToast == null) {
            // Built with the application context, so the cached Toast keeps no reference to an
            // Activity; the centre gravity is set only here and is kept on reuse.
            mToast = Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void toastOnUI(Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast(msg);
            }
        });
    }

    public static void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            toast(App.getApp(), msg);
        }
    }
}
