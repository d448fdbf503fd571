/*
 * Sends feedback requests through RequestDispatcher under the GOODS_FEEDBACK command. addFeedback
 * and fetchFeedbackList each store the callback and params in the shared mCookie, then build a
 * dispatcher with their operation code and a request name. While mCookie holds a callback, both
 * methods return without sending, so an add and a fetch cannot run at once.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBack {
    /**
     * ADD is code 1 and FETCH_LIST is code 2; only the code reaches the dispatcher.
     */
    public enum FeedBackOp
    {
        ADD("add", 1),
        FETCH_LIST("fetch" , 2);

        private String label ;
        private int code ;

        FeedBackOp(String label, int code){
            this.label = label;
            this.code = code;
        }

        public int getCode(){return this.code;}
    }

    RequestCookie<FeedBackCallBack> mCookie = new RequestCookie<FeedBackCallBack>();

    public void addFeedback(JSONObject json, FeedBackCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.GOODS_FEEDBACK, FeedBackOp.ADD.getCode(),
                "feedback","AddFeedback",mCookie);

        dispatcher.send();
    }

    public void fetchFeedbackList(JSONObject json, FeedBackCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.GOODS_FEEDBACK, FeedBackOp.FETCH_LIST.getCode(),
                "feedback","FetchFeedbackList",mCookie);

        dispatcher.send();
    }
}
