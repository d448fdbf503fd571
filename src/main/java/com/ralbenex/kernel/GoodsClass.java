/*
 * Fetches the goods class list directly through NetProcesser.sendData rather than a
 * RequestDispatcher, sending the params as JSON text with the GOODS_CLASS command and LIST code.
 * The shared mCookie holds the caller's callback and params, and while it is set, further calls
 * return without sending. The anonymous NetProcCallBack parses the string reply and resets
 * mCookie. It then calls onGoodsClassChanged on success or onGoodsClassListFailed on error.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcesser;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsClass {
    /**
     * Only LIST is used here; the ADD, CHANGE and DEL codes are defined for the same command.
     */
    public enum GoodsClassOp
    {
        ADD("add", 1),
        CHANGE("change", 2),
        DEL("del" , 3),
        LIST("list", 4);

        private String label ;
        private int code ;

        GoodsClassOp(String label, int code){
            this.label = label;
            this.code = code;
        }

        public int getCode(){return this.code;}
    }

    RequestCookie<GoodsDataClassCallBack> mCookie = new RequestCookie<GoodsDataClassCallBack>();

    public void fetchClassList(JSONObject json, GoodsDataClassCallBack callback) throws JSONException {
        if(null != mCookie.callback){
            //只允许同时发送一条命令
            return;
        }

        mCookie.callback = callback;
        mCookie.params = json;
        NetProcesser.getInstance().sendData(NetProCmd.CMD.GOODS_CLASS, GoodsClassOp.LIST.getCode(), json.toString(),
                new NetProcCallBack() {
                    @Override
                    public void OnNetError(int cmd, int op, String data) {
                        // Callback and params are taken from a cookie built from mCookie before
                        // mCookie is reset, so they are still at hand for the call below.
                        RequestCookie<GoodsDataClassCallBack> cookie = new RequestCookie<GoodsDataClassCallBack>(mCookie);
                        mCookie.reset();

                        if(null == cookie.callback)
                            return;

                        try {
                            JSONObject response = new JSONObject(data);
                            // The parsed error body goes first and the stored params second; a
                            // body that is not valid JSON is only printed and no callback runs.
                            cookie.callback.onGoodsClassListFailed(response, cookie.params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnNetRecv(int cmd, int op, String data) {
                        RequestCookie<GoodsDataClassCallBack> cookie = new RequestCookie<GoodsDataClassCallBack>(mCookie);
                        mCookie.reset();

                        if(null == cookie.callback)
                            return;

                        try {
                            // On success the first argument holds only errCode and err copied from
                            // the reply, for example {"errCode":0,"err":"ok"}, and the second is
                            // the full reply. A reply lacking either key throws, and no callback
                            // runs.
                            JSONObject response = new JSONObject(data);
                            JSONObject ext = new JSONObject();
                            ext.put("errCode",response.getInt("errCode"));
                            ext.put("err",response.getString("err"));

                            cookie.callback.onGoodsClassChanged(ext, response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
