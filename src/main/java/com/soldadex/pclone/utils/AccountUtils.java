package com.soldadex.pclone.utils;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;

import com.ralbenex.accountservices.interfaces.IInit;

import kotlin.Unit;
import util.ServiceLoaderUtil;

/** Starts the account library's initialisers on the home screen and lets them check for an update. */
public class AccountUtils {

    public void initCheck(Context context, Activity activity) {
        for (IInit init : ServiceLoaderUtil.load(IInit.class)) {
            init.init(activity);
            if (activity instanceof ComponentActivity) {
                init.checkUpdateApp((ComponentActivity) activity, true, hasUpdate -> Unit.INSTANCE);
            }
        }
    }
}
