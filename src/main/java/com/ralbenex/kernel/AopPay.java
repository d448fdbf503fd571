/*
 * Sends a single payment-sign request: it stores the callback and params in mCookie and dispatches
 * NetProCmd.CMD.AOP_PAY with action code 1. While mCookie.callback is set, later calls return
 * without sending anything or notifying anyone.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class AopPay {


  /**
   * 保存请求的回调和参数，回调不为空时不再发起新请求
   */
  RequestCookie<AopPayCallBack> mCookie = new RequestCookie<>();

  /**
   * 推送支付信息，生成加密字符串用于支付
   *
   * @param params   JSON参数列表
   * @param callBack 请求回调
   */
  public void fetchPaymentSign(JSONObject params, AopPayCallBack callBack)
      throws JSONException {

    if (mCookie.callback != null) {
      return;
    }
    mCookie.callback = callBack;
    mCookie.params = params;
    // The "fetchPaymentSign" string equals the AopPayCallBack method names without the on prefix
    // and the Success/Failed suffix.
    new RequestDispatcher(NetProCmd.CMD.AOP_PAY,
        PaymentAction.PAMENT_SIGN.getCode(), "aop",
        "fetchPaymentSign", this.mCookie).send();
  }


  public enum PaymentAction {
    PAMENT_SIGN("paymentsign", 1); //推送支付信息，生成加密字符串用于支付

    PaymentAction(String name, int code) {
      this.name = name;
      this.code = code;
    }

    public int getCode() {
      return this.code;
    }

    private String name;
    private int code = 0;
  }

}
