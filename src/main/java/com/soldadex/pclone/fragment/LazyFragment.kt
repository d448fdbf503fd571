/*
 * Defers a subclass's data loading until its view exists and the fragment is marked visible to the
 * user. It tracks both with two flags, which are cleared when the view is destroyed.
 */
package com.soldadex.pclone.fragment

import android.os.Bundle
import android.view.View

abstract class LazyFragment : BaseFragment() {

    private var isViewCreated = false // 标记视图是否创建
    private var isLoaded = false       // 标记是否已加载数据

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // Covers a visibility hint that arrived before the view existed; this path leaves isLoaded
        // unchanged.
        if (userVisibleHint) {
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        isLoaded = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isViewCreated && !isLoaded) {
            lazyLoad()
            isLoaded = true
        }
    }

    abstract fun lazyLoad()
}
