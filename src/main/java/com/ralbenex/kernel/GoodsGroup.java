/*
 * Fetches a goods group over HTTP with Volley. fetchGoodsGroup records the callback and params in
 * mCookie. fetchGoodsGroupIternal then builds a URL from a string resource, the groupname and a
 * language suffix, and queues a JsonObjectRequest on GlobalHttpQueue. The response listener hands
 * the reply to OnNetRecv, which reshapes it, and the error listener passes the stored params to
 * OnNetError. Both reset mCookie before calling the GoodsGroupCallBack, and while mCookie holds a
 * callback, new fetches return early.
 */
package com.ralbenex.kernel;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ralbenex.network.BLNetwork;
import com.ralbenex.network.GlobalHttpQueue;
import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcesser;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsGroup {

    /**
     * FETCH, code 1, is the only operation; the listeners report it together with the GOODS_GROUP
     * index.
     */
    public enum GoodsGroupOp
    {
        FETCH("fetch" , 1);

        private String label ;
        private int code ;

        GoodsGroupOp(String label, int code){
            this.label = label;
            this.code = code;
        }

        public int getCode(){return this.code;}
    }

    RequestCookie<GoodsGroupCallBack> mCookie = new RequestCookie<GoodsGroupCallBack>();

    /**
     * The first argument is what the error listener passed, which is the stored params. The second
     * is the params read from the cookie, so both name the same request.
     */
    public void OnNetError(int cmd, int op, JSONObject response)
    {
        String str = response.toString();
        RequestCookie<GoodsGroupCallBack> cookie = new RequestCookie<GoodsGroupCallBack>(mCookie);
        mCookie.reset();

        if(null == cookie.callback)
            return;

        cookie.callback.onFetchGoodsGroupFailed(response, cookie.params);
    }

    /**
     * Passes a status object {"errCode":0,"err":"it is ok!"} first and a data object second. In
     * the data object, list holds groupname, create, modify and the whole reply as JSON text under
     * ext. For example, the reply {"groupname":"g","create":"c","modify":"m"} gives list
     * {"groupname":"g","ext":"{...}","create":"c","modify":"m"}.
     */
    public void OnNetRecv(int cmd, int op, JSONObject response)
    {
        String str = response.toString();

        RequestCookie<GoodsGroupCallBack> cookie = new RequestCookie<GoodsGroupCallBack>(mCookie);
        mCookie.reset();

        if(null == cookie.callback)
            return;

        try{

            JSONObject response1 = new JSONObject();
            response1.put("errCode",0);
            response1.put("err","it is ok!");

            JSONObject list = new JSONObject();
            list.put("groupname",response.getString("groupname"));
            JSONObject ext = response;
            list.put("ext",ext.toString());
            list.put("create",response.getString("create"));
            list.put("modify",response.getString("modify"));

            JSONObject data = new JSONObject();
            data.put("err","it is ok!");
            data.put("errCode",0);
            data.put("list",list);
            cookie.callback.onFetchGoodsGroupSuccess(response1, data);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public void fetchGoodsGroup(JSONObject json, GoodsGroupCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        this.fetchGoodsGroupIternal(GoodsGroupOp.FETCH.getCode(), mCookie.params);
    }

    /**
     * json must carry a groupname string, or getString throws before any request is built.
     */
    public void fetchGoodsGroupIternal(int op, JSONObject json) throws JSONException {

        String url = BLNetwork.getContext().getString(R.string.goods_group_url_header);

        String languadge = NetProcesser.getInstance().getLanguadge();

        String id =  json.getString("groupname");
        String extLanguadge = languadge;
        // A null or empty language falls back to ch, so the suffix is never empty.
        if(null == languadge || "".equals(languadge)){
            extLanguadge = "ch";
        }

        // For example, header H, group g and language en give Hg_en; this URL gets no .json
        // suffix.
        url = new StringBuilder(url).append(id).append("_").append(extLanguadge).toString();

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        OnNetRecv(NetProCmd.CMD.GOODS_GROUP.getIndex(), GoodsGroupOp.FETCH.getCode(), response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error:", error.getMessage());

                String message = error.getMessage();

                OnNetError(NetProCmd.CMD.GOODS_GROUP.getIndex(), GoodsGroupOp.FETCH.getCode(), mCookie.params);
            }
        });

        // Without a global queue nothing is sent and no callback follows.
        if(null == GlobalHttpQueue.getInstance())return;
        // Adding request to request queue
        GlobalHttpQueue.getInstance().addRequest(jsObjRequest, "goodsgroup");
    }
}
