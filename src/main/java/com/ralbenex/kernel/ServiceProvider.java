/*
 * Sends service-provider account requests under the SERVICE_PROVIDER command. register,
 * changeSelfInfo and fetchSelfInfo use sub-commands 1, 2 and 4 with the labels "Register",
 * "ChangeInfo" and "FetchInfo". Each stores the callback and the caller's JSON in a single shared
 * cookie, builds a RequestDispatcher tagged "provider" and sends it.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceProvider {
    /**
     * getCode supplies the sub-command. Codes start at 1 while ordinals start at 0, so FETCH sends
     * 4 even though its ordinal is 3.
     */
    public enum ServiceProviderAction {
        ADD("add", 1),
        CHANGE("change", 2),
        DEL("del", 3),
        FETCH("fetch", 4),

        ;

        private String key;
        private int    code;

        private ServiceProviderAction(String ckey, int ccode) {
            key = ckey;
            code = ccode;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Shared by all three methods: while its callback is non-null, each method returns at once
     * without sending anything or calling back.
     */
    RequestCookie<ServiceProviderCallBack> mCookie = new RequestCookie<ServiceProviderCallBack>();

    public void register(JSONObject jo, ServiceProviderCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        // The cookie is filled before the dispatcher is built, because the dispatcher receives the
        // cookie rather than separate callback and params arguments.
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.SERVICE_PROVIDER,
                ServiceProviderAction.ADD
                        .getCode(),
                "provider", "Register", mCookie);
        rd.send();
    }

    public void changeSelfInfo(JSONObject jo, ServiceProviderCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.SERVICE_PROVIDER,
                ServiceProviderAction.CHANGE.getCode(),
                "provider", "ChangeInfo", mCookie);
        rd.send();
    }

    public void fetchSelfInfo(JSONObject jo, ServiceProviderCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.SERVICE_PROVIDER,
                ServiceProviderAction.FETCH.getCode(),
                "provider", "FetchInfo", mCookie);
        rd.send();
    }

}
