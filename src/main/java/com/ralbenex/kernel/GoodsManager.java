/*
 * Sends goods requests to the network layer and lets only one request be outstanding at a time,
 * using the shared pending cookie as a busy flag. Each public method returns quietly if pending
 * already holds a callback; otherwise it stores the callback and the parameters, then sends.
 * Adding and searching go through RequestDispatcher, which reports by reflection. Changing,
 * listing by id, listing hot goods and fetching by id call NetProcesser.sendData with an inline
 * NetProcCallBack. Each inline handler copies pending, resets it so the next request can start,
 * and then reports to the copy's callback.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcesser;

import org.json.JSONException;
import org.json.JSONObject;

//The manager for the goods
public class GoodsManager {

    // character of the various action of the Goods
    public enum GoodsAction {
        /**
         * Each code is passed as the network subcommand next to CMD.GOODS_INFO; for example,
         * CHANGE sends subcommand 2.
         */
        ADD("add", 1),
        CHANGE("change", 2),
        DEL("del", 3),
        LIST_BY_ID("listbyid", 4),
        HOT_GOODS_LIST("hotgoodslist", 5),
        GOODS_BY_ID("goodsbyid", 6),
        SEARCH("search", 7);

        //Constructor for GOODACTION enum
        private GoodsAction(String act, int code) {
            this.label = act;
            this.code = code;
        }


        /**
         * Supplies the subCmd value given to sendData or RequestDispatcher.
         */
        public int getCode() {
            return this.code;
        }

        //the special key or value for GOODSACTION enum type
        private int code;
        private String label;
    }

    //Parameters and callback of the pending goods request
    RequestCookie<GoodsInfoCallBack> pending = new RequestCookie<>();

    //(private)function to post asynchronous requests
    private void sendAddGoods(
            JSONObject goodsInfo,
            GoodsInfoCallBack cb
    ) {
        //If the callback is not null, the function will no longer post a resquest
        if (pending.callback != null) {

            // The dropped request gets no callback at all, so the caller is not told that its
            // request was skipped.
            return;
        }
        // Storing the callback first marks the manager busy until a network handler resets
        // pending.
        pending.callback = cb;
        // The cookie holds the JSONObject reference, so the dispatcher serialises whatever the
        // object contains when send runs.
        pending.params = goodsInfo;

        //Sending action code
        RequestDispatcher dispatcher =
                new RequestDispatcher(
                        NetProCmd.CMD.GOODS_INFO,
                        GoodsAction.ADD.getCode(),
                        "goods",
                        "addGoods",
                        pending
                );
        // With event name "addGoods", the dispatcher looks for onaddGoodsSuccess or
        // onaddGoodsFailed, taking two JSONObject parameters, on the callback's class.
        try {
            dispatcher.send();
        } catch (JSONException e) {
            // The JSONException is caught here, so addGoods does not declare it, unlike
            // searchGoods.
            e.printStackTrace();
        }
    }

    /**
     * Public entry point that only forwards to sendAddGoods.
     */
    public void addGoods(JSONObject info, GoodsInfoCallBack cb) {
        sendAddGoods(info, cb);
    }

    /**
     * Throws JSONException in its signature, but the shown body catches JSON errors inside the
     * handlers.
     */
    public void changeGoods(
            JSONObject goodsInfo,
            GoodsInfoCallBack cb) throws JSONException {
        //if callback is not null the function will no longer post a asynchronol request
        if (pending.callback != null) {
            // Returns while another goods request is pending, whichever method started it.
            return;
        }
        pending.callback = cb;
        pending.params = goodsInfo;

        // Sends the serialised goodsInfo under CMD.GOODS_INFO with subcommand 2.
        NetProcesser.getInstance().sendData(
                NetProCmd.CMD.GOODS_INFO,
                GoodsAction.CHANGE.getCode(),
                goodsInfo.toString(),
                new NetProcCallBack() {
                    @Override
                    public void OnNetError(int cmdType, int errType, String errData) {
                        // Copies before resetting, so the callback and params survive the reset
                        // while pending is freed for a new request.
                        RequestCookie<GoodsInfoCallBack> cookie =
                                new RequestCookie<>(pending);

                        pending.reset();
                        // Only true if a null callback was stored; a null cb also never blocks
                        // later requests, because the busy check tests for a non-null callback.
                        if (cookie.callback == null) {
                            return;
                        }

                        JSONObject ret = null;
                        try {
                            // errData must be JSON text; otherwise the exception is printed and no
                            // callback runs.
                            ret = new JSONObject(errData);

                            // On error, ret is the parsed error data and origin is the params that
                            // were sent, not a server response.
                            cookie.callback.onGoodsChanged(ret, cookie.params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnNetRecv(int msgType, int msgCode, String msgData) {
                        RequestCookie<GoodsInfoCallBack> cookie =
                                new RequestCookie<>(pending);

                        pending.reset();
                        if (cookie.callback == null) {
                            return;
                        }

                        JSONObject origin = null;
                        JSONObject ret = null;
                        try {
                            origin = new JSONObject(msgData);
                            ret = new JSONObject();
                            // getInt and getString throw if errCode or err is missing, so such a
                            // response reaches no callback.
                            ret.put("errCode", origin.getInt("errCode"));
                            ret.put("err", origin.getString("err"));

                            // For example, a reply {"errCode":0,"err":"ok","goods":{...}} gives
                            // ret {"errCode":0,"err":"ok"} and origin as the full reply.
                            cookie.callback.onGoodsChanged(ret, origin);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    //get goods list by id
    public void listGoodsById(
            JSONObject userId,
            GoodsInfoCallBack callback) throws JSONException {
        // Same single-request check as the other methods; the shared pending field makes the goods
        // calls mutually exclusive.
        if (pending.callback != null) {
            return;
        }
        pending.callback = callback;
        pending.params = userId;

        // Sends userId under subcommand 4.
        NetProcesser.getInstance().sendData(
                NetProCmd.CMD.GOODS_INFO,
                GoodsAction.LIST_BY_ID.getCode(),
                userId.toString(),
                new NetProcCallBack() {
                    @Override
                    public void OnNetError(int cmdType, int errType, String errData) {

                        RequestCookie<GoodsInfoCallBack> cookie =
                                new RequestCookie<>(pending);

                        pending.reset();
                        if (cookie.callback == null) {
                            return;
                        }

                        JSONObject ret = null;
                        try {
                            ret = new JSONObject(errData);
                            // List results are reported through onGoodsChanged, the same method
                            // changeGoods uses.
                            cookie.callback.onGoodsChanged(ret, cookie.params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnNetRecv(int msgType, int msgCode, String msgData) {
                        RequestCookie<GoodsInfoCallBack> cookie =
                                new RequestCookie<>(pending);

                        // Reset happens before parsing, so a malformed reply still frees pending.
                        pending.reset();
                        if (cookie.callback == null) {
                            return;
                        }

                        JSONObject origin = null;
                        JSONObject ret = null;
                        try {
                            origin = new JSONObject(msgData);
                            ret = new JSONObject();
                            // The trimmed ret keeps only errCode and err; the list data stays in
                            // origin.
                            ret.put("errCode", origin.getInt("errCode"));
                            ret.put("err", origin.getString("err"));

                            cookie.callback.onGoodsChanged(ret, origin);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Requests the hot goods list under subcommand 5, using the same busy check and handler
     * pattern.
     */
    public void listHotGoods(
            JSONObject hotGoods,
            GoodsInfoCallBack calBack
    ) throws JSONException {
        if (pending.callback != null) {
            return;
        }
        pending.callback = calBack;
        pending.params = hotGoods;

        NetProcesser.getInstance().sendData(
                NetProCmd.CMD.GOODS_INFO,
                GoodsAction.HOT_GOODS_LIST.getCode(),
                hotGoods.toString(),
                new NetProcCallBack() {
                    @Override
                    public void OnNetError(int cmdType, int errType, String errData) {
                        RequestCookie<GoodsInfoCallBack> cookie
                                = new RequestCookie<>(pending);

                        pending.reset();
                        if (cookie.callback == null) {
                            return;
                        }

                        JSONObject ret = null;
                        try {
                            ret = new JSONObject(errData);
                            // Errors and replies for this request go to onHotGoodsChanged.
                            cookie.callback.onHotGoodsChanged(ret, cookie.params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnNetRecv(int msgType, int msgCode, String msgData) {
                        RequestCookie<GoodsInfoCallBack> cookie =
                                new RequestCookie<>(pending);

                        pending.reset();
                        if (cookie.callback == null) {
                            return;
                        }

                        JSONObject origin = null;
                        JSONObject ret = null;
                        try {
                            origin = new JSONObject(msgData);
                            ret = new JSONObject();
                            ret.put("errCode", origin.getInt("errCode"));
                            // A missing err key throws here, after errCode was already put, and no
                            // callback runs.
                            ret.put("err", origin.getString("err"));

                            cookie.callback.onHotGoodsChanged(ret, origin);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Fetches one item by id under subcommand 6.
     */
    public void getGoodsById(
            JSONObject goodsId,
            GoodsInfoCallBack callBack
    ) throws JSONException {
        if (pending.callback != null) {
            return;
        }
        pending.callback = callBack;
        pending.params = goodsId;

        NetProcesser.getInstance().sendData(
                NetProCmd.CMD.GOODS_INFO,
                GoodsAction.GOODS_BY_ID.getCode(),
                goodsId.toString(),
                new NetProcCallBack() {
                    @Override
                    public void OnNetError(int cmdType, int errType, String errData) {
                        RequestCookie<GoodsInfoCallBack> cookie =
                                new RequestCookie<>(pending);

                        pending.reset();
                        if (cookie.callback == null) {
                            return;
                        }

                        JSONObject ret = null;
                        try {
                            ret = new JSONObject(errData);
                            // This request also reports through onHotGoodsChanged, so a callback
                            // shared with listHotGoods gets both kinds of result through one
                            // method.
                            cookie.callback.onHotGoodsChanged(ret, cookie.params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnNetRecv(int msgType, int msgCode, String msgData) {
                        RequestCookie<GoodsInfoCallBack> cookie =
                                new RequestCookie<>(pending);

                        pending.reset();
                        if (cookie.callback == null) {
                            return;
                        }

                        JSONObject origin = null;
                        JSONObject ret = null;
                        try{
                            origin = new JSONObject(msgData);
                            ret = new JSONObject();
                            ret.put("errCode", origin.getInt("errCode"));
                            ret.put("err", origin.getString("err"));

                            // Delivers the trimmed status and the full reply.
                            cookie.callback.onHotGoodsChanged(ret, origin);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * Searches under subcommand 7 through RequestDispatcher.
     */
    public void searchGoods(
            JSONObject paramObj,
            GoodsInfoCallBack cb
    ) throws JSONException {
        if (pending.callback != null) {
            return;
        }
        pending.callback = cb;
        pending.params = paramObj;

        // With event "searchGoodsList", success calls onsearchGoodsListSuccess(ret, origin) and
        // failure calls onsearchGoodsListFailed(origin, params).
        RequestDispatcher dispatcher =
                new RequestDispatcher(
                        NetProCmd.CMD.GOODS_INFO,
                        GoodsAction.SEARCH.getCode(),
                        "goods",
                        "searchGoodsList",
                        pending
                );

        // A JSONException from send reaches the caller, and pending is left set at that point.
        dispatcher.send();
    }
}
