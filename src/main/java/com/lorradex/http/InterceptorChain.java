/*
 * Presents an OkHttp interceptor chain to wrapper HttpInterceptor code. request() wraps the
 * chain's current request. proceed() continues the OkHttp chain and wraps its response in a
 * ResponseBodyImpl, which the bridge in HttpClientBuilder later unwraps.
 */
package com.lorradex.http;

import com.lorradex.net.HttpInterceptor;
import com.lorradex.net.HttpRequest;
import com.lorradex.net.HttpResponse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@com.lorradex.annotation.Dimensions(value={0,1,214,54})
public class InterceptorChain implements HttpInterceptor.Chain {
    public Interceptor.Chain chain;

    public InterceptorChain(Interceptor.Chain chain) {
        this.chain = chain;
    }

    @Override
    public HttpRequest request() {
        Request request = chain.request();
        RequestWrapper wraper = new RequestWrapper(request);
        return wraper;
    }

    @Override
    public HttpResponse proceed(HttpRequest request) throws IOException {
        // Only the URL of the passed request is applied. The method, headers, body and tag all
        // come from the chain's current request, so other changes an interceptor makes to its
        // HttpRequest are not sent.
        Request unwrapRequest = chain.request();
        Request.Builder newRequestBuilder = unwrapRequest.newBuilder();
        newRequestBuilder=newRequestBuilder.url(request.url().url());
        Request newRequest = newRequestBuilder.build();
        Response response = chain.proceed(newRequest);
        return new ResponseBodyImpl(response);
    }
}
