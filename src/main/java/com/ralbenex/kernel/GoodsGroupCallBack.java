/*
 * Receives the goods group fetch result through a success or a failure method.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface GoodsGroupCallBack {

    void onFetchGoodsGroupSuccess(JSONObject request, JSONObject  response);
    void onFetchGoodsGroupFailed(JSONObject request,JSONObject response);
}
