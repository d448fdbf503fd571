/*
 * Wraps an OkHttp Response as the wrapper HttpResponse, and most methods delegate to it directly.
 * code and handshake tolerate a null response, returning 0 and null, while the other methods
 * assume a response is present.
 */
package com.lorradex.http;

import com.lorradex.net.HttpHandshake;
import com.lorradex.net.HttpHeaders;
import com.lorradex.net.HttpResponse;
import com.lorradex.net.HttpResponseBody;

import okhttp3.Response;

@com.lorradex.annotation.Dimensions(value={0,1,214,92})
public class ResponseBodyImpl extends HttpResponse {
    public Response body;

    public ResponseBodyImpl(Response body) {
        this.body = body;
    }

    @Override
    public String header(String name) {
        return body.header(name);
    }

    @Override
    public String header(String name, String defaultValue) {
        return body.header(name,defaultValue);
    }

    @Override
    public int code() {
        return body==null?0:body.code();
    }

    @Override
    public boolean isSuccessful() {
        return body.am();
    }

    @Override
    public String message() {
        return body.message();
    }

    @Override
    public void close() {
        body.close();
    }

    @Override
    public HttpHeaders headers() {
         return new HttpHeaders(body.x().y);
    }

    @Override
    public HttpHandshake handshake() {
        return body==null?null:new HttpHandshake(body.qm());
    }

    @Override
    public String toString() {
        return body.toString();
    }

    @Override
    public HttpResponseBody body() {
        // Each call wraps the same underlying OkHttp body in a new ContentBody, so reading or
        // closing through one wrapper affects every other wrapper of that body.
        return new ContentBody(body.body());
    }

    @Override
    public long sentRequestAtMillis() {
        return body.ni();
    }

    @Override
    public long receivedResponseAtMillis() {
         return body.rd();
    }
}
