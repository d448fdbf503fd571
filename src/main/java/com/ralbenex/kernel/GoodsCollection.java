/*
 * Sends goods collection requests through RequestDispatcher under the GOODS_COLLECTION command,
 * with the request group goods. Add, fetch and remove each store the callback and params in the
 * one shared mCookie and send a dispatcher built from it. Each returns without sending while a
 * callback is still pending, and the rejected caller's callback is never invoked.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsCollection extends EmptyHolder {
    /**
     * ADD is code 1, REMOVE code 2 and FETCH code 3; the dispatcher receives the code, not the
     * label.
     */
    public enum GoodsCollectionOp
    {
        ADD("add", 1),
        REMOVE("remove", 2),
        FETCH("fetch" , 3);

        private String label ;
        private int code ;

        GoodsCollectionOp(String label, int code){
            this.label = label;
            this.code = code;
        }

        public int getCode(){return this.code;}
    }

    /**
     * Acts as a single-request gate shared by the three methods, so a pending add blocks a fetch
     * or a remove, and the reverse.
     */
    RequestCookie<GoodsCollectionCallBack> mCookie = new RequestCookie<GoodsCollectionCallBack>();

    public void addGoodsCollection(JSONObject json,GoodsCollectionCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.GOODS_COLLECTION, GoodsCollectionOp.ADD.getCode(),
                "goods","GoodsCollectionAdd",mCookie);

        dispatcher.send();
    }

    public void fetchGoodsCollection(JSONObject json,GoodsCollectionCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.GOODS_COLLECTION, GoodsCollectionOp.FETCH.getCode(),
                "goods","GoodsCollectionFetch",mCookie);

        dispatcher.send();
    }

    public void removeGoodsCollection(JSONObject json,GoodsCollectionCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.GOODS_COLLECTION, GoodsCollectionOp.REMOVE.getCode(),
                "goods","GoodsCollectionRemove",mCookie);

        dispatcher.send();
    }
}
