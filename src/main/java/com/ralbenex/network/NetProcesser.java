/*
 * Gives one shared entry point for sending commands. getInstance lazily creates a NetProcesser
 * whose constructor builds a NetProcessCore, and every setter, getter and sendData call forwards
 * to that core. Calling init again replaces the core, which resets the signature to the default
 * and the language to "ch".
 */
package com.ralbenex.network;

import org.json.JSONException;

public class NetProcesser {
    private NetProcessCore mProcesserObj;
    private static NetProcesser sProcesser;

    public static NetProcesser getInstance() {
        if (sProcesser == null) {
            sProcesser = new NetProcesser();
        }

        return sProcesser;
    }

    public NetProcesser() {
        if (mProcesserObj == null) {
            init();
        }
    }

    public void init() {
        mProcesserObj = new NetProcessCore();
        mProcesserObj.setKey("YOUR_KEY_HERE");
    }

    public void setNetSig(String sig) {
        mProcesserObj.setNetSig(sig);
    }

    public void setLanguadge(String localLanguage) {
        mProcesserObj.setLanguage(localLanguage);
    }

    public String getLanguadge() {
        return mProcesserObj.getLanguage();
    }

    public void setKey(String key) {
        mProcesserObj.setKey(key);
    }

    public boolean sendData(NetProCmd.CMD cmd, int subCmd, String pdata, NetProcCallBack callback) throws JSONException {
        return mProcesserObj.sendRequest(cmd, subCmd, pdata, callback);
    }
}
