/*
 * Supplies a data-binding content view to the dialog: the binding is inflated once, on first
 * access, from getLayoutId() and becomes the content view when onCreate calls setupContentView.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * <pre>
 *     desc   : dialog实现类，使用databinding
 * </pre>
 */
abstract class BaseDBDialog<T : ViewDataBinding>(context: Context) : BaseDialog(context) {

    private val binding: Lazy<T> = lazy { inflateBinding() }

    override fun setupContentView() {
        setContentView(getBinding().root)
    }

    open fun getBinding(): T = binding.value

    /**
     * Inflated with a null parent and not attached, so getLayoutId() must name a data-binding
     * layout.
     */
    private fun inflateBinding(): T = DataBindingUtil.inflate(
        this.layoutInflater, this.getLayoutId(), null, false
    )
}
