/*
 * Success and failed callbacks for the two MiscPayments requests, one pair per request, each
 * receiving err and req JSONObject arguments.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface MiscPaymentsCallBack {

    public abstract void onfetchVivoPaymentSignSuccess(JSONObject err, JSONObject req);
    public abstract void onfetchVivoPaymentSignFailed(JSONObject err, JSONObject req);
    public abstract void onfetchMeizuPaymentInfoSuccess(JSONObject err, JSONObject req);
    public abstract void onfetchMeizuPaymentInfoFailed(JSONObject err, JSONObject req);
}
