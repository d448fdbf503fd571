// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android; a billing service that
// cannot run here): every payment ends as cancelled by the user (resultStatus 6001), never paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Returns at once. The SDK call blocks until paying ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not available on this device");
        result.put("result", "");
        return result;
    }
}
