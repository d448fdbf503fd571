/*
 * Receives goods comment results through a success and a failure method for posting a comment and
 * for fetching comments.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface GoodsCommentCallBack {

    void onGoodsCommentSuccess(JSONObject request,JSONObject response);
    void onGoodsCommentFailed(JSONObject request,JSONObject response);

    void onFetchGoodsCommentSuccess(JSONObject request,JSONObject response);
    void onFetchGoodsCommentFailed(JSONObject request,JSONObject response);
}
