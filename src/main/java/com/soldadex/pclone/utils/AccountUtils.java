package com.soldadex.pclone.utils;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;

import com.ralbenex.accountservices.interfaces.IInit;

import kotlin.Unit;
import util.ServiceLoaderUtil;

/** The account library's update check from the home screen: the first initialiser that takes it. */
public class AccountUtils {

    public void initCheck(Context context, Activity activity) {
        // An activity that is not a ComponentActivity gets no check at all.
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        // Initialisers are asked in the order ServiceLoaderUtil gives them; the first one that
        // returns true ends the loop, and its hasUpdate result is ignored.
        for (IInit init : ServiceLoaderUtil.load(IInit.class)) {
            if (init.checkUpdateApp((ComponentActivity) activity, true, hasUpdate -> Unit.INSTANCE)) {
                return;
            }
        }
    }
}
