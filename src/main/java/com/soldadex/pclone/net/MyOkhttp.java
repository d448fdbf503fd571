/*
 * Fetches a URL's response body as text with a blocking OkHttp call. Each call builds a new
 * client, but all clients share the static cookieStore. Cookies saved from one host's response are
 * therefore sent again on later requests to that host. A logging interceptor is attached whose
 * logger discards every line.
 */
package com.soldadex.pclone.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyOkhttp {
    /**
     * Keyed by host name; each response's cookie list replaces the previous one stored for that
     * host.
     */
    static HashMap<String, List<Cookie>> cookieStore = new HashMap<String, List<Cookie>>();

    /**
     * 静默日志打印
     */
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

            }
        });
        // BODY level makes the interceptor read full request and response bodies, though the empty
        // log method drops all output.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }


    public static String post(String url){
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(url.host(),cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        // A host with no stored cookies gets an empty list, because OkHttp expects
                        // a non-null result.
                        return cookies!=null?cookies:new ArrayList<Cookie>();
                    }
                })
                .addInterceptor(getHttpLoggingInterceptor())
                .build();

        // The request uses GET and carries no body.
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        try {
            // execute blocks the calling thread, so on Android this must run off the main thread.
            // string() reads the whole body into memory. An IOException leads to a null return.
            return client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
