/*
 * Wraps an OkHttp Call as the wrapper HttpCall. Requests are converted to RequestWrapper, and
 * responses to ResponseBodyImpl, in both the blocking execute path and the asynchronous enqueue
 * path. copy and clone each create a new RealCall over a clone of the OkHttp call.
 */
package com.lorradex.http;

import com.lorradex.net.HttpCall;
import com.lorradex.net.HttpCallback;
import com.lorradex.net.HttpRequest;
import com.lorradex.net.HttpResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@com.lorradex.annotation.Dimensions(value={0,1,214,52})
public class RealCall implements HttpCall{

    public Call call;

    public RealCall(Call call) {
        this.call = call;
    }

    @Override
    public HttpRequest request() {
        Request request = call.request();
        RequestWrapper wraper = new RequestWrapper(request);
        return wraper;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.am();
    }

    public HttpCall copy() {
        // Cloning the OkHttp call gives a call that has not run yet, which is needed because an
        // OkHttp call can be executed or enqueued only once.
        return new RealCall(call.clone());
    }

    @Override
    public HttpResponse execute() throws IOException {
        Response response = call.execute();
        ResponseBodyImpl wraper = new ResponseBodyImpl(response);
        return wraper;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public void enqueue(final HttpCallback responseCallback) {
        // The callbacks run on OkHttp's dispatcher threads and receive a new RealCall around the
        // call OkHttp reports, not this instance.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ioe) {
                responseCallback.onFailure(new RealCall(call),ioe);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                responseCallback.onResponse(new RealCall(call),new ResponseBodyImpl(response));
            }
        });
    }

}
