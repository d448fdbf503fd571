/*
 * Callback contract for failure events on HTTP calls: one method for a failed connection attempt
 * and one for a call that failed outright.
 */
package com.lorradex.http;

import com.lorradex.net.HttpCall;
import com.lorradex.net.HttpProtocol;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public interface CallEventListener {

    void onConnectFailed(HttpCall call, InetSocketAddress socketAddress, Proxy proxy, HttpProtocol protocol, IOException cause);

    void onCallFailed(HttpCall call, IOException cause);
}
