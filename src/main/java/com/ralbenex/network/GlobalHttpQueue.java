/*
 * Keeps one lazily created Volley request queue that the request classes share. getInstance builds
 * the singleton, and its constructor takes the context stored by BLNetwork.init, so that context
 * must be set before the first getInstance call. Each request is tagged as it is queued, so
 * cancelRequest can drop a group of requests by that tag.
 */
package com.ralbenex.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class GlobalHttpQueue {
    private RequestQueue requestQueue;
    public static final String TAG = GlobalHttpQueue.class.getSimpleName();
    private static GlobalHttpQueue sGlobalHttpQueue;

    public static GlobalHttpQueue getInstance() {
        if (sGlobalHttpQueue == null) {
            sGlobalHttpQueue = new GlobalHttpQueue();
        }
        return sGlobalHttpQueue;
    }

    public GlobalHttpQueue() {
        init(BLNetwork.getContext());
    }

    /**
     * 加入到请求队列
     *
     * @param tag     给TAG使用
     */
    public <T> void addRequest(Request<T> request, String tag) {
        // A null or empty tag falls back to the class tag, so those requests can still be
        // cancelled together.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    /**
     * 取消请求队列中tag指定的请求
     */
    public void cancelRequest(String tag) {
        getRequestQueue().cancelAll(tag);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
            // The disk cache is cleared only once, when the queue is first created.
            requestQueue.getCache().clear();
        }

    }
}
