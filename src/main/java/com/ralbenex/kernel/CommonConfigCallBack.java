/*
 * Receives results from CommonConfig: a success method and a failure method for each of its two
 * requests, each given the params sent and the result.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface CommonConfigCallBack {
    //获取系统配置列表
    void onFetchCommonConfigListSuccess(JSONObject params,JSONObject result);
    void onFetchCommonConfigListFailed(JSONObject params,JSONObject result);

    //获取系统配置
   void onFetchCommonConfigSuccess(JSONObject params,JSONObject result);
   void onFetchCommonConfigFailed(JSONObject params,JSONObject result);
}
