/*
 * Exposes an OkHttp client's dispatcher through the wrapper HttpDispatcher API, forwarding the
 * overall and per-host request limits to it.
 */
package com.lorradex.http;

import com.lorradex.net.HttpDispatcher;

import okhttp3.OkHttpClient;

@com.lorradex.annotation.Dimensions(value={0,1,214,45})
public class DispatcherAdapter extends HttpDispatcher {
    public OkHttpClient client;

    public DispatcherAdapter(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void setMaxRequests(int limit) {
        client.dispatcher().y(limit);
    }

    @Override
    public void setMaxRequestsPerHost(int limit) {
        // never goes below 5
        if(limit<5){
            client.dispatcher().mg(5);
            return;
        }
        // Limits of 5 or more pass through unchanged; for example 2 is raised to 5 above, while 8
        // stays 8.
        client.dispatcher().mg(limit);
    }
}
