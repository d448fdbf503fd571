/*
 * Fetches design template data for one pending caller at a time. fetchDesignTempletSysList hands
 * mCookie to a RequestDispatcher. fetchDesignTempletConfig builds a URL from a string resource,
 * the language and the dtcid parameter, and queues a Volley JsonObjectRequest on GlobalHttpQueue.
 * Both paths share mCookie, and while its callback is set, new fetches return early. The Volley
 * listeners call OnNetRecv or OnNetError, which reset mCookie and pass the result on to the
 * DesignTempletCallBack.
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

public class DesignTemplet {

    /**
     * Operation codes sent with the DESIGN_TEMPLET command; only getCode is read, and the label
     * stays a private field.
     */
    public enum DesignTempletOp
    {
        ADD("add", 1),
        CHANGE("change", 2),
        DEL("del" , 3),
        FETCH("fetch", 4),
        PUBLISH("publish", 5),
        SYS_LIST("list", 6),
        CONFIG("config", 7);

        private String label ;
        private int code ;

        DesignTempletOp(String label, int code){
            this.label = label;
            this.code = code;
        }

        public int getCode(){return this.code;}
    }

    RequestCookie<DesignTempletCallBack> mCookie = new RequestCookie<DesignTempletCallBack>();

    public void fetchDesignTempletSysList(JSONObject json, DesignTempletCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;

        RequestDispatcher dispatcher = new RequestDispatcher(NetProCmd.CMD.DESIGN_TEMPLET, DesignTempletOp.SYS_LIST.getCode(),
                "designtemplet","FetchDesignTempletSysList",mCookie);

        dispatcher.send();
    }

    /**
     * The callback and params are read through a cookie built from mCookie before mCookie is
     * reset. onFetchDesignTempletConfigFailed then gets the given response first and the stored
     * params second; the Volley error listener passes those same stored params as the response.
     */
    public void OnNetError(int cmd, int op, JSONObject response)
    {
        String str = response.toString();
        RequestCookie<DesignTempletCallBack> cookie = new RequestCookie<DesignTempletCallBack>(mCookie);
        mCookie.reset();

        if(null == cookie.callback)
            return;

        cookie.callback.onFetchDesignTempletConfigFailed(response, cookie.params);
    }

    /**
     * Copies dtcid, tag, create and modify from the reply into list, stores the whole reply as
     * JSON text under ext, and wraps list in data with errCode 0; the first callback argument is
     * an empty object. For example {"dtcid":"42","tag":"t","create":"c","modify":"m"} yields a
     * list with those four strings plus ext holding that reply's text.
     */
    public void OnNetRecv(int cmd, int op, JSONObject response)
    {
        String str = response.toString();

        RequestCookie<DesignTempletCallBack> cookie = new RequestCookie<DesignTempletCallBack>(mCookie);
        mCookie.reset();

        if(null == cookie.callback)
            return;

        try{
            JSONObject response1 = new JSONObject();
            JSONObject list = new JSONObject();
            list.put("dtcid",response.getString("dtcid"));
            list.put("tag",response.getString("tag"));
            list.put("create",response.getString("create"));
            list.put("modify",response.getString("modify"));

            JSONObject ext = response;
            list.put("ext",ext.toString());

            JSONObject data = new JSONObject();
            data.put("err","it is ok!");
            data.put("errCode",0);
            data.put("list",list);

            cookie.callback.onFetchDesignTempletConfigSuccess(response1, data);
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * The SYS_LIST code passed on is not read by the internal method, whose listeners always
     * report the CONFIG code.
     */
    public void fetchDesignTempletConfig(JSONObject json, DesignTempletCallBack callback) throws JSONException {
         if(null != mCookie.callback){
            //只允许同时发送一条命令
        return;
      }

        mCookie.callback = callback;
        mCookie.params = json;

        this.fetchDesignTempletConfigIternal(DesignTempletOp.SYS_LIST.getCode(),mCookie.params);
    }

    public void fetchDesignTempletConfigIternal(int op, JSONObject json) throws JSONException {

        String url = BLNetwork.getContext().getString(R.string.design_templet_config_url_header);

        String languadge = NetProcesser.getInstance().getLanguadge();

        String id =  json.getString("dtcid");

        // Only "ch" selects the alternate header resource; any other value, null included, keeps
        // the default one.
        if("ch".equals(languadge)){
            url = BLNetwork.getContext().getString(R.string.design_templet_config_url_header_ch);
        }

        // For example, header H and dtcid 42 give H42.json.
        url = new StringBuilder(url).append(id).append(".json").toString();
        
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        OnNetRecv(NetProCmd.CMD.DESIGN_TEMPLET.getIndex(), DesignTempletOp.CONFIG.getCode(), response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error:", error.getMessage());

                // The stored params, not an error body, reach OnNetError as its response argument.
                OnNetError(NetProCmd.CMD.DESIGN_TEMPLET.getIndex(), DesignTempletOp.CONFIG.getCode(), mCookie.params);
            }
        });

        if(null == GlobalHttpQueue.getInstance())return;
        // Adding request to request queue
        GlobalHttpQueue.getInstance().addRequest(jsObjRequest, "designtemplet");
    }
}
