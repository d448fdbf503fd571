/*
 * Inflates a ViewBinding through ViewBindingUtils in inflateView and publishes its root through
 * setRootView.
 */
package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.utils.ViewBindingUtils

/**
 * 基于 ViewBinding 的 Fragment
 */
abstract class BaseVBFragment<VB : ViewBinding> : BaseFragment() {

    /**
     * Assigned only in inflateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    override fun getLayoutId(): Int {
        return 0
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = ViewBindingUtils.inflateBinding<VB>(this, inflater, container, false)
        setRootView(binding.root)
        this.binding = binding
    }

}
