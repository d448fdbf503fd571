/*
 * Sends follow requests through RequestDispatcher under the FOLLOW command. addFollow,
 * removeFollow, fetchFollowToList and fetchFollowerList each store the callback and params in
 * mCookie, then pass mCookie to a dispatcher together with the matching FollowOp code and a
 * request name. All four share one mCookie. While any of them has a callback pending, the others
 * return without sending and their callback is never invoked.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

public class Follow {
    /**
     * Codes 1 to 4 identify the operation to the dispatcher; the label is private and only stored.
     */
    public enum FollowOp
    {
        ADD("add", 1),
        REMOVE("remove", 2),
        FETCH_FOLLOWER("follow", 3),
        FETCH_FOLLOW_TO("followto", 4);


        private String label ;
        private int code ;

        FollowOp(String label, int code){
            this.label = label;
            this.code = code;
        }

        public int getCode(){return this.code;}
    }

    /**
     * Holds the single pending request for the whole object; a set callback is what makes later
     * calls return early.
     */
    RequestCookie<FollowCallBack> mCookie = new RequestCookie<FollowCallBack>();

    public void addFollow(JSONObject json, FollowCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.FOLLOW, FollowOp.ADD.getCode(),
                "follow","AddFollow",mCookie);

        dispatcher.send();
    }

    public void fetchFollowToList(JSONObject json, FollowCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.FOLLOW, FollowOp.FETCH_FOLLOW_TO.getCode(),
                "follow","FetchFollowToList",mCookie);

        dispatcher.send();
    }

    /**
     * fetchFollowerList pairs with FETCH_FOLLOWER, code 3, while fetchFollowToList above uses code
     * 4.
     */
    public void fetchFollowerList(JSONObject json, FollowCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.FOLLOW, FollowOp.FETCH_FOLLOWER.getCode(),
                "follow","FetchFollowerList",mCookie);

        dispatcher.send();
    }

    public void removeFollow(JSONObject json, FollowCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.FOLLOW, FollowOp.REMOVE.getCode(),
                "follow","RemoveFollow",mCookie);

        dispatcher.send();
    }
}
