/*
 * Starts the given block on each activity resume, first cancelling the previous run, and cancels
 * the new run if the activity pauses within 500 ms of that resume. For example, a resume at 0
 * followed by a pause at 300 cancels the run, while a pause at 700 leaves it running. The jobs
 * belong to the activity's lifecycle scope.
 */
package com.ralbenex.accountservices.alisub

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResumeDebounceObserver(
    private val activity: ComponentActivity,
    private val block: suspend CoroutineScope.() -> Unit
) : DefaultLifecycleObserver {

    private var job: Job? = null
    private val DEBOUNCE_MS = 500L
    private var lastResumeTime = 0L

    override fun onResume(owner: LifecycleOwner) {
        lastResumeTime = System.currentTimeMillis()

        // 取消旧任务
        job?.cancel()

        // 启动协程执行耗时操作
        job = activity.lifecycleScope.launch(Dispatchers.Main) {
            block()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // 判断是否在 500ms 内退出
        if (System.currentTimeMillis() - lastResumeTime < DEBOUNCE_MS) {
            job?.cancel()
            job = null
        }
    }
}
