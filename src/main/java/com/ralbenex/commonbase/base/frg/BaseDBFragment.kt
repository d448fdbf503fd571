package com.ralbenex.commonbase.base.frg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 基于 DataBinding 的 BaseFragment
 *
 * 使用约定：
 * 1. 子类通过 [getLayoutId] 返回布局 id
 * 2. 子类通过 [needsBinding] 决定是否需要自动创建 binding
 */
abstract class BaseDBFragment<DB : ViewDataBinding> : BaseFragment() {

    private var binding: DB? = null

    /**
     * 当前 Fragment 持有的 DataBinding
     *
     * 仅在 [needsBinding] 返回 true 时才会被赋值。
     */
    open fun getBinding(): DB? = binding

    /**
     * 当前页面是否需要基于当前根布局自动绑定 DataBinding
     */
    abstract fun needsBinding(): Boolean

    /**
     * Any root set before this call is replaced, so onCreateView's fallback inflate is skipped
     * once this sets it.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) {
        setRootView(inflater.inflate(getLayoutId(), container, false))

        val currentRoot = getRootView()
        // Binding happens only when the inflated root exists and the subclass opts in; otherwise
        // getBinding stays null.
        if (currentRoot != null && needsBinding()) {
            binding = DataBindingUtil.bind(currentRoot)
        }

        // 空的点击监听，让根布局消费点击事件，不再传给下层视图
        getRootView()?.setOnClickListener { }
    }
}
