/*
 * Uploads the file behind a content URI as a multipart POST and reports the decoded reply to an
 * UploadFileCallBack. upload raises the sequence, then builds and Base64-encodes a JSON envelope
 * with the caller's command, signature, language and pid. It opens the file through the content
 * resolver of the context stored in BLNetwork and queues a MultipartRequest whose form fields
 * carry that envelope. Each request's listeners keep their own PendingUpload, so every reply
 * reaches the callback given for that upload.
 */
package com.ralbenex.network;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadProcessor {
    private String netSig;


    private Map<Long, PendingUpload> pendingUploads = null;

    private long sequence = 0;

    private String language = "en";
    private String pid = "";


    private String getDefaultSignature() {
        return "4N7G34K+QOEN+/j0SzhorhPbzAnNfz315gNXEZu5s4vSIIXqi/sFVuRMO43sQpIaa9jUQu0YnB0tdrlWoqKzKA==";
    }

    public void initSession() {
        pendingUploads = new HashMap<Long, PendingUpload>();
        setNetSig(getDefaultSignature());
    }

    public void setNetSig(String sig) {
        this.netSig = sig;
    }

    public void upload(String uri, int cmd, UploadFileCallBack callBack) throws FileNotFoundException, JSONException {
        // The first upload carries sequence 1; the same number tags the queued request for
        // cancellation.
        sequence++;

        PendingUpload pending = new PendingUpload(cmd, uri, callBack);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cmd", cmd);
        // The envelope carries sub-command 0 and no body text; the file bytes travel as a separate
        // multipart part.
        jsonObject.put("subcmd", 0);
        jsonObject.put("body", "");
        jsonObject.put("sequence", sequence);
        jsonObject.put("cssig", netSig);
        jsonObject.put("language", language);
        jsonObject.put("pid", pid);

        Base64Codec codec = new Base64Codec();
        final String encoded = codec.encode(jsonObject.toString().getBytes());

        // Create the request listener.
        Response.Listener listener = new Response.Listener() {
            private long sequence = UploadProcessor.this.sequence;
            PendingUpload pendingUpload = pending;

            // Reads only the body key and decodes it with the URL-safe alphabet as US-ASCII text.
            public void handleResponse(final String response) {
                try {
                    JSONObject reader = new JSONObject(response);

                    String body = reader.getString("body");

                    String content = Base64Codec.decode(body.getBytes());
                    // An empty decoded body ends handling with no callback.
                    if (content.isEmpty()) {
                        // empty content.
                        return;
                    }

                    if (null == pendingUpload) {
                        // can not find the request sequence.
                        return;
                    }

                    UploadFileCallBack callback = pendingUpload.callBack;
                    if (null == callback) {
                        // call back function is NULL.
                        return;
                    }

                    callback.OnUploadSeuccess(pendingUpload.cmd, content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != pendingUpload && null != pendingUpload.callBack) {
                        JSONObject errObject = new JSONObject();
                        try {
                            errObject.put("errCode", -2);
                            errObject.put("err", response);
                            pendingUpload.callBack.OnNetError(pendingUpload.cmd, errObject.toString());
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

        };

        // Create the error listener.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            private long sequence = UploadProcessor.this.sequence;
            PendingUpload pendingUpload = pending;

            @Override
            public void onErrorResponse(VolleyError error) {

                // Any server response body is preferred over the Volley error text, as in
                // NetProcessCore.
                String msg = error.networkResponse != null && error.networkResponse.data != null
                        ? new String(error.networkResponse.data, 0, error.networkResponse.data.length) : error.toString();
                error.printStackTrace();

                if (null == pendingUpload) {
                    return;
                }

                UploadFileCallBack callback = pendingUpload.callBack;

                if (null == callback) {
                    return;
                }

                int recvCmd = pendingUpload.cmd;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("errCode", -2);
                    jsonObject.put("err", msg);
                    callback.OnNetError(recvCmd, jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Build the full URL.
        String url = BLNetwork.getBaseUrl() + "/modules/awsupload.php";

        HashMap<String, UploadPart> parts = new HashMap<String, UploadPart>();
        // A random UUID with its four dashes removed gives a 32-character hex name, which is sent
        // as the part's filename instead of a name taken from the URI.
        final String fileName = UUID.randomUUID().toString().replace("-", "");
        Uri fileUri = Uri.parse(uri);
        // openInputStream throws FileNotFoundException when the URI cannot be opened, and that
        // happens before anything is queued.
        InputStream stream = BLNetwork.getContext().getContentResolver().openInputStream(fileUri);
        UploadPart part = new UploadPart(stream, fileName);
        // The file part is sent under the form field name uploadFile.
        parts.put("uploadFile", part);

        // The form fields send cmd and subcmd as "1", while the encoded envelope carries the cmd
        // the caller passed.
        MultipartRequest request = new MultipartRequest(Request.Method.POST, url, parts, listener, errorListener) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("cmd", "1");
                params.put("subcmd", "1");
                params.put("ver", "2");
                params.put("cver", "2");
                params.put("app", "13"); //appid
                params.put("ctype", "2");
                params.put("content", encoded);
                return params;
            }
        };
        GlobalHttpQueue.getInstance().addRequest(request,String.valueOf(sequence));
    }


    /**
     * Sets up the pending map and the default signature before any upload.
     */
    public UploadProcessor() {
        initSession();
    }

}
