/*
 * Compares a final bid with a preloaded cached ad and delivers the comparison result to registered
 * callbacks at most once. startPreLoad picks one of three paths: if CP_ECPM is off, or anything
 * throws, it publishes an empty result; if there is no register or the cached ad is already valid,
 * it compares right away; otherwise it registers a preload callback and starts the register's
 * countdown, and that callback reaches handlePreLoadResult through onPreLoadCallback.
 * handlePreLoadResult builds the result, attaches it to the request and hands it to publishResult.
 * publishResult stores it in comparedResult and drains the callback list under lock, with the
 * dispatched flag limiting delivery to one round.
 */
package com.anythink.core.mg.preload;

import android.os.SystemClock;

import com.anythink.core.common.entity.AdLoadProcess;
import com.anythink.core.common.entity.BidInfo;
import com.anythink.core.common.util.EcpmUtils;
import com.anythink.core.mg.api.MgAdInfo;
import com.anythink.core.mg.api.MgComparedResult;
import com.anythink.core.mg.api.MgPreLoadAdRequest;
import com.anythink.core.mg.api.MgPreLoadCallback;
import com.anythink.core.mg.api.MgPreLoadCallbackRegister;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 缓存结果分发器：
 * <ul>
 *   <li>支持旧模式（立即返回）+ CP_ECPM 模式（异步等待缓存预加载结果）</li>
 *   <li>回调最多分发一次，线程安全</li>
 * </ul>
 */
public class PreLoadResultDispatcher {

    private static final String EMPTY = "";

    /**
     * Set only by the compareAndSet in publishResult, so once true no later publish reaches any
     * callback.
     */
    private final AtomicBoolean dispatched = new AtomicBoolean(false);
    /**
     * Overwritten by every publish, even after dispatch, so getComparedResult returns the latest
     * result, not necessarily the one delivered.
     */
    private final AtomicReference<MgComparedResult> comparedResult = new AtomicReference<>();
    /**
     * Guarded by lock for add, copy and clear; publishResult empties it on dispatch.
     */
    private final List<MgResultCallback> callbacks = new ArrayList<>(2);
    private final Object lock = new Object();

    /**
     * 判断状态码是否为 0、9、8、5 之一
     *
     * @param code 状态码
     * @return true表示命中,false表示未命中
     */
    private static boolean isTerminalCode(int code) {
        return code == 0
                || code == 9
                || code == 8
                || code == 5;
    }

    /**
     * 是否开启了CpEcpm
     *
     * @param loadProcess 结果
     * @param bid         最终出价
     * @return true表示开启了CPEcpm
     */
    private static boolean isCpEcpmEnabled(AdLoadProcess loadProcess, BidInfo bid) {
        // A null bid disables the comparison, so startPreLoad publishes an empty result instead of
        // waiting.
        if (bid == null) {
            return false;
        }

        // A false result here also guarantees to startPreLoad that loadProcess and its request
        // info are non-null.
        if (loadProcess == null || loadProcess.getRequestInfo() == null) {
            return false;
        }

        MgPreLoadAdRequest request = loadProcess.getRequestInfo().getPreLoadInfo();
        return request != null && request.isEnableCpEcpm();
    }

    /**
     * Static bridge used by the anonymous preload callback to reach this dispatcher's private
     * handler.
     */
    public static void onPreLoadCallback(PreLoadResultDispatcher dispatcher, MgPreLoadAdRequest mgPreLoadAdRequest, BidInfo bid, MgAdInfo mgAdInfo, long mgPreLoadCallbackStart, boolean mgResponseError) {
        dispatcher.handlePreLoadResult(mgPreLoadAdRequest, bid, mgAdInfo, mgPreLoadCallbackStart, mgResponseError);
    }

    /**
     * 添加回调结果给上层
     *
     * @param callback 结果回调
     */
    public final void addCallback(MgResultCallback callback) {
        synchronized (lock) {
            callbacks.add(callback);
        }
    }

    /**
     * 竞价高于对比结果中的 ECPM 时返回该竞价
     *
     * @param finalBid 最终竞价
     * @return finalBid表示竞价更好,null表示对比结果更好
     */
    private BidInfo getBetterBid(BidInfo finalBid) {
        MgComparedResult comparedResult = getComparedResult();
        double comparedUsdEcpm = 0;
        if (comparedResult != null && comparedResult.getMgAdInfo() != null) {
            comparedUsdEcpm = comparedResult.getMgAdInfo().getUSDEcpm();
        }

        // 竞价比缓存更好
        if (EcpmUtils.getUsdEcpm(finalBid) > comparedUsdEcpm) {
            return finalBid;
        }
        return null;
    }

