/*
 * Wraps the NotificationChannel constructor in a static method that passes the id, name and
 * importance through unchanged.
 */
package com.ralbenex.accountservices.logic;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    public static NotificationChannel createChannel(String channelId, CharSequence name, int importance){
        return new NotificationChannel(channelId, name, importance);
    }
}
