/*
 * Read-only view of an OkHttp Request as a wrapper HttpRequest. Method, tag, headers and text form
 * come straight from the wrapped request, and newBuilder uses the base class's builder.
 */
package com.lorradex.http;

import com.lorradex.net.HttpRequest;
import com.lorradex.net.RequestCacheControl;
import com.lorradex.net.RequestUrl;

import java.util.Map;

import okhttp3.Request;

@com.lorradex.annotation.Dimensions(value={0,1,214,68})
public class RequestWrapper extends HttpRequest {
    public Request request;

    public RequestWrapper(Request request) {
        this.request = request;
    }

    @Override
    public String method() {
        return request.method();
    }

    @Override
    public HttpRequest.Builder newBuilder() {
        return super.newBuilder();
    }

    @Override
    public Object tag() {
        return request.tag();
    }

    @Override
    public RequestUrl url() {
        // The URL is converted by passing its string form through RequestUrl.parse, which produces
        // a new object on every call.
        RequestUrl wrapperHttpUrl = RequestUrl.parse(request.url().y().toString());
        return wrapperHttpUrl;
    }

    @Override
    public RequestCacheControl cacheControl() {
        RequestCacheControl.Builder builder = new RequestCacheControl.Builder();
        RequestCacheControl cacheControl = builder.noCache().build();
        return cacheControl;
    }

    @Override
    public Map headers() {
        // Headers come back as a map from each name to all of its values, as OkHttp's toMultimap
        // builds it.
        return request.headers().toMultimap();
    }

    @Override
    public String toString() {
        return request.toString();
    }
}
