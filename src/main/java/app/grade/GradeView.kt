package app.grade

import android.view.View

/**
 * The buttons of a rating dialog that GradeDialogPresenter binds.
 */
interface GradeView {
    fun goodReviewButton(): View

    /**
     * The nullable buttons may be missing from a dialog; the other two must exist.
     */
    fun feedbackButton(): View?

    fun laterButton(): View?

    fun nextButton(): View
}
