package com.ralbenex.accountservices.grade

import android.content.Context

import grade.GradeHelper
import grade.GradeView

import com.ralbenex.commonbase.base.dialog.BaseDialog

/**
 * Every subclass is itself the GradeView handed to its own GradeHelper, so the view getters it
 * implements drive the helper.
 */
abstract class BaseGradeDialog(context: Context) : BaseDialog(context), GradeView {

    private val helper: GradeHelper = GradeHelper(this)

    override fun initView() {
        helper.bind(this)
    }

    /**
     * Exposed so subclasses can rebind the helper after their own views exist.
     */
    fun getHelper(): GradeHelper {
        return helper
    }
}
