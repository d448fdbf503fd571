/*
 * Forwards goods requests to GoodsManager: hot list, list by class id, lookup by pubid, search,
 * add and change. No state is kept here. Each call creates its own GoodsManager and passes the
 * params and callback on unchanged.
 */
package com.ralbenex.kernel;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfo {

    public GoodsInfo(){
        super();
    };

    public void fetchHotGoodsList(JSONObject params, GoodsInfoCallBack cb) throws JSONException {
        new GoodsManager().listHotGoods(params, cb);
    }

    public void fetchGoodsListByClassId(JSONObject params, GoodsInfoCallBack cb) throws JSONException {
        new GoodsManager().listGoodsById(params, cb);
    }

    public void fetchGoodsByPubid(JSONObject params, GoodsInfoCallBack cb) throws JSONException {
        new GoodsManager().getGoodsById(params, cb);
    }

    public void searchGoodsList(JSONObject params, GoodsInfoCallBack cb) throws JSONException {
        new GoodsManager().searchGoods(params, cb);
    }

    /**
     * Unlike the other forwarders, addGoods declares no JSONException.
     */
    public void addGoods(JSONObject params, GoodsInfoCallBack cb){
        new GoodsManager().addGoods(params, cb);
    }

    public void changeGoods(JSONObject params, GoodsInfoCallBack cb) throws JSONException {
        new GoodsManager().changeGoods(params, cb);
    }
}
