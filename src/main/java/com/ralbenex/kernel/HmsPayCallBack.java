/*
 * Success and failed callbacks for the payment-sign request, each given an err and a req
 * JSONObject.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface HmsPayCallBack {
    public abstract void onfetchPaymentSignSuccess(JSONObject err, JSONObject req);
    public abstract void onfetchPaymentSignFailed(JSONObject err, JSONObject req);
}
