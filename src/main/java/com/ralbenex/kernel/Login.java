/*
 * Sends a login request and delivers at most one outcome to the caller. execute keeps the callback
 * in a field and sends the serialised JSON through NetProcesser as LOGIN sub-command 1 with an
 * anonymous listener. That listener clears the field and then calls either OnRecv with the raw
 * response text or OnTimeOut on any network error.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcesser;

import org.json.JSONException;
import org.json.JSONObject;

public class Login {
    LoginCallBack loginCallBack = null;

    public void execute(JSONObject jo, LoginCallBack callback) throws JSONException {
        // The field doubles as a busy flag: while a login is pending, further calls return
        // silently and their callbacks are never used.
        if (loginCallBack != null) {
            return;
        }
        loginCallBack = callback;
        NetProcCallBack npcb = new NetProcCallBack() {
            @Override
            public void OnNetError(int cmd, int subCmd, String data) {
                if (null == loginCallBack) {
                    return;
                }
                // Any network error is reported to the caller as a timeout, and the slot is first
                // freed for the next login.
                LoginCallBack cb = loginCallBack;
                loginCallBack = null;
                cb.OnTimeOut();
            }

            @Override
            public void OnNetRecv(int cmd, int subCmd, String data) {
                if (null == loginCallBack) {
                    return;
                }
                // The field is cleared before the callback runs, so that callback can start a new
                // login without being stopped by the busy check.
                LoginCallBack cb = loginCallBack;
                loginCallBack = null;
                cb.OnRecv(data);
            }
        };
        NetProcesser.getInstance().sendData(NetProCmd.CMD.LOGIN, 1, jo.toString(), npcb);
    }
}
