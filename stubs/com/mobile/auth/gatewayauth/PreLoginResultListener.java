// Stand-in for the Aliyun number-auth SDK (not served): pre-fetch callbacks.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
