/*
 * Posts a MessageEvent on the default EventBus. sendEmpty sets only the flag and leaves value
 * null, while sendMessage also attaches a string array.
 */
package com.soldadex.pclone.trans.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {
    public static void sendEmpty(int flag){
        MessageEvent messageEvent=new MessageEvent();
        messageEvent.setFlag(flag);
        EventBus.getDefault().post(messageEvent);
    }

    public static void sendMessage(int flag,String[] strings){
        MessageEvent messageEvent=new MessageEvent();
        messageEvent.setFlag(flag);
        messageEvent.setValue(strings);
        EventBus.getDefault().post(messageEvent);
    }
}
