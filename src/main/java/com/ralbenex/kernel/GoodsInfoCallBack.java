/*
 * Callback contract for goods requests: search and add each have a success and a failed method,
 * while goods changes and hot goods each have a single method, and every method takes two
 * JSONObject arguments named err and req.
 */
package com.ralbenex.kernel;

import org.json.JSONObject;

public interface GoodsInfoCallBack {
    public abstract void onGoodsChanged(JSONObject err, JSONObject req);

    public abstract void onsearchGoodsListSuccess(JSONObject err, JSONObject req);
    public abstract void onsearchGoodsListFailed(JSONObject err, JSONObject req);

    // 热卖
    public abstract void onHotGoodsChanged(JSONObject err, JSONObject req);

    // 添加商品
    public abstract void onaddGoodsSuccess(JSONObject err, JSONObject req);
    public abstract void onaddGoodsFailed(JSONObject err, JSONObject req);

}
