/*
 * Builds an OkHttp client from the wrapper HttpClient.Builder settings and turns wrapper
 * HttpRequest objects into OkHttp calls. The constructor copies the timeouts, retry flag, proxy,
 * TLS socket factory, hostname verifier, DNS, a failure listener and the interceptors into a new
 * OkHttp builder, then wraps the finished client in a dispatcher adapter. newCall translates the
 * tag, URL, body, no-cache flag and headers into an OkHttp request and returns the resulting call
 * as a RealCall.
 */
package com.lorradex.http;

import android.text.TextUtils;

import com.lorradex.net.HttpCall;
import com.lorradex.net.HttpClient;
import com.lorradex.net.HttpDispatcher;
import com.lorradex.net.HttpInterceptor;
import com.lorradex.net.HttpRequest;
import com.lorradex.net.HttpRequestBody;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@com.lorradex.annotation.Dimensions(value={0,1,214,19})
public class HttpClientBuilder extends  HttpClient {
    public OkHttpClient client;
    public HttpDispatcher dispatcher;

    public HttpClientBuilder(HttpClient.Builder builder) {
        super(builder);
        applyConfig(builder);
        // This must follow applyConfig, because the adapter keeps the client reference it is
        // given, and that field is still null before applyConfig runs.
        dispatcher = new DispatcherAdapter(client);
    }

    // A string body counts only when it has the string type and non-empty content, so an empty
    // string is treated as no body.
    private boolean hasStringBody(HttpRequestBody part){
        if(part==null){
            return false;
        }else if(part.type== HttpRequestBody.Type.STRING_TYPE){
            if(!TextUtils.isEmpty(part.content)){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    private boolean hasByteBody(HttpRequestBody part){
        if(part==null){
            return false;
        }else if(part.type== HttpRequestBody.Type.BYTE_ARRAY_TYPE){
            if(part.bytes!=null&&part.bytes.length>0){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    // A file body is judged by its bytes, not by a path: it counts only when it has the file type
    // and at least one byte.
    private boolean hasFileBody(HttpRequestBody part){
        if(part==null){
            return false;
        }else if(part.type== HttpRequestBody.Type.FILE_TYPE){
            if(part.bytes!=null&&part.bytes.length>0){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    private void applyConfig(HttpClient.Builder config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.lj = (int) config.connectTimeout;
        builder.ys = config.retryOnConnectionFailure;
        builder.v = (int) config.readTimeout;
        builder.z = config.proxy;
        builder.u = (int) config.writeTimeout;
        builder.nv = config.sslSocketFactory;
        builder.lp = config.hostnameVerifier;
        builder.bj = config.dns;
        // The event listener adapter is always installed; when config.eventListener is null it
        // simply forwards nothing.
        builder.eventListener(new EventListenerAdapter(config.eventListener));
        final List<HttpInterceptor> interceptors = config.interceptors;
        if(interceptors!=null&&!interceptors.isEmpty()){
            for(final HttpInterceptor interceptor:interceptors){
                // bridges each wrapper interceptor into the OkHttp chain
                builder.y(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // The wrapper interceptor must return a ResponseBodyImpl, whose wrapped
                        // OkHttp Response is handed back to the chain; any other HttpResponse type
                        // fails here with a ClassCastException.
                        return ((ResponseBodyImpl)interceptor.intercept(new InterceptorChain(chain))).body;
                    }
                });
            }
        }
        client = builder.build();
    }

    @Override
    public HttpDispatcher dispatcher() {
        return dispatcher;
    }

    @Override
    public HttpCall newCall(HttpRequest request) {
        // A null request yields a null call rather than an exception.
        if(request==null){
            return null;
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder=requestBuilder.tag(request.tag());
        if(request.url()!=null){
            requestBuilder=requestBuilder.url(request.url().url());
        }
        if(request.body()!=null){
            // Body kinds are tried in a fixed order: string, then file, then bytes. A body
            // matching none of them, such as an empty string, leaves request.method() unapplied.
            if(hasStringBody(request.body())){
                requestBuilder=requestBuilder.method(request.method(),RequestBody.create(MediaType.y(request.body().mediaType.toString()),request.body().content));
            }else if(hasFileBody(request.body())){
                // A file body is sent as multipart/form-data with a single form part, labelled
                // with the body's name and file name.
                RequestBody body = RequestBody.create(MediaType.y("multipart/form-data"),request.body().bytes);
                MultipartBody multiPartBody = new MultipartBody.Builder().setType(MultipartBody.br).addFormDataPart(request.body().name(),request.body().fileName(),body).build();
                requestBuilder=requestBuilder.method(request.method(),multiPartBody);
            }else if(hasByteBody(request.body())){
                requestBuilder=requestBuilder.method(request.method(),RequestBody.create(MediaType.y(request.body().mediaType.toString()),request.body().bytes));
            }
        }
        // Only the noCache flag is consulted. When it is set, a cache control built from a fresh
        // builder is attached; otherwise no cache control is attached.
        if(request.cacheControl()!=null&&request.cacheControl().noCache){
            requestBuilder=requestBuilder.cacheControl(new CacheControl.Builder().y().build());
        }
        if(request.headers()!=null && request.headers().size()>0){
            Map<String, List<String>> headerMap = request.headers();
            // Each value of a header goes to the builder in its own call together with its key, so
            // a key with two values makes two calls.
            for(Map.Entry<String,List<String>> entry:headerMap.entrySet()){
                List<String> value = entry.getValue();
                for(String tmpValue:value){
                    requestBuilder=requestBuilder.y(entry.getKey(),tmpValue);
                }
            }
        }
        Request newRequest = requestBuilder.build();
        Call call = client.newCall(newRequest);
        // The call is wrapped in RealCall, which converts OkHttp responses back to the wrapper
        // types.
        RealCall wrapCall = new RealCall(call);
        return wrapCall;
    }
}
