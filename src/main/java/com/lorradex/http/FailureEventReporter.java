/*
 * Reports OkHttp connect and call failures to the "event" service as exception events. Each event
 * carries a fixed event name and a JSON object whose only key is the request URL. The service is
 * looked up again for each failure. Any exception thrown while looking it up, building the JSON or
 * sending is swallowed, so a reporting problem does not reach the HTTP call.
 */
package com.lorradex.http;

import com.lorradex.event.EventService;
import com.lorradex.net.HttpCall;
import com.lorradex.net.HttpProtocol;
import com.lorradex.service.ServiceManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

@com.lorradex.annotation.Dimensions(value={0,1,214,24})
public class FailureEventReporter implements CallEventListener{


    // Throws NullPointerException when the call, its request or its URL is null; the catch blocks
    // in the callers absorb that case.
    private String urlOf(HttpCall call) throws NullPointerException{
        String url = call.request().url().toString();
        return url;
    }

    @Override
    public void onConnectFailed(HttpCall call, InetSocketAddress inetSocketAddress, Proxy proxy, HttpProtocol protocol, IOException ioe) {
        try{
            // If the lookup yields null or a service of another type, the cast or the call below
            // throws and the catch absorbs it.
            EventService event = ((EventService) ServiceManager.getService("event"));
            event.onExceptionEvent("okhttp_connectFailed",buildEventJson(call),ioe);
        }catch (Exception e){

        }
    }

    @Override
    public void onCallFailed(HttpCall call, IOException ioe) {
        try{
            EventService event = ((EventService) ServiceManager.getService("event"));
            event.onExceptionEvent("okhttp_callFailed",buildEventJson(call),ioe);
        }catch (Exception e){

        }
    }

    private JSONObject buildEventJson(HttpCall call) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("url",urlOf(call));
        return json;
    }
}
