// Stand-in for the Aliyun number-auth SDK (not served): the auth page's activity results.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
