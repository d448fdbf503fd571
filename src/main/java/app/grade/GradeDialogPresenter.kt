/*
 * Wires the four buttons of a grade dialog that the caller has already built. Each click records
 * its outcome in a GradeDialogStore and then dismisses the dialog. showGradeDialog also counts the
 * showing, so it must run once each time the dialog is displayed.
 */
package app.grade

import android.app.Dialog
import com.ralbenex.accountservices.MarketOpener
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 评分弹窗的交互逻辑，负责按钮点击，不直接创建 Dialog。
 */
class GradeDialogPresenter(private val gradeView: GradeView) {

  companion object {
    /** Called instead of the market prompt when the user picks "send feedback". */
    var dismissCallback: (() -> Unit)? = null
  }

  private val store = GradeDialogStore()

  /**
   * Takes the top activity at click time and opens the market from a coroutine, skipping it if
   * that activity is already finishing or destroyed. An exception thrown while starting the
   * coroutine is printed, not rethrown.
   */
  private fun showGoodReviewPrompt() {
    try {
      val activity = ActivityUtils.getTopActivity()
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
    store.onGradeDialogShown()

    // Stores false for the show flag, so isShowGradeDialog returns false after a good-review
    // click.
    gradeView.goodReviewButton().setOnClickListener {
      store.setShowGradeDialog(false)
      store.recordGoodReviewClick()
      showGoodReviewPrompt()
      dialog.dismiss()
    }

    // When dismissCallback is set, it replaces the market prompt.
    gradeView.feedbackButton()?.setOnClickListener {
      store.onGradeDialogDismiss()
      val feedbackCallback = dismissCallback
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
