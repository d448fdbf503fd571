/*
 * Sends one payment-sign request. fetchPaymentSign stores the callback and the caller's JSON in
 * the cookie, then builds a RequestDispatcher for the HMS_PAY command with sub-command 1 and the
 * labels "hms" and "fetchPaymentSign", and sends it.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class HmsPay {
    public enum HmsPayAction {
        PAMENT_SIGN("paymentsign", 1),
        ;
        private String key;
        private int    code;

        private HmsPayAction(String ckey, int ccode) {
            key = ckey;
            code = ccode;
        }

        public int getCode() {
            return code;
        }
    }

    RequestCookie<HmsPayCallBack> mCookie = new RequestCookie<HmsPayCallBack>();

    public void fetchPaymentSign(JSONObject jo, HmsPayCallBack callback) throws JSONException {
        // A non-null callback marks a request in flight, so a second call returns at once without
        // sending anything, and its callback is never invoked.
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(
                NetProCmd.CMD.HMS_PAY,
                HmsPayAction.PAMENT_SIGN.getCode(),
                "hms",
                "fetchPaymentSign", mCookie);
        rd.send();
    }
}
