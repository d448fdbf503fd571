/*
 * Wraps BeiZi SDK native ads as a custom native adapter that serves both waterfall loads and
 * client-side bidding. Both entry points run parseServerExtraData and then startLoad. startLoad
 * checks the ids, converts the size for template ads, and hands a task to ThreadUtils that
 * initializes the SDK and starts either a template NativeAd load or a self-rendered
 * NativeUnifiedAd load. After that, the renderType field decides every branch: which SDK object
 * loads, which wrapper is destroyed, and which object gets win and loss notices. Load results go
 * to the bidding listener when one was passed, and otherwise to mLoadListener.
 */
package com.anythink.custom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.custom.adapter.util.LogUtil;
import com.anythink.custom.adapter.util.ThreadUtils;
import com.anythink.custom.adapter.util.UIUtil;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.beizi.fusion.BeiZis;
import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.beizi.fusion.NativeUnifiedAd;
import com.beizi.fusion.NativeUnifiedAdListener;
import com.beizi.fusion.NativeUnifiedAdResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BeiZiATNativeAdapter extends CustomNativeAdapter implements ATBiddingNotice {

    private String appId = "";
    private String unitid = "";
    /**
     * This default is kept when serverExtras has no non-empty "timeout", and it is passed only to
     * the NativeAd constructor for template ads.
     */
    private long timeout = 5000;
    /**
     * Width and height first hold pixel sizes from localExtras, then are overwritten with the
     * converted value once padding is removed; they stay 0 when no size key is given.
     */
    private int width = 0;
    private int height = 0;
    private int templateType = 1;

    /**
     * This stays at the int default 0 unless serverExtras supplies it, so any value other than 1
     * takes the template path everywhere in this class.
     */
    private int renderType;

    private int RENDER_TYPE_UNIFIED = 1; //自渲染。
    /**
     * This is set only when renderType is 1 and serverExtras has "isHideDownloadInfo" equal to 1,
     * and a later parse never resets it to false.
     */
    private boolean isHideDownloadInfo;

    /**
     * These objects are built on the first load and reused after that, so their listener keeps the
     * biddingListener captured on that first call.
     */
    private NativeAd mNativeAd;
    private NativeUnifiedAd mNativeUnifiedAd;

    private BeiZiATNativeExpressAd mBeiZiATNativeExpressAd;
    private BeiZiATNativeUnifiedAd mBeiZiATNativeUnifiedAd;

    @Override
    public void destory() {
        // Only the wrapper that matches the current renderType is destroyed; for template ads, the
        // wrapper's destroy also destroys the NativeAd it holds.
        if (renderType != RENDER_TYPE_UNIFIED) {
            if (mBeiZiATNativeExpressAd != null) {
                mBeiZiATNativeExpressAd.destroy();
            }
        } else {
            if (mBeiZiATNativeUnifiedAd != null) {
                mBeiZiATNativeUnifiedAd.destroy();
            }
        }
    }

    @Override
    public String getNetworkName() {
        return "BeiZi";
    }

    @Override
    public String getNetworkPlacementId() {
        return unitid;
    }

    @Override
    public String getNetworkSDKVersion() {
        return BeiZis.getSdkVersion();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        try {
            // A non-numeric timeout, templateType or renderType makes Integer.parseInt throw; the
            // exception is caught here and only printed, so no load error reaches mLoadListener.
            parseServerExtraData(serverExtras);
            startLoad(context, localExtras, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseServerExtraData(Map<String, Object> serverExtras) {
        if (serverExtras.containsKey("appid")) {
            appId = (String) serverExtras.get("appid");
        }
        if (serverExtras.containsKey("unitid")) {
            unitid = (String) serverExtras.get("unitid");
        }
        // Values are read as Strings, and an empty string keeps the current value, so for example
        // timeout stays 5000.
        if (serverExtras.containsKey("timeout") && !TextUtils.isEmpty((String) serverExtras.get("timeout"))) {
            timeout = Integer.parseInt((String) serverExtras.get("timeout"));
        }
        if (serverExtras.containsKey("templateType") && !TextUtils.isEmpty((String) serverExtras.get("templateType"))) {
            templateType = Integer.parseInt((String) serverExtras.get("templateType"));
        }

        if (serverExtras.containsKey("renderType") && !TextUtils.isEmpty((String) serverExtras.get("renderType"))) {
            renderType = Integer.parseInt((String) serverExtras.get("renderType"));
        }

        // This check reads renderType as it was just parsed above, so the order of these blocks
        // matters.
        if (renderType == RENDER_TYPE_UNIFIED) {
            if (serverExtras.containsKey("isHideDownloadInfo") && !TextUtils.isEmpty((String) serverExtras.get("isHideDownloadInfo")) && Integer.parseInt((String) serverExtras.get("isHideDownloadInfo")) == 1) {
                isHideDownloadInfo = true;
            }
        }
    }


    private void startLoad(final Context context, Map<String, Object> localExtras, final ATBiddingListener biddingListener) {
        // Missing ids are reported only to mLoadListener; a biddingListener passed in gets no
        // result for this case.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(unitid)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "appid or unitid is empty!");
            }
            return;
        }
        LogUtil.i("BeiZisAdapter", "loadCustomNetworkAd appId : " + appId + " , unitid : " + unitid);

        // Size is needed only for template ads, because only NativeAd.loadAd takes a width and
        // height.
        if (renderType != RENDER_TYPE_UNIFIED) {
            try {
                // bz_ad_width takes precedence over key_width, and a value that fails to parse
                // leaves width unchanged.
                if (localExtras.containsKey("bz_ad_width")) {
                    width = Integer.parseInt(localExtras.get("bz_ad_width").toString());
                } else if (localExtras.containsKey("key_width")) {
                    width = Integer.parseInt(localExtras.get("key_width").toString());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                if (localExtras.containsKey("bz_ad_height")) {
                    height = Integer.parseInt(localExtras.get("bz_ad_height").toString());
                } else if (localExtras.containsKey("key_height")) {
                    height = Integer.parseInt(localExtras.get("key_height").toString());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Padding defaults to zeros; elements 0 and 2 come off the width and elements 1 and 3
            // come off the height. For example, width 1080 with padding {20, 0, 20, 0} gives 1040
            // px before px2dip.
            int[] padding_arr = new int[]{0, 0, 0, 0};
            try {
                if (localExtras.containsKey("key_beizi_padding")) {
                    // A value that is not an int[] throws ClassCastException, which is caught, so
                    // the zero padding is kept.
                    padding_arr = (int[]) localExtras.get("key_beizi_padding");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            width = UIUtil.px2dip(context, width - padding_arr[0] - padding_arr[2]);
            height = UIUtil.px2dip(context, height - padding_arr[1] - padding_arr[3]);
        }

        try {
            ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
                @Override
                public void run() {
                    // The SDK is initialized with appId inside the same task and before any ad
                    // object is built or loaded.
                    BeiZiATInitManager.getInstance().initSDK(context, appId);

                    if (renderType != RENDER_TYPE_UNIFIED) {
                        loadNativeTemplateAd(context, biddingListener);
                    } else {
                        loadNativeUnifiedAd(context, biddingListener);
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while handing the task to ThreadUtils land here; exceptions
            // thrown inside run() are not caught by this block.
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", "e : " + e);
            }
        }
    }


    private void loadNativeTemplateAd(Context context, final ATBiddingListener biddingListener) {
        //模板渲染
        if (renderType == RENDER_TYPE_UNIFIED) {
            return;
        }

        if (mNativeAd == null) {
            NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onAdFailed(int i) {
                    LogUtil.i("BeiZisAdapter", "NativeAd onAdFailed() i : " + i);
                    if (biddingListener != null) {
                        // In bidding mode, a failure is reported as a failed bid that carries the
                        // SDK error code as text.
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("" + i), null);
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", "i : " + i);
                        }
                    }
                }

                @Override
                public void onAdLoaded(View view) {
                    LogUtil.i("BeiZisAdapter", "NativeAd onAdLoaded() biddingListener ");
                    List<CustomNativeAd> advsuccessList = new ArrayList<>();

                    // The wrapper is kept in a field so that later click, show and close callbacks
                    // can forward to it.
                    mBeiZiATNativeExpressAd = new BeiZiATNativeExpressAd(mNativeAd, view);
                    if (biddingListener != null) {
                        int price = mNativeAd.getECPM();
                        LogUtil.i("BeiZisAdapter", "NativeAd ecpm : " + price);
                        // A negative ECPM is clamped to 0, so for example -1 bids 0; prices are in
                        // RMB cents, matching getNoticePriceCurrency.
                        if (price < 0) {
                            price = 0;
                        }
                        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.RMB_CENT;//货币，分
                        // Each successful bid gets a new random token.
                        String token = UUID.randomUUID().toString();
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, token, BeiZiATNativeAdapter.this, currency), mBeiZiATNativeExpressAd);
                    } else {
                        // In waterfall mode, onAdCacheLoaded receives a one-element array that
                        // holds the wrapper.
                        advsuccessList.add(mBeiZiATNativeExpressAd);

                        if (mLoadListener != null) {
                            CustomNativeAd[] result = advsuccessList.toArray(new CustomNativeAd[advsuccessList.size()]);
                            mLoadListener.onAdCacheLoaded(result);
                        }
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtil.i("BeiZisAdapter", "NativeAd onAdClick() ");
                    if (mBeiZiATNativeExpressAd != null) {
                        mBeiZiATNativeExpressAd.notifyAdClicked();
                    }
                }

                @Override
                public void onAdShown() {
                    LogUtil.i("BeiZisAdapter", "NativeAd onAdShown() ");
                    if (mBeiZiATNativeExpressAd != null) {
                        mBeiZiATNativeExpressAd.notifyAdImpression();
                    }
                }

                @Override
                public void onAdClosed() {
                    LogUtil.i("BeiZisAdapter", "NativeAd onAdClosed() ");
                }

                @Override
                public void onAdClosed(View view) {
                    LogUtil.i("BeiZisAdapter", "NativeAd onAdClosed() ");
                    // The view is detached from its parent first, and then the close is reported
                    // as a dislike click.
                    if (mBeiZiATNativeExpressAd != null) {
                        mBeiZiATNativeExpressAd.onAdClose();
                    }
                    if (mBeiZiATNativeExpressAd != null) {
                        mBeiZiATNativeExpressAd.notifyAdDislikeClick();
                    }
                }
            };
            mNativeAd = new NativeAd(context, unitid, adListener, timeout, templateType);
        }
        mNativeAd.loadAd(width, height);
    }

    private void loadNativeUnifiedAd(Context context, final ATBiddingListener biddingListener) {
        //自渲染。
        if (renderType != RENDER_TYPE_UNIFIED) {
            return;
        }
        if (mNativeUnifiedAd == null) {
            NativeUnifiedAdListener adListener = new NativeUnifiedAdListener() {
                @Override
                public void onAdFailed(int i) {
                    LogUtil.i("BeiZisAdapter", "NativeUnifiedAd onAdFailed() i : " + i);
                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("" + i), null);
                    } else {
                        if (mLoadListener != null) {
                            mLoadListener.onAdLoadError("", "i : " + i);
                        }
                    }
                }

                @Override
                public void onAdShown() {
                    LogUtil.i("BeiZisAdapter", "NativeUnifiedAd onAdShown() ");
                    if (mBeiZiATNativeUnifiedAd != null) {
                        mBeiZiATNativeUnifiedAd.notifyAdImpression();
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtil.i("BeiZisAdapter", "NativeUnifiedAd onAdClick() ");
                    if (mBeiZiATNativeUnifiedAd != null) {
                        mBeiZiATNativeUnifiedAd.notifyAdClicked();
                    }
                }

                @Override
                public void onAdLoaded(NativeUnifiedAdResponse nativeAdResponse) {
                    LogUtil.i("BeiZisAdapter", "NativeUnifiedAd onAdLoaded() biddingListener ");
                    List<CustomNativeAd> advsuccessList = new ArrayList<>();

                    // The unified wrapper is kept in a field for the same reason as the express
                    // one, since the shown and click callbacks read it.
                    mBeiZiATNativeUnifiedAd = new BeiZiATNativeUnifiedAd(mNativeUnifiedAd, nativeAdResponse);
                    if (biddingListener != null) {
                        int price = mNativeUnifiedAd.getECPM();
                        LogUtil.i("BeiZisAdapter", "NativeUnifiedAd ecpm : " + price);
                        if (price < 0) {
                            price = 0;
                        }
                        ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.RMB_CENT;//货币，分
                        String token = UUID.randomUUID().toString();
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, token, BeiZiATNativeAdapter.this, currency), mBeiZiATNativeUnifiedAd);
                    } else {
                        advsuccessList.add(mBeiZiATNativeUnifiedAd);

                        if (mLoadListener != null) {
                            CustomNativeAd[] result = advsuccessList.toArray(new CustomNativeAd[advsuccessList.size()]);
                            mLoadListener.onAdCacheLoaded(result);
                        }
                    }
                }
            };

            mNativeUnifiedAd = new NativeUnifiedAd(context, unitid, adListener, 5000L, 1);
        }
        // The ad logo is always hidden, while download info is hidden only when isHideDownloadInfo
        // was set during parsing.
        mNativeUnifiedAd.setHideAdLogo(true);
        if (isHideDownloadInfo) {
            mNativeUnifiedAd.setHideDownloadInfo(true);
        }
        mNativeUnifiedAd.loadAd();
    }


    @Override
    public void notifyBidDisplay(final boolean isWin, double winPrice) {

    }

    @Override
    public void notifyBidWin(double cnyPrice, double lossHighestPrice, Map<String, Object> tk_ext_info) {
        try {
            // The winPrice sent to the SDK is the SDK's own ECPM rather than cnyPrice, and it
            // stays 0 when the matching ad object was never created.
            int ecpm = 0;
            if (renderType != RENDER_TYPE_UNIFIED) {
                if (mNativeAd != null) {
                    ecpm = mNativeAd.getECPM();
                }
            } else {
                if (mNativeUnifiedAd != null) {
                    ecpm = mNativeUnifiedAd.getECPM();
                }
            }

            Map map = new HashMap<String, String>();
            map.put("winPrice", String.valueOf(ecpm));
            // lossHighestPrice is rounded to an int, so for example 12.6 becomes 13, and any value
            // not above 0 becomes 0.
            map.put("highestLossPrice", String.valueOf((int) (lossHighestPrice > 0 ? Math.round(lossHighestPrice) : 0)));
            map.put("adnId", "9999");

            if (renderType != RENDER_TYPE_UNIFIED) {
                if (mNativeAd != null) {
                    mNativeAd.sendWinNotificationWithInfo(map);
                }
            } else {
                if (mNativeUnifiedAd != null) {
                    mNativeUnifiedAd.sendWinNotificationWithInfo(map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyBidLoss(String token, double lossHighestPrice, Map<String, Object> tk_ext_info) {
        try {
            Map map = new HashMap<String, String>();
            // Here winPrice is the raw double as text, so for example 150.0 becomes "150.0";
            // lossReason is looked up in BeiZiATInitManager by the bid token.
            map.put("winPrice", String.valueOf(lossHighestPrice));
            map.put("adnId", "9999");
            map.put("lossReason", BeiZiATInitManager.getInstance().getLossReason(token));
            if (renderType != RENDER_TYPE_UNIFIED) {
                if (mNativeAd != null) {
                    mNativeAd.sendLossNotificationWithInfo(map);
                }
            } else {
                if (mNativeUnifiedAd != null) {
                    mNativeUnifiedAd.sendLossNotificationWithInfo(map);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startBiddingRequest(final Context activity, Map<String, Object> serverExtras, Map<String, Object> localExtras, final ATBiddingListener biddingListener) {
        // Unlike in loadCustomNetworkAd, a parse exception here is not caught and reaches the
        // caller; the method returns true even when startLoad stops on empty ids.
        parseServerExtraData(serverExtras);
        startLoad(activity, localExtras, biddingListener);
        return true;
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB_CENT;
    }
}
