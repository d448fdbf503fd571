// Stand-in for TopOn/AnyThink's reward video ad (ad service, not served): fetches nothing; the
// auto-loader reports the placement loaded.
package com.anythink.rewardvideo.api;

import android.content.Context;

public class ATRewardVideoAd {
    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void load() {
    }
}
