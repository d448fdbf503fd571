/*
 * Success and failure results of AopPay's payment-sign request, each given the params that were
 * sent.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface AopPayCallBack {
    //推送支付信息，生成加密字符串用于支付
    void onfetchPaymentSignSuccess(JSONObject params, JSONObject result);
    void onfetchPaymentSignFailed(JSONObject params, JSONObject result);
}
