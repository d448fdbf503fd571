/*
 * Sends one of two payment requests under the MISC_PAYMENTS command. fetchVivoPaymentSign uses
 * sub-command 3 and fetchMeizuPaymentInfo uses sub-command 1. Both store the callback and params
 * in one shared cookie and hand it to a RequestDispatcher labelled "miscpay" plus the method name.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class MiscPayments {
    public enum MiscPaymentsAction {
        /**
         * getCode, not ordinal(), supplies the value passed to RequestDispatcher, so
         * VIVO_PAYMENT_SIGN sends 3 even though its ordinal is 1.
         */
        MEIZU_ORDER_INFO("meizuorder", 1),
        VIVO_PAYMENT_SIGN("vivosign", 3),
        ;
        private String key;
        private int    code;

        private MiscPaymentsAction(String ckey, int ccode) {
            key = ckey;
            code = ccode;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Both methods share this cookie, so a pending request of either kind blocks the other, not
     * just a repeat of itself.
     */
    RequestCookie<MiscPaymentsCallBack> mCookie = new RequestCookie<MiscPaymentsCallBack>();

    public void fetchVivoPaymentSign(JSONObject jo, MiscPaymentsCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        RequestDispatcher rd = new RequestDispatcher(
                NetProCmd.CMD.MISC_PAYMENTS,
                MiscPaymentsAction.VIVO_PAYMENT_SIGN.getCode(),
                "miscpay",
                "fetchVivoPaymentSign", mCookie);
        rd.send();
    }

    public void fetchMeizuPaymentInfo(JSONObject jo, MiscPaymentsCallBack callback) throws JSONException {
        if (mCookie.callback != null) {
            return;
        }
        mCookie.callback = callback;
        mCookie.params = jo;
        // The label passed here is the same text as the onfetchMeizuPaymentInfoSuccess and
        // onfetchMeizuPaymentInfoFailed callback names.
        RequestDispatcher rd = new RequestDispatcher(NetProCmd.CMD.MISC_PAYMENTS,
                MiscPaymentsAction.MEIZU_ORDER_INFO
                    .getCode(), "miscpay", "fetchMeizuPaymentInfo", mCookie);
        rd.send();
    }
}
