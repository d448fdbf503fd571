/*
 * Routes toast and loading-dialog requests through LiveEventBus channels keyed by fixed strings,
 * so code anywhere can post a ToastBuilder or DialogBuilder and a screen observing the same key
 * receives it. Posts are immediate or delayed, and a delayed post hands the builder's own owner to
 * LiveEventBus as the sender lifecycle. Observers supply plain lambdas, which are wrapped in
 * FunctionObserver before being registered against the given LifecycleOwner.
 */
package com.ralbenex.commonbase.utils

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object AppEventBus {
    /**
     * Only switches on the extra stack-trace logging in postLoadDialogDelayed.
     */
    @JvmStatic
    var isDebug = false

    /**
     * Keys match exactly, case included, so a poster and an observer meet only on the same string.
     */
    @JvmStatic
    private val toastObservable: Observable<ToastBuilder> = LiveEventBus.get("toast", ToastBuilder::class.java)

    @JvmStatic
    private val loadDialogObservable: Observable<DialogBuilder> = LiveEventBus.get("load_dialog")

    @JvmStatic
    private val showLoadDialogNoMaskObservable: Observable<Any> = LiveEventBus.get("show_load_dialog_no_mask")

    @JvmStatic
    private val showLoadDialogTitleResObservable: Observable<Int> =
        LiveEventBus.get("show_load_dialog_title_res", Int::class.java)

    @JvmStatic
    private val showLoadDialogTitleStrObservable: Observable<String> =
        LiveEventBus.get("SHOW_LOAD_DIALOG_TITLE_STR", String::class.java)

    @JvmStatic
    private val hideLoadDialogObservable: Observable<Any> = LiveEventBus.get("hide_load_dialog")

    /**
     * 发送 Toast 事件
     */
    @JvmStatic
    fun postToast(data: ToastBuilder) {
        // 发送 Toast 事件
        toastObservable.post(data)
    }

    /**
     * 发送 Toast 事件，延迟发送
     */
    @JvmStatic
    fun postToastDelayed(data: ToastBuilder, delay: Long) {
        // 延迟发送 Toast 事件
        toastObservable.postDelay(data.owner, data, delay)
    }

    /**
     * 从 Event Bus 中监听 Toast Builder 事件
     */
    @JvmStatic
    fun observeToast(owner: LifecycleOwner, observer: (toastBuilder: ToastBuilder) -> Unit) {
        // Wrapping makes the registered observer equal to any other wrapper around the same
        // lambda.
        val functionObserver = FunctionObserver(observer)

        toastObservable.observe(owner, functionObserver)
    }

    //region 展示 LoadingDialog
    /**
     * 发送 Loading Dialog 事件
     */
    fun postLoadDialog(data: DialogBuilder) = loadDialogObservable.post(data)

    /**
     * 发送 Loading Dialog 事件，延迟发送
     */
    fun postLoadDialogDelayed(data: DialogBuilder, delay: Long) {

        // Raises the log stack depth to 10 for this one message so it shows the chain that
        // scheduled the dialog, then sets it back to 1.
        if (AppEventBus.isDebug) {
            LogUtils.getConfig().setStackDeep(10)
            LogUtils.d("postDelayLoadDialog")
            LogUtils.getConfig().setStackDeep(1)
        }

        // The builder's owner is the lifecycle the delayed post is tied to, so give the builder an
        // owner before calling.
        loadDialogObservable.postDelay(data.owner, data, delay)
    }

    /**
     * 从 Event Bus 中监听 Loading Dialog Builder 事件
     */
    fun observeLoadDialog(owner: LifecycleOwner, observer: (dialogBuilder: DialogBuilder) -> Unit) {
        val functionObserver = FunctionObserver(observer)

        loadDialogObservable.observe(owner, functionObserver)
    }


    //endregion
}
