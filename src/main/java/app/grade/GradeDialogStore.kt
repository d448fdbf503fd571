/*
 * Persists grade-dialog state as key/value entries in the default MMKV instance, which is created
 * on first access. Plain getters and setters each wrap one key, with defaults of true, 0 or false.
 * onGradeDialogShown, recordGoodReviewClick and recordClickNext combine them into
 * read-increment-write counters, stamped with System.currentTimeMillis() and
 * AccountSessionManager.enterAppCount.
 */
package app.grade

import account.datameter.AccountSessionManager
import com.tencent.mmkv.MMKV

/**
 * 评分弹窗的状态与计数存取，不持有 View 引用。
 */
class GradeDialogStore {
  //是否显示评分弹窗的key
  private val showGradeDialogKey = "ShowGradeDialog"

  /** 显示评分弹窗的次数 */
  private val showGradeDialogCountKey = "ShowGradeDialogCount"

  /** 显示评分弹窗的时间 */
  private val lastShowGradeDialogTimeKey = "LastShowGradeDialogTime"

  //上次显示评分弹窗时的启动app次数
  private val lastShowGradeDialogAtAppEnterCountKey = "LastShowGradeDialogAtAppEnterCount"

  /**
   * 点击下一次的次数
   */
  private val clickNextCountKey = "ClickNextTimeCount"

  /**
   * 是否点击了下一次
   */
  private val lastClickNextTimeKey = "LastClickNextTime"

  /**
   * 点击下一次的时间
   */
  private val lastClickNextTimeMillisKey = "LastClickNextTimeTime"

  //上次点击下一次时的启动app次数
  private val lastClickNextAtAppEnterCountKey = "LastClickNextTimeAtAppEnterCount"

  //上次点击评分弹窗 点击完成日期
  private val lastClickGoGoodReviewTimeKey = "LastClickGoGoodReviewTime"

  //点击去好评的次数
  private val goGoodReviewCountKey = "ClickGoGoodReviewCount"

  //上次点击去好评时的启动app次数
  private val lastClickGoGoodReviewAtAppEnterCountKey =
    "LastClickGoGoodReviewAtAppEnterCount"

  //存储
  private val mmkvLazy = lazy { MMKV.defaultMMKV() }

  /**
   * Every accessor goes through here, so MMKV.defaultMMKV() runs once, on the first read or write,
   * and MMKV must be initialized before then.
   */
  fun getMmkv(): MMKV = mmkvLazy.value

  //是否显示评分弹窗
  fun isShowGradeDialog(): Boolean {
    // Defaults to true, so showing counts as allowed until setShowGradeDialog(false) is stored.
    return getMmkv().getBoolean(showGradeDialogKey, true)
  }

  fun setShowGradeDialog(isShowGradeDialog: Boolean) {
    getMmkv().encode(showGradeDialogKey, isShowGradeDialog)
  }

  fun setShowGradeDialogCount(count: Int) {
    getMmkv().encode(showGradeDialogCountKey, count)
  }

  fun getShowGradeDialogCount(): Int {
    return getMmkv().getInt(showGradeDialogCountKey, 0)
  }

  fun setLastShowGradeDialogTime(lastShowGradeDialogTime: Long) {
    getMmkv().encode(lastShowGradeDialogTimeKey, lastShowGradeDialogTime)
  }

  fun setShowGradeAtAppEnterCount(showGradeAtAppEnterCount: Int) {
    getMmkv().encode(lastShowGradeDialogAtAppEnterCountKey, showGradeAtAppEnterCount)
  }

  fun setClickNextAtAppEnterCount(showGradeAtAppEnterCount: Int) {
    getMmkv().encode(lastClickNextAtAppEnterCountKey, showGradeAtAppEnterCount)
  }

  fun setLastClickNextTimeMillis(timeMillis: Long) {
    getMmkv().encode(lastClickNextTimeMillisKey, timeMillis)
  }

  fun setLastClickGoGoodReviewTime(lastClickGoGoodReviewTime: Long) {
    getMmkv().encode(lastClickGoGoodReviewTimeKey, lastClickGoGoodReviewTime)
  }

  fun setGoodReviewAtAppEnterCount(lastShowGradeDialogAtAppEnterCount: Int) {
    getMmkv().encode(lastClickGoGoodReviewAtAppEnterCountKey, lastShowGradeDialogAtAppEnterCount)
  }


  fun setGoodReviewClickCount(goodReviewClickCount: Int) {
    getMmkv().encode(goGoodReviewCountKey, goodReviewClickCount)
  }


  fun getGoodReviewClickCount(): Int {
    return getMmkv().getInt(goGoodReviewCountKey, 0)
  }

  fun setClickNextCount(value: Int) {
    getMmkv().encode(clickNextCountKey, value)
  }

  fun getClickNextCount(): Int {
    return getMmkv().getInt(clickNextCountKey, 0)
  }


  /**
   * The value stored under lastClickNextTimeKey is a boolean flag, not a time.
   */
  fun setClickedNext(value: Boolean) {
    getMmkv().encode(lastClickNextTimeKey, value)
  }

  fun isClickedNext(): Boolean {
    return getMmkv().getBoolean(lastClickNextTimeKey, false)
  }


  fun getClickNextAtAppEnterCount(): Int {
    return getMmkv().getInt(lastClickNextAtAppEnterCountKey, 0)
  }

  fun getLastClickNextTimeMillis(): Long {
    // Returns 0 when no next click has been stored.
    return getMmkv().getLong(lastClickNextTimeMillisKey, 0)
  }


  /**
   * Clears the clicked-next flag first, so isClickedNext reports only clicks made since the latest
   * showing. It then bumps the count (a stored 2 becomes 3) and stamps the time and the
   * enterAppCount.
   */
  fun onGradeDialogShown() {
    setClickedNext(false)
    setShowGradeDialogCount(getShowGradeDialogCount() + 1)
    setLastShowGradeDialogTime(System.currentTimeMillis())
    setShowGradeAtAppEnterCount(AccountSessionManager.enterAppCount)
  }

  /**
   * A missing key reads as 0, so the first click stores 1.
   */
  fun recordGoodReviewClick() {
    setGoodReviewClickCount(getGoodReviewClickCount() + 1)
    setLastClickGoGoodReviewTime(System.currentTimeMillis())
    setGoodReviewAtAppEnterCount(AccountSessionManager.enterAppCount)
  }

  /**
   * Sets the flag that onGradeDialogShown clears, then counts and stamps the click.
   */
  fun recordClickNext() {
    setClickedNext(true)
    setClickNextCount(getClickNextCount() + 1)
    val time = System.currentTimeMillis()
    setLastClickNextTimeMillis(time)
    //上一次点击下一次的启动app数量
    setClickNextAtAppEnterCount(AccountSessionManager.enterAppCount)
  }

  /**
   * Both hooks do nothing; the presenter calls them from the later and feedback buttons.
   */
  fun onGradeDialogCancel() = Unit

  fun onGradeDialogDismiss() = Unit
}
