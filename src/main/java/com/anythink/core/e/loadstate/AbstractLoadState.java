package com.anythink.core.e.loadstate;

import com.anythink.core.common.loader.BaseLoadHandler;
import com.anythink.core.common.loader.LoadParams;
import com.anythink.core.common.schedule.TaskScheduler;
import com.anythink.core.common.schedule.TaskSchedulers;
import com.anythink.core.common.util.task.DelayedTask;
import com.anythink.core.common.util.task.TaskTags;

import java.util.ArrayList;
import java.util.List;

/**
 * 两阶段加载状态机
 * <p>
 * 主阶段与次阶段各自带超时计时任务；主阶段超时或失败后推进到次阶段（若存在），否则结束加载。
 * <p>
 * 对外回调：
 * <ul>
 *   <li>阶段成功或失败时回调 {@link #onStageChanged(boolean, int)}</li>
 *   <li>主阶段成功且已有两个阶段成功时回调 {@link #onComplete(int, Object)}</li>
 *   <li>次阶段超时或在主阶段结束后失败（主阶段未成功）、或不存在次阶段时回调 {@link #finishLoad()}</li>
 * </ul>
 */
public abstract class AbstractLoadState extends BaseLoadHandler {

    private static final String EMPTY = "";

    /* 阶段标识 */
    public final static int STAGE_PRIMARY = 0;
    public final static int STAGE_SECONDARY = 1;

    /* 是否为竞价模式 */
    boolean bidMode;

    /* 成员变量集合 */
    private List<Integer> completedStages = new ArrayList<>(4); // 完成的阶段集合
    DelayedTask primaryTask; // 主阶段计时任务
    DelayedTask secondaryTask; // 次阶段计时任务
    boolean started; // 是否开启过加载
    boolean primaryExpired;  // 主阶段是否超时
    boolean secondaryExpired; // 次阶段是否超时
    TaskScheduler scheduler; // 中央调度器句柄
    int phase = STAGE_PRIMARY; // 主阶段结果：0 未结束，1 成功，2 失败

    public AbstractLoadState(boolean bidMode, LoadParams packageInfo) {
        super(packageInfo);
        this.bidMode = bidMode;
        this.scheduler = TaskSchedulers.getDefault();
    }

    /**
     * 推进到第二阶段
     *
     * @param loadState 加载状态
     */
    public static void advance(AbstractLoadState loadState) {
        loadState.beginLoad();
    }

    /**
     * 开始加载
     */
    private void beginLoad() {
        // 避免重复初始化
        if (started) return;

        started = true; // 已初始化

        // 是否存在第二阶段
        if (hasSecondaryStage()) {
            // 次阶段计时任务
            secondaryTask = new DelayedTask(TaskTags.LOAD_SECONDARY_TIMEOUT, new Runnable() {
                @Override
                public void run() {
                    secondaryExpired = true;
                    if (isPrimaryCompleted()) return;
                    finishLoad();
                }
            });
            scheduler.schedule(secondaryTask, getSecondaryTimeout());
            // 开始启动第二阶段
            startStage(STAGE_SECONDARY, this);
            return;
        }

        finishLoad();
    }

    /**
     * 主阶段开始
     */
    public final void startPrimary() {
        // 主阶段计时任务
        primaryTask = new DelayedTask(TaskTags.LOAD_PRIMARY_TIMEOUT, new Runnable() {
            @Override
            public void run() {
                primaryExpired = true;
                // 主阶段完成后,就不需要执行后续逻辑了
                if (isPrimaryCompleted()) return;
                advance(AbstractLoadState.this);
            }
        });
        // 开始计时
        scheduler.schedule(primaryTask, getPrimaryTimeout());
        startStage(STAGE_PRIMARY, this);
    }

    /**
     * 获取主阶段状态
     *
     * @return 主阶段是否就绪
     */
    public final boolean isPrimaryCompleted() {
        return completedStages.contains(STAGE_PRIMARY);
    }

    /**
     * 获取主阶段是否超时
     *
     * @return 主阶段是否超时
     */
    public final boolean isPrimaryTimedOut() {
        return primaryExpired;
    }

    /**
     * @return 次级阶段是否超时
     */
    public final boolean isSecondaryExpired() {
        return secondaryExpired;
    }

    /**
     * 阶段加载成功
     *
     * @param stage  成功的阶段
     * @param msgObj 阶段消息
     */
    @Override
    public final void onStageLoaded(int stage, Object msgObj) {
        if (stage == STAGE_PRIMARY) {
            phase = STAGE_SECONDARY; // 主阶段已成功
        }
        cancelStageTask(stage, true); // 取消计时任务
        completedStages.add(stage); // 完成当前阶段
        onStageChanged(true, stage); // 通知阶段改变
        if (stage == STAGE_PRIMARY && completedStages.size() == 2) {
            // 通知阶段完成
            onComplete(stage, msgObj);
        }
    }

    /**
     * 阶段失败
     *
     * @param stage 当前阶段
     */
    @Override
    public final void onStageFailed(int stage) {
        if (stage == STAGE_PRIMARY) {
            phase = 2; // 主阶段已失败
        }
        cancelStageTask(stage, false); // 取消计时任务
        onStageChanged(false, stage); // 通知阶段改变
        // 次阶段计时任务已取消时不会再超时, 由此处结束加载(主阶段已成功则不需要)
        if (stage == STAGE_SECONDARY && secondaryTask == null) {
            if (!isPrimaryCompleted()) finishLoad();
            return;
        }
        // 推进到次阶段或结束加载
        beginLoad();
    }

    /**
     * 取消计时任务
     *
     * @param stage 阶段
     * @param force 是否强制
     */
    private void cancelStageTask(int stage, boolean force) {
        // 取消主阶段计时任务
        if (stage == STAGE_PRIMARY) {
            // 主阶段任务存在且主阶段未超时时,就需要取消计时任务
            if (primaryTask != null && !primaryExpired) {
                scheduler.cancel(primaryTask);
                primaryTask = null;
            }
        }

        if (stage == STAGE_SECONDARY) {
            // 次级阶段任务存在且次级阶段未超时时,就需要取消计时任务
            // 次阶段成功时,或主阶段已有结果时才取消
            if (secondaryTask != null && !secondaryExpired && (force || phase != STAGE_PRIMARY)) {
                scheduler.cancel(secondaryTask);
                secondaryTask = null;
            }
        }
    }

    /**
     * 开启某个阶段
     *
     * @param stage       阶段
     * @param loadHandler 当前对象
     */
    public abstract void startStage(int stage, BaseLoadHandler loadHandler);

    /**
     * 阶段改变时回调抽象方法
     * <p>
     * 场景：某阶段请求结束
     *
     * @param success 是否成功
     * @param stage   阶段
     */
    public abstract void onStageChanged(boolean success, int stage);

    /**
     * 阶段完成时回调抽象方法
     *
     * @param stage   阶段
     * @param msgObj 阶段消息
     */
    public abstract void onComplete(int stage, Object msgObj);

    /**
     * 是否拥有第二阶段
     *
     * @return true表示有第二阶段,false表示没有第二阶段
     */
    public abstract boolean hasSecondaryStage();

    /**
     * @return 获取主阶段超时时间
     */
    public abstract long getPrimaryTimeout();

    /**
     * @return 获取次阶段超时时间
     */
    public abstract long getSecondaryTimeout();

    /**
     * 结束加载
     */
    public abstract void finishLoad();

}
