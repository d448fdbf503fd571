/*
 * Inflates the layout with DataBindingUtil and keeps the binding when isDataBindingEnabled returns
 * true; otherwise it falls back to BaseActivity's plain setContentView.
 */
package com.ralbenex.commonbase.base.act

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDBActivity<DB : ViewDataBinding> : BaseActivity() {

    private var binding: DB? = null

    abstract fun isDataBindingEnabled(): Boolean

    fun getBinding(): DB {
        // Throws when data binding is disabled, the layout id is 0, or bindContent has not yet run
        // in onCreate.
        return binding
            ?: throw NullPointerException("binding is null,Please check if openDataBind is true")
    }

    override fun bindContent() {
        if (getLayoutResId() != 0) {
            if (isDataBindingEnabled()) {
                binding = DataBindingUtil.setContentView(this, getLayoutResId())
            } else {
                super.bindContent()
            }
        }
    }

}
