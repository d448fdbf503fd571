/*
 * Base rating dialog that creates a GradeDialogPresenter with itself as the GradeView and passes
 * itself to showGradeDialog in initView, so subclasses must call super.initView.
 */
package com.ralbenex.accountservices.grade

import android.content.Context

import app.grade.GradeDialogPresenter
import app.grade.GradeView

import com.ralbenex.commonbase.base.dialog.BaseDialog

abstract class BaseGradeDialog(context: Context) : BaseDialog(context), GradeView {

    private val helper: GradeDialogPresenter = GradeDialogPresenter(this)

    override fun initView() {
        helper.showGradeDialog(this)
    }

    fun getHelper(): GradeDialogPresenter {
        return helper
    }
}
