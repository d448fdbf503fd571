/*
 * Sends goods comment requests through RequestDispatcher under the GOODS_COMMENT command.
 * addGoodsComment uses the ADD code and the name GoodsComment, while fetchGoodsComment uses FETCH
 * and FetchGoodsComment. Both keep their callback and params in mCookie and return without sending
 * while one is pending.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsComment extends EmptyHolder {
    public enum GoodsCommentOp
    {
        ADD("add", 1),
        FETCH("fetch" , 2);

        private String label ;
        private int code ;

        GoodsCommentOp(String label, int code){
            this.label = label;
            this.code = code;
        }

        public int getCode(){return this.code;}
    }

    /**
     * Shared by both methods, so an add and a fetch cannot be in flight together.
     */
    RequestCookie<GoodsCommentCallBack> mCookie = new RequestCookie<GoodsCommentCallBack>();

    public void addGoodsComment(JSONObject json,GoodsCommentCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.GOODS_COMMENT, GoodsCommentOp.ADD.getCode(),
                "goods","GoodsComment",mCookie);

        dispatcher.send();
    }

    public void fetchGoodsComment(JSONObject json,GoodsCommentCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.GOODS_COMMENT, GoodsCommentOp.FETCH.getCode(),
                "goods","FetchGoodsComment",mCookie);

        dispatcher.send();
    }
}
