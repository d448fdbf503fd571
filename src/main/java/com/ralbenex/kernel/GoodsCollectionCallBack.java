/*
 * Receives goods collection results through one success and one failure method each for adding,
 * removing and fetching, all taking a request and a response JSON object.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface GoodsCollectionCallBack {

    void onGoodsCollectionAddSuccess(JSONObject request,JSONObject response);
    void onGoodsCollectionAddFailed(JSONObject request,JSONObject response);

    void onGoodsCollectionRemoveSuccess(JSONObject request,JSONObject response);
    void onGoodsCollectionRemoveFailed(JSONObject request,JSONObject response);

    void onGoodsCollectionFetchSuccess(JSONObject request,JSONObject response);
    void onGoodsCollectionFetchFailed(JSONObject request,JSONObject response);
}
