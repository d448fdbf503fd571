/*
 * Receives goods class list results: onGoodsClassChanged on success and onGoodsClassListFailed on
 * error.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface GoodsDataClassCallBack {
    void onGoodsClassChanged(JSONObject request, JSONObject response);

    void onGoodsClassListFailed(JSONObject request, JSONObject response);
}
