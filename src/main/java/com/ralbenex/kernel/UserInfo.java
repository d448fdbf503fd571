/*
 * Sends user-account requests under the USER command through one shared cookie. uploadSelfInfo,
 * forgetPassword and changeLoginInfo hand the cookie to a RequestDispatcher with sub-commands 1, 4
 * and 3. fetchSelfInfo instead calls NetProcesser directly with sub-command 2 and its own
 * listener. That listener builds a RequestCookie from the shared one, resets the shared one, and
 * reports through onSelfInfoChanged. For a received reply it splits the JSON into an err object
 * holding errCode and err, plus the full reply.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcesser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    /**
     * The values returned by getCode, not the ordinals, are the sub-commands sent: UPLOAD 1,
     * FETCH_SELF 2, CHANGE_LOGIN_INFO 3 and FORGET_PASSWORD 4.
     */
    public enum UserInfoAction {
        UPLOAD("upload", 1),
        FETCH_SELF("fetchself", 2),
        CHANGE_LOGIN_INFO("changelogininfo", 3),
        FORGET_PASSWORD("forgetpass", 4),

        ;

        private String key;
        private int    code;

        private UserInfoAction(String ckey, int ccode) {
            key = ckey;
            code = ccode;
        }

        public int getCode() {
            return code;
        }
    }


    /**
     * Shared by all four methods: a non-null callback makes each of them return at once, so only
     * one user request goes out through them per instance.
     */
    RequestCookie<UserInfoCallBack> mCookie = new RequestCookie<UserInfoCallBack>();

    public void uploadSelfInfo(JSONObject jo, UserInfoCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.USER, UserInfoAction.UPLOAD.getCode(),
                "user", "UploadInfo", mCookie);
        rd.send();
    }


    public void fetchSelfInfo(JSONObject jo, UserInfoCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;

        // Bypasses RequestDispatcher, and the listener below builds the callback arguments itself.
        NetProCmd.CMD cmd = NetProCmd.CMD.USER;
        int subCmd = UserInfoAction.FETCH_SELF.getCode();


        NetProcesser.getInstance().sendData(cmd, subCmd, jo.toString(), new NetProcCallBack() {
            @Override
            public void OnNetError(int cmd, int subCmd, String data) {
                // rc is taken from mCookie before mCookie.reset() runs, and the callback and
                // params used below come from rc, not from the reset cookie.
                RequestCookie<UserInfoCallBack> rc = new RequestCookie<UserInfoCallBack>(mCookie);
                mCookie.reset();
                // If no callback was pending, the event is dropped.
                if (null == rc.callback) {
                    return;
                }
                try {
                    // On a network error the raw data is parsed as JSON and passed as err, with
                    // the stored request params as req. Data that is not JSON throws
                    // JSONException, which is printed, and the callback is then skipped.
                    JSONObject jresp = new JSONObject(data);
                    ((UserInfoCallBack) rc.callback).onSelfInfoChanged(jresp, rc.params);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnNetRecv(int cmd, int subCmd, String data) {
                RequestCookie<UserInfoCallBack> rc = new RequestCookie<UserInfoCallBack>(mCookie);
                mCookie.reset();
                if (null == rc.callback) {
                    return;
                }
                try {
                    // For example, the reply {"errCode":0,"err":"ok","nick":"a"} yields the err
                    // argument {"errCode":0,"err":"ok"} and the whole reply as req.
                    JSONObject jresp = new JSONObject(data);
                    JSONObject jrespback = new JSONObject();
                    // getInt and getString throw JSONException when errCode or err is missing, and
                    // the catch below then prints it without calling the callback.
                    jrespback.put("errCode", jresp.getInt("errCode"));
                    jrespback.put("err", jresp.getString("err"));
                    ((UserInfoCallBack) rc.callback).onSelfInfoChanged(jrespback, jresp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void forgetPassword(JSONObject jo, UserInfoCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // Same shared-cookie pattern, with FORGET_PASSWORD (4) and the label "ForgetPassword".
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.USER, UserInfoAction.FORGET_PASSWORD.getCode(),
                "user", "ForgetPassword", mCookie);
        rd.send();
    }

    public void changeLoginInfo(JSONObject jo, UserInfoCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // Same pattern, with CHANGE_LOGIN_INFO (3) and the label "ChangeLoginInfo".
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.USER, UserInfoAction.CHANGE_LOGIN_INFO.getCode(),
                "user", "ChangeLoginInfo", mCookie);
        rd.send();
    }

}
