/*
 * Sends a command to the back end as a form POST and routes the reply to the caller's callback.
 * sendRequest raises the sequence and packs the command, sub-command, body, sequence, signature
 * and language into JSON. It Base64-encodes that JSON as the content field and queues a
 * StringRequest on the shared GlobalHttpQueue, tagged with the sequence. The listeners for each
 * request hold their own PendingRequest, so a reply is matched to its caller through that closure.
 * The constructor sets the default signature, and the language starts as "ch".
 */
package com.ralbenex.network;

import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class NetProcessCore {
    private String key;
    private String netSig;
    private String language = "ch";

    private Map<Long, PendingRequest> pendingRequests = null;

    private long sequence = 0;

    public String getLanguage() {
        return language;
    }

    private String buildUrl(NetProCmd.CMD cmd) {
        // Every command goes to the same endpoint under the base URL; the command travels in the
        // body, not in the path.
        String url = BLNetwork.getBaseUrl() + "/modules/interface.php";
        return url;
    }

    public void setNetSig(String sig) {
        this.netSig = sig;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    private String getDefaultSignature() {
        return "4N7G34K+QOEN+/j0SzhorhPbzAnNfz315gNXEZu5s4vSIIXqi/sFVuRMO43sQpIaa9jUQu0YnB0tdrlWoqKzKA==";
    }

    public void initSession() {
        pendingRequests = new HashMap<Long, PendingRequest>();
        setKey("YOUR_KEY_HERE");
        setNetSig(getDefaultSignature());
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean sendRequest(NetProCmd.CMD cmd, int subCmd, String pdata, NetProcCallBack callBack) throws JSONException {
        // The counter goes up first, so the first request carries 1; the same number becomes the
        // queue tag, which lets cancelRequest target one request.
        sequence++;

        PendingRequest pending = new PendingRequest(cmd, subCmd, pdata, callBack);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", cmd.getIndex());
        jsonObject.put("subcmd", subCmd);
        jsonObject.put("body", pdata);
        jsonObject.put("sequence", sequence);
        jsonObject.put("cssig", netSig);
        jsonObject.put("language", language);

        Base64Codec codec = new Base64Codec();
        // encode uses the URL-safe alphabet, so '+' and '/' become '-' and '_'; the JSON text is
        // turned into bytes with the platform default charset.
        final String encoded = codec.encode(jsonObject.toString().getBytes());

        // Create the request listener.
        Response.Listener listener = new Response.Listener() {
            private long sequence = NetProcessCore.this.sequence;
            PendingRequest pendingRequest = pending;

            // A reply that is not a JSON object (ClassCastException), has bad Base64
            // (IllegalArgumentException) or lacks a key is reported to OnNetError as errCode -2,
            // with the raw reply as err.
            public void handleResponse(final String response) {
                try {
                    parseResponse(response);
                } catch (JSONException | ClassCastException | IllegalArgumentException e) {
                    e.printStackTrace();
                    if (null != pendingRequest && null != pendingRequest.callBack) {
                        JSONObject errObject = new JSONObject();
                        try {
                            errObject.put("errCode", -2);
                            errObject.put("err", response);
                            pendingRequest.callBack.OnNetError(pendingRequest.cmd.getIndex(), pendingRequest.subcmd, errObject.toString());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            private void parseResponse(String response) throws JSONException {
                // nextValue can return a string or an array for other replies; the cast then
                // throws and is handled as an error above.
                JSONObject reader = (JSONObject) new JSONTokener(response).nextValue();
                // cmd, subcmd, body and sequence must all be present with the right types or the
                // getter throws; the callback still gets the command and sub-command saved when
                // the request was sent.
                int recvCmd = reader.getInt("cmd");
                int recvSubCmd = reader.getInt("subcmd");
                String body = reader.getString("body");
                long sequence = reader.getLong("sequence");

                // The body is decoded with the standard Base64 alphabet and read in the platform
                // charset.
                String content=new String(Base64.decode(body.getBytes(), Base64.DEFAULT));
                // An empty decoded body ends handling without calling either callback method.
                if (content.isEmpty()) {
                    // empty content.
                    return;
                }

                if (null == pendingRequest) {
                    // can not find the request sequence.
                    return;
                }

                NetProcCallBack callback = pendingRequest.callBack;
                if (null == callback) {
                    // call back function is NULL.
                    return;
                }

                callback.OnNetRecv(pendingRequest.cmd.getIndex(), pendingRequest.subcmd, content);
            }
        };

        // Create the error listener.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            private long sequence = NetProcessCore.this.sequence;
            PendingRequest pendingRequest = pending;

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any server response body replaces the Volley error text as the message, e.g. an
                // HTTP error whose body is "fail" gives err "fail"; the bytes are read in the
                // platform charset.
                String msg = error.toString();
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    byte[] b = error.networkResponse.data;
                    msg = new String(b,0,b.length);
                }

                if (null == pendingRequest) {
                    return;
                }

                NetProcCallBack callback = pendingRequest.callBack;

                if (null == callback) {
                    return;
                }

                int recvCmd = pendingRequest.cmd.getIndex();
                JSONObject jsonObject = new JSONObject();
                try {
                    // Both error paths use errCode -2, so a caller can tell them apart only by the
                    // err text.
                    jsonObject.put("errCode", -2);
                    jsonObject.put("err", msg);
                    callback.OnNetError(recvCmd, pendingRequest.subcmd, jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        };

        // Build the full URL.
        String url = buildUrl(cmd);
        // The overridden getParams makes Volley send these fields URL-encoded as the POST body;
        // cmd and subcmd appear in plain form beside the encoded content.
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("cmd", "" + cmd.getIndex());
                params.put("subcmd", "" + subCmd);
                params.put("ver", "2");
                params.put("cver", "2");
                params.put("app", "13"); //appid
                params.put("ctype", "2");
                params.put("content", encoded);
                return params;
            }
        };

        // The sequence is used as a text tag, e.g. "7".
        GlobalHttpQueue.getInstance().addRequest(request,String.valueOf(sequence));
        // Returns true once the request is queued; network and parse failures arrive later through
        // the callback.
        return true;
    }

    /**
     * Creates the pending map and sets the key and the default signature, so a new instance can
     * send at once.
     */
    public NetProcessCore() {
        initSession();
    }
}
