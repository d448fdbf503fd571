/*
 * Bridges OkHttp's event callbacks to a CallEventListener. Connect failures and call failures are
 * forwarded after the OkHttp base handler runs, each with the OkHttp call wrapped in a fresh
 * TrackedCall. A null listener makes both forwards do nothing. TrackedCall gives the listener the
 * wrapped call's request, cancel and cancellation state.
 */
package com.lorradex.http;

import com.lorradex.net.HttpCall;
import com.lorradex.net.HttpCallback;
import com.lorradex.net.HttpProtocol;
import com.lorradex.net.HttpRequest;
import com.lorradex.net.HttpResponse;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Protocol;
import okhttp3.Request;

@com.lorradex.annotation.Dimensions(value={0,1,214,17})
public class EventListenerAdapter extends EventListener{
    @com.lorradex.annotation.Dimensions(value={0,1,214,77})
    public static class TrackedCall implements HttpCall{
        public Call call;

        public TrackedCall(Call call) {
            this.call = call;
        }

        @Override
        public HttpRequest request() {
            // Each call builds a new RequestWrapper around the OkHttp call's current request.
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

        @Override
        public void enqueue(HttpCallback responseCallback) {

        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }

        public HttpCall copy() {
            return null;
        }

        @Override
        public HttpResponse execute() throws IOException {
            return null;
        }
    }

    public CallEventListener listener;

    public EventListenerAdapter(CallEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // The OkHttp base handler is invoked first, and the listener is notified only when one was
        // supplied.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        if(listener!=null){
            listener.onConnectFailed(new TrackedCall(call),inetSocketAddress,proxy,toProtocol(protocol),ioe);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        if(listener!=null){
            listener.onCallFailed(new TrackedCall(call),ioe);
        }
    }

    // maps the OkHttp protocol onto the wrapper protocol, null when unknown
    private HttpProtocol toProtocol(Protocol protocol){
        if(protocol!=null){
            try {
                // HttpProtocol.get receives the OkHttp protocol's string form, and its IOException
                // is turned into a null result.
                return HttpProtocol.get((protocol.toString()));
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }
}
