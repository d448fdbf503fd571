/*
 * Loads and shows BeiZi rewarded video ads for the host mediation SDK, by a plain load or by
 * client-side bidding. Both loadCustomNetworkAd and startBiddingRequest copy appid and unitid from
 * serverExtras into fields and then call startLoad. startLoad, on the UI thread, initialises the
 * SDK, creates the RewardedVideoAd once and loads it. The SDK listener reports a load result to
 * the bidding listener when one was given, and otherwise to mLoadListener. It forwards reward,
 * show, click, completion and close events to mImpressionListener. After an auction the host calls
 * notifyBidWin or notifyBidLoss, which pass price maps to the same ad object. show displays it.
 */
package com.anythink.custom.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.custom.adapter.util.LogUtil;
import com.anythink.custom.adapter.util.ThreadUtils;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.RewardedVideoAd;
import com.beizi.fusion.RewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BeiZiATRewardVideoAdapter extends CustomRewardVideoAdapter implements ATBiddingNotice {

    /**
     * Created lazily by startLoad and shared by show, the bid notifications and isAdReady. destory
     * destroys it and sets it back to null.
     */
    private RewardedVideoAd mRewardedVideoAd;

    private String appId = "";
    private String unitid = "";
    /**
     * Passed as the timeout argument of the RewardedVideoAd constructor. Only loadCustomNetworkAd
     * can change it, from a "timeout" server extra.
     */
    private int timeout = 5000;

    private void startLoad(final Context context, final Map<String, Object> localExtras, final ATBiddingListener biddingListener) {

        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // The SDK is initialised on every load, before the ad object is used.
                BeiZiATInitManager.getInstance().initSDK(context, appId);

                // An existing object is reused. Its listener, and the biddingListener that
                // listener captured, come from the call that created the object, so a later call
                // with a different listener still reports through the first one.
                if (mRewardedVideoAd == null) {
                    mRewardedVideoAd = new RewardedVideoAd(context, unitid, new RewardedVideoAdListener() {
                        @Override
                        public void onRewarded() {
                            if (mImpressionListener != null) {
                                mImpressionListener.onReward();
                            }
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            LogUtil.i("BeiZisAdapter", "RewardedVideoAd onRewardedVideoAdClosed()");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdClosed();
                            }
                        }

                        @Override
                        public void onRewardedVideoAdFailedToLoad(int i) {
                            LogUtil.i("BeiZisAdapter", "RewardedVideoAd onAdFailedToLoad() code : " + i);
                            if (biddingListener != null) {
                                // In the bidding path a failure goes only to the bidding listener,
                                // as a failed result carrying the code as a string. mLoadListener
                                // is not told.
                                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(i + ""), null);
                            } else {
                                if (mLoadListener != null) {
                                    mLoadListener.onAdLoadError("" + i, "");
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoAdLoaded() {
                            LogUtil.i("BeiZisAdapter", "RewardedVideoAd onAdLoaded()");
                            if (biddingListener != null) {
                                double ecpm = mRewardedVideoAd.getECPM();
                                LogUtil.i("BeiZisAdapter", "RewardedVideoAd  ecpm : " + ecpm);
                                // A negative eCPM is reported as 0 (for example -1 becomes 0). Any
                                // other value is passed unchanged in RMB cents, the same currency
                                // getNoticePriceCurrency declares.
                                if (ecpm < 0) {
                                    ecpm = 0;
                                }
                                ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.RMB_CENT;
                                // A fresh random request id is made for each successful bid
                                // result.
                                String requestId =  UUID.randomUUID().toString();
                                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ecpm, requestId, BeiZiATRewardVideoAdapter.this, currency), null);
                            } else {
                                if (mLoadListener != null) {
                                    mLoadListener.onAdCacheLoaded();
                                }
                            }
                        }

                        @Override
                        public void onRewardedVideoAdShown() {
                            LogUtil.i("BeiZisAdapter", "RewardedVideoAd onRewardedVideoAdShown()");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayStart();
                            }
                        }

                        @Override
                        public void onRewardedVideoClick() {
                            LogUtil.i("BeiZisAdapter", "RewardedVideoAd onRewardedVideoClick()");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayClicked();
                            }
                        }

                        @Override
                        public void onRewardedVideoComplete() {
                            LogUtil.i("BeiZisAdapter", "RewardedVideoAd onRewardedVideoComplete()");
                            if (mImpressionListener != null) {
                                mImpressionListener.onRewardedVideoAdPlayEnd();
                            }
                        }
                    }, timeout, 1);
                }
                mRewardedVideoAd.loadAd();
            }
        });
    }

    @Override
    public void destory() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy();
        }
        mRewardedVideoAd = null;
    }

    @Override
    public String getNetworkName() {
        return "BeiZi";
    }

    @Override
    public String getNetworkPlacementId() {
        return this.unitid;
    }

    @Override
    public String getNetworkSDKVersion() {
        return BeiZis.getSdkVersion();
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }

    @Override
    public boolean isAdReady() {
        // Reports ready as soon as the object exists. It does not wait for
        // onRewardedVideoAdLoaded.
        return mRewardedVideoAd != null;
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        try {

            // Only the presence of the keys is checked. A key that maps to null passes, and a
            // value that is not a String throws ClassCastException, which the catch below only
            // prints.
            if (!serverExtras.containsKey("appid") || !serverExtras.containsKey("unitid")) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError( "", "appid or unitid is empty!");
                }
                return;
            }

            this.appId = (String) serverExtras.get("appid");
            this.unitid = (String) serverExtras.get("unitid");

            LogUtil.i("BeiZisAdapter", "loadCustomNetworkAd appId : " + this.appId + " , unitid : " + this.unitid);

            if (serverExtras.containsKey("timeout")) {
                String timeout = (String) serverExtras.get("timeout");
                if (!TextUtils.isEmpty(timeout)) {
                    // A value such as "3000" sets the timeout to 3000. A non-numeric value throws
                    // NumberFormatException, which is caught below, so startLoad is not called and
                    // no listener is told.
                    this.timeout = Integer.parseInt(timeout);
                }
            }

            startLoad(context, localExtras, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void notifyBidLoss(String winBidderName, double winBidderPrice, Map<String, Object> map) {
        try {
            if (mRewardedVideoAd == null) {
                return;
            }

            // Every map value is a String: the winning price is turned into text (12.5 becomes
            // "12.5"), and the loss reason is worked out from the winner's name.
            Map lossInfo = new HashMap<>();
            lossInfo.put("winPrice", winBidderPrice + "");
            lossInfo.put("adnId", "9999");
            lossInfo.put("lossReason", BeiZiATInitManager.getInstance().getLossReason(winBidderName));

            mRewardedVideoAd.sendLossNotificationWithInfo(lossInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyBidWin(double price, double highestLossePrice, Map<String, Object> map) {
        try {
            if (mRewardedVideoAd == null) {
                return;
            }

            int highestLossePriceNum = 0;

            // The highest losing price is rounded to a whole number, and a value of zero or below
            // is sent as 0. For example, 12.6 becomes 13, and -1 becomes 0.
            if (highestLossePrice > 0) {
                highestLossePriceNum = (int) Math.round(highestLossePrice);
            }

            Map winInfo = new HashMap<>();
            // The win price comes from the ad's own eCPM, not from the price argument.
            winInfo.put("winPrice", String.valueOf(mRewardedVideoAd.getECPM()));
            winInfo.put("highestLossPrice", highestLossePriceNum + "");
            winInfo.put("adnId", "9999");

            mRewardedVideoAd.sendWinNotificationWithInfo(winInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyBidDisplay(boolean success, double winnerPrice) {

    }

    @Override
    public void show(final Activity activity) {
        // Display is posted to the UI thread. If nothing has been loaded, or destory has run, it
        // does nothing.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (mRewardedVideoAd != null) {
                    mRewardedVideoAd.showAd(activity);
                }
            }
        });
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener listener) {

        // Missing keys are reported to mLoadListener, not to the bidding listener. The method
        // still returns true.
        if (!serverExtras.containsKey("appid") || !serverExtras.containsKey("unitid")) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError( "", "appid or unitid is empty!");
            }
            return true;
        }

        this.appId = (String) serverExtras.get("appid");
        this.unitid = (String) serverExtras.get("unitid");

        LogUtil.i("BeiZisAdapter", "startBiddingRequest appId : " + this.appId + " , unitid : " + this.unitid);

        // The "timeout" extra is not read on this path, so the load uses whatever value the field
        // already holds.
        startLoad(context, localExtras, listener);

        return true;

    }
}
