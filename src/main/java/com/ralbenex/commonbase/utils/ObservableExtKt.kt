/*
 * Posts true as a bare signal on a channel whose value carries no data.
 */
package com.ralbenex.commonbase.utils

import com.jeremyliao.liveeventbus.core.Observable

/**
 * 发送 true 事件
 * */
fun Observable<Any>.postTrue() {
    this.post(true)
}
