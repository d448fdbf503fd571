package app.grade

import android.app.Dialog
import com.ralbenex.accountservices.MarketOpener
import com.blankj.utilcode.util.a_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 评分弹窗的交互逻辑，负责按钮点击，不直接创建 Dialog。
 */
class GradeDialogPresenter(private val gradeView: GradeView) {

  private val store = GradeDialogStore()

  /**
   * The activity is taken before launching. The coroutine checks it is neither destroyed nor
   * finishing before opening the market. The catch covers only errors thrown before launch, not
   * inside the coroutine.
   */
  private fun showGoodReviewPrompt() {
    try {
      val activity = a_2.g()
      GlobalScope.launch {
        if (activity.isDestroyed || activity.isFinishing) return@launch
        MarketOpener.openMarket(activity)
      }
    } catch (e: Exception) {
      // 避免异常影响用户流程。
      e.printStackTrace()
    }
  }

  fun showGradeDialog(dialog: Dialog) {
    // Counted as shown when the listeners are bound, before the caller displays the dialog.
    store.onGradeDialogShown()

    gradeView.goodReviewButton().setOnClickListener {
      store.setShowGradeDialog(false)
      store.recordGoodReviewClick()
      showGoodReviewPrompt()
      dialog.dismiss()
    }

    // When GradeHelper.dismissCallback is set, it replaces the market prompt.
    gradeView.feedbackButton()?.setOnClickListener {
      store.onGradeDialogDismiss()
      val feedbackCallback = GradeHelper.dismissCallback
      if (feedbackCallback != null) {
        feedbackCallback.invoke()
      } else {
        showGoodReviewPrompt()
      }
      dialog.dismiss()
    }

    gradeView.laterButton()?.setOnClickListener {
      store.onGradeDialogCancel()
      dialog.dismiss()
    }

    gradeView.nextButton().setOnClickListener {
      store.recordClickNext()
      dialog.dismiss()
    }
  }
}
