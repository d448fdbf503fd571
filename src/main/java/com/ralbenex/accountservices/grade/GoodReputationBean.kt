/*
 * Holds the good-review popup settings: an on switch, a 0–100 probability, the function and click
 * counts from the field comments, and two optional timed or later-click plans, each with a plan
 * string and a counter.
 */
package com.ralbenex.accountservices.grade

import androidx.annotation.Keep

@Keep
data class GoodReputationBean(
    // app开启后第N个功能后才能调用
    var functionStartNum: Int = 2,
    // 点击N次后才能调用
    var timeOn: Long = 50L,
    // 是否开启好评弹窗
    var open: Boolean = false,
    // 拉起好评概率 0-100
    var probability: Int = 100,
    // 定时弹出
    var popUpTiming: Boolean = false,
    // 定时弹出计划
    var popUpTimingPlan: String = "",
    // 定时弹出计划Counter
    var popUpTimingCount: Int = 0,
    // 点击稍后再说后弹出
    var thatLaterClicks: Boolean = false,
    // 点击稍后再说后弹出计划
    var thatLaterClicksPlan: String = "",
    // 点击稍后再说后弹出计划Counter
    var thatLaterClicksCount: Int = 0
)
