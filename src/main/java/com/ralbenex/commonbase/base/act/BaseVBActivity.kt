/*
 * Builds the content view from a ViewBinding that ViewBindingUtils inflates, instead of from a
 * layout resource id.
 */
package com.ralbenex.commonbase.base.act

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtils

abstract class BaseVBActivity<DB: ViewBinding>: BaseActivity() {

    lateinit var binding: DB
        private set

    /**
     * Returns 0 because the layout comes from the binding.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun bindContent() {
        val layoutInflater: LayoutInflater = layoutInflater
        // Assigned during onCreate, so reading binding any earlier throws.
        binding = ViewBindingUtils.inflateBinding(this, layoutInflater)
        setContentView(binding.root)
    }

}
