/*
 * Lazily created singleton that initializes the BeiZi SDK and maps loss-reason codes. initSDK
 * passes the controller set through setCustomController if one exists; otherwise it passes a
 * default controller whose OAID lookup prefers the value from setOaid, then ATDeviceUtils, then
 * the SDK's own default. Both setters must be called before initSDK to affect the controller
 * chosen. Personalized ads are turned off only when the status read at the start of initSDK equals
 * 2.
 */
package com.anythink.custom.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATDeviceUtils;
import com.anythink.core.api.ATSDK;
import com.beizi.fusion.BeiZiCustomController;
import com.beizi.fusion.BeiZis;

public class BeiZiATInitManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile BeiZiATInitManager sInstance;
    private BeiZiCustomController mCustomController;
    private String oaid;

    public static BeiZiATInitManager getInstance() {
        if (sInstance == null) {
            synchronized (BeiZiATInitManager.class) {
                if (sInstance == null) {
                    sInstance = new BeiZiATInitManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * "102" and "103" map to "1", "2" stays "2", and any other code maps to "999". A null argument
     * throws NullPointerException, because switching on a String dereferences it.
     */
    public String getLossReason(String lossReasonCode) {
        switch (lossReasonCode) {
            case "102":
            case "103":
                return "1";
            case "2":
                return "2";
            default:
                return "999";
        }
    }

    /**
     * SDK Init with application & appID
     *
     * @param application context
     * @param appID       app id
     */
    public void initSDK(Context application, String appID) {
        int personalizedAdStatus = ATSDK.getPersionalizedAdStatus();

        if (mCustomController != null) {
            BeiZis.init(application, appID, mCustomController);
        } else {
            BeiZis.init(application, appID, new BeiZiCustomController() {
                @Override
                public String getDevOaid() {
                    // The OAID is read each time the SDK asks, so a value set through setOaid
                    // after init is still returned.
                    if (!TextUtils.isEmpty(BeiZiATInitManager.this.oaid)) return BeiZiATInitManager.this.oaid;
                    String oaid1 = ATDeviceUtils.getOaid();
                    if (!TextUtils.isEmpty(oaid1)) return oaid1;
                    return super.getDevOaid();
                }

                // The remaining permission overrides only delegate to the SDK defaults.
                @Override
                public boolean isCanUseGaid() {
                    return super.isCanUseGaid();
                }

                @Override
                public boolean isCanUseLocation() {
                    return super.isCanUseLocation();
                }

                @Override
                public boolean isCanUseOaid() {
                    return super.isCanUseOaid();
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return super.isCanUsePhoneState();
                }

                @Override
                public boolean isCanUseWifiState() {
                    return super.isCanUseWifiState();
                }
            });
        }

        if (personalizedAdStatus == 2) {
            BeiZis.setSupportPersonalized(false);
        }
    }

    public void setCustomController(BeiZiCustomController customController) {
        this.mCustomController = customController;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
