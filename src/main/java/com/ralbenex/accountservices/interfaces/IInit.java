package com.ralbenex.accountservices.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An initialiser of the account library, found through ServiceLoaderUtil (META-INF/services):
 * init runs at start, needAgreePrivacyInit after the user agreed to the privacy policy.
 */
public interface IInit {

    void init(Context context);

    void init(Activity activity);

    /**
     * Meant for work that must wait for the user's privacy consent, so keep such work out of init.
     */
    void needAgreePrivacyInit(Application application);

    /** Returns true when this initialiser took over the update check; the answer comes through callback. */
    default boolean checkUpdateApp(ComponentActivity activity, boolean showCheckResult, Function1<Boolean, Unit> callback) {
        // The default declines and never calls callback; an implementation that returns true must
        // deliver the result through it.
        return false;
    }

    /**
     * The default does nothing, whatever force is.
     */
    default void requestRemoteConfig(boolean force) {
    }
}
