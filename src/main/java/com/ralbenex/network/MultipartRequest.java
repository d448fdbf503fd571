/*
 * A Volley request that sends form fields and file streams as one multipart/form-data body and
 * hands the reply text to a listener. getBody writes the fields from getParams first, then each
 * file part, then the closing delimiter. getBodyContentType announces the same boundary, which
 * lets the server split the parts. The boundary is built from the creation time in milliseconds,
 * and caching is turned off for every instance.
 */
package com.ralbenex.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MultipartRequest extends Request<String> {
    private Response.Listener<String> listener;
    private Map<String, UploadPart> parts;

    private final String dashes = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fourteen dashes followed by the creation time, e.g. time 12345 gives 14 dashes then 12345;
     * each part separator puts "--" in front of this value.
     */
    private final String boundary = "--------------" + System.currentTimeMillis();
    /**
     * Written as the Content-Type of every file part, whatever content type the UploadPart was
     * given.
     */
    private final String contentType = "image/jpeg, image/png";
    private final String contentTypeHeader = "multipart/form-data;boundary=" + boundary;

    public void deliverResult(String response) {
        listener.onResponse(response);
    }

    public MultipartRequest(int method, String url, HashMap<String, UploadPart> parts, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.parts = parts;
        this.listener = listener;
        setShouldCache(false);
        // Initial timeout 60000 ms, 3 retries, backoff multiplier 1; Volley's policy adds the
        // current timeout times the multiplier on each retry, so the waits run 60 s, 120 s, 240 s,
        // 480 s.
        setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 3, 1));
    }

    /**
     * Builds the whole body in memory. If an encoding or I/O error escapes, it returns null, so
     * the request is sent with no body.
     */
    @Override
    public byte[] getBody() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            writeParams(dos);
            writeFiles(dos);
            // The closing delimiter has "--" on both sides of the boundary and ends the multipart
            // body.
            dos.write((dashes + boundary + dashes + lineEnd).getBytes("UTF-8"));
            dos.flush();
            return baos.toByteArray();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes each getParams entry as a text part: a boundary line, a disposition naming the key, a
     * UTF-8 plain-text type, a blank line, then the value. An error here is logged and skips the
     * remaining fields, but getBody still goes on to the files.
     */
    private void writeParams(DataOutputStream dos) {
        try {
            Map<String, String> params = getParams();
            Set<String> keySet = params.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = params.get(key);
                dos.write((dashes + boundary + lineEnd).getBytes("UTF-8"));
                dos.write(("Content-Disposition: form-data;name=\"" + key + "\"" + lineEnd).getBytes("UTF-8"));
                dos.write(("Content-Type: text/plain;charset=UTF-8" + lineEnd).getBytes("UTF-8"));
                dos.write(lineEnd.getBytes("UTF-8"));
                // A null value is joined into the string and so is sent as the text "null".
                dos.write((value + lineEnd).getBytes("UTF-8"));
            }
        } catch (IOException | AuthFailureError e) {
            e.printStackTrace();
        }
    }

    /**
     * Each map key becomes the field name and the part's file name goes into filename; the stream
     * is then copied in 1024-byte chunks until read returns -1.
     */
    private void writeFiles(DataOutputStream dos) {

        // The builder is reset for each part, so each part carries only its own headers.
        StringBuilder sb = new StringBuilder();

        Object obj[] = parts.keySet().toArray();
        for (Object key : obj) {
            UploadPart part = parts.get(key.toString());
            InputStream inputStream = part.getStream();
            String fileName = part.getFileName();
            // 文件内容
            try {
                // Clearing the builder keeps the headers of earlier parts out of this one.
                sb.setLength(0);
                sb.append(dashes)
                        .append(boundary)
                        .append(lineEnd);
                sb.append("Content-Disposition: form-data;name=\"")
                        .append(key.toString())
                        .append("\";filename=\"")
                        .append(fileName)
                        .append("\"")
                        .append(lineEnd);
                sb.append("Content-Type: ")
                        .append(contentType)
                        .append(lineEnd);
                sb.append(lineEnd);
                dos.write(sb.toString().getBytes("UTF-8"));


                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    dos.write(buffer, 0, len);
                }
                // The line break after the data separates the file content from the next boundary
                // line.
                dos.write(lineEnd.getBytes("UTF-8"));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public String getBodyContentType() {
        // Carries the same boundary field that getBody writes, so the header and the body agree.
        return contentTypeHeader;
    }

    /**
     * Decodes the reply with the charset named in the response headers, which Volley takes as
     * ISO-8859-1 when none is given; an unsupported charset becomes a ParseError.
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(responseString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Volley calls this on delivery, and it passes the text to deliverResult, which calls the
     * listener given at construction.
     */
    @Override
    public void deliverResponse(String response) {
        deliverResult(response);
    }
}
