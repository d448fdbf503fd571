/*
 * Variant of the base dialog whose content comes from a view binding built by ViewBindingUtils in
 * setupContentView during onCreate, bypassing the layout-id path.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtils

/**
 * <pre>
 *     desc   : dialog实现类，使用viewbinding
 * </pre>
 */
abstract class BaseVBDialog<T : ViewBinding>(context: Context) : BaseDialog(context) {
    /**
     * Calling getBinding() before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: T
    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupContentView() {
        binding = ViewBindingUtils.inflateBinding(this, layoutInflater)
        setContentView(getBinding().root)
    }

    fun getBinding(): T {
        return binding
    }

}