    /**
     * 发布结果
     */
    private void publishResult(MgComparedResult result) {
        // 保存结果
        comparedResult.set(result);

        // 没有回调或已分发过则直接返回
        if (callbacks.isEmpty() || !dispatched.compareAndSet(false, true)) return;

        // 如果MgComparedResult为空兜个底,省去后续的判空
        if (result == null) {
            // Callbacks never receive null; a null result is replaced by an empty one.
            result = MgComparedResult.create();
        }
        // 获取全部回调
        List<MgResultCallback> snap;
        // The list is copied and cleared inside the lock so callbacks run outside it. If no
        // callback was registered when a result is published, the result is only stored and
        // dispatched stays false, so a later publish can still deliver.
        synchronized (lock) {
            snap = new ArrayList<>(callbacks);
            callbacks.clear();
        }

        if (!snap.isEmpty()) {
            for (MgResultCallback callback : snap) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        }
    }

    /**
     * 处理预加载结果
     *
     * @param mgPreLoadAdRequest     预加载请求
     * @param bid                    最终竞价
     * @param mgAdInfo               预加载广告信息
     * @param mgPreLoadCallbackStart 开始等待回调的时间，0 表示未等待
     * @param mgResponseError        预加载是否出错
     */
    private void handlePreLoadResult(MgPreLoadAdRequest mgPreLoadAdRequest, BidInfo bid, MgAdInfo mgAdInfo, long mgPreLoadCallbackStart, boolean mgResponseError) {
        // Wait time is 0 on the immediate path, where the start is passed as 0; for example a
        // start of 1000 and a current elapsedRealtime of 1250 give 250 ms. elapsedRealtime is
        // monotonic, so clock changes don't skew it.
        long cachePullCostMs = 0;
        if (mgPreLoadCallbackStart > 0) {
            cachePullCostMs = SystemClock.elapsedRealtime() - mgPreLoadCallbackStart;
        }

        MgComparedResult result = MgComparedResult.create(bid, mgAdInfo, cachePullCostMs, mgResponseError);

        if (mgPreLoadAdRequest != null) {
            // The result is also stored on the request so code holding the request can read it
            // without this dispatcher.
            mgPreLoadAdRequest.setMgComparedResult(result);
        }
        publishResult(result);
    }

    /**
     * 获取对比结果
     *
     * @return 结果
     */
    public final MgComparedResult getComparedResult() {
        return comparedResult.get();
    }

    /**
     * 竞价是否低于对比结果中胜出广告的 ECPM
     *
     * @param bid 竞价(USD美元计价)
     * @return true 竞价低于胜出广告,false 其他情况
     */
    private boolean isBelowWinningEcpm(BidInfo bid) {
        MgComparedResult result = getComparedResult();
        if (result == null) {
            return false;
        }

        if (!result.isMgWin()) {
            return false;
        }

        // 胜出广告的 USD ECPM
        double winning = (result.getMgAdInfo() != null) ? result.getMgAdInfo().getUSDEcpm() : 0d;

        if (!(winning > 0d)) {
            return false;
        }

        return EcpmUtils.getUsdEcpm(bid) < winning;
    }

    /**
     * 开始预加载
     * 1.开启CP_ECPM
     * 2.bid不为空
     * 3.注册预加载回调
     *
     * @param loadProcess 加载流程
     * @param bid         最终竞价
     */
    public final void startPreLoad(AdLoadProcess loadProcess, BidInfo bid) {
        try {
            if (!isCpEcpmEnabled(loadProcess, bid)) {
                // 发布对比结果
                publishResult(MgComparedResult.create());
                return;
            }

            // No null check is needed on loadProcess or its request info, because isCpEcpmEnabled
            // has already checked both.
            final MgPreLoadAdRequest mgPreLoadAdRequest = loadProcess.getRequestInfo().getPreLoadInfo();
            final MgPreLoadCallbackRegister register = mgPreLoadAdRequest != null ? mgPreLoadAdRequest.getPreLoadCallbackRegister() : null;
            final MgAdInfo cached = register != null ? register.getMgAdInfo() : null;

            // 没有注册器或缓存广告有效时直接对比
            if (register == null || MgAdInfo.isMgAdInfoValid(cached)) {
                // A start of 0 records no wait time, and the error flag is false because no
                // preload response was awaited.
                handlePreLoadResult(mgPreLoadAdRequest, bid, cached, 0, false);
                return;
            }

            // 否则等待预加载回调,由注册器倒计时超时
            final long t0 = SystemClock.elapsedRealtime();
            // 注册回调
            register.registerPreLoadCallback(new MgPreLoadCallback() {
                @Override
                public void onMgAdInfo(MgAdInfo mgAdInfo, boolean mgResponseError) {
                    onPreLoadCallback(PreLoadResultDispatcher.this, mgPreLoadAdRequest, bid, mgAdInfo, t0, mgResponseError);
                }
            });
            // mgPreLoadAdRequest is non-null here, since a non-null register could only come from
            // it.
            register.startTimeoutCountDown(mgPreLoadAdRequest.getCpEcpmTimeout());
        } catch (Throwable e) {
            // Any failure still publishes an empty result, so a caller with a registered callback
            // gets an answer, provided nothing was dispatched before.
            publishResult(MgComparedResult.create());
        }
    }

}
