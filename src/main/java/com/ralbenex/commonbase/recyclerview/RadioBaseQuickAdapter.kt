/*
 * Keeps track of one selected row in a quick adapter and turns item clicks into selection changes.
 * A click first goes to onInterceptTouch. The flags then decide whether clicking the already
 * selected row clears it, selects it again, or drops the click, and only clicks that are not
 * dropped reach the base click handling. setSelectIndex stores the new index and posts redraws for
 * the new row and the old row.
 */
package com.ralbenex.commonbase.recyclerview

import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *
 * 本适配器为单选适配器，相关单选功能，如：取消单选、不可重复点击
 */
abstract class RadioBaseQuickAdapter<T, VH: BaseViewHolder>(@LayoutRes layoutResId: Int, data: MutableList<T>? = null) : BaseQuickAdapter<T, VH>(layoutResId, data){

    private var vipLimiter = -1

    /**
     * -1 means nothing is selected; changeSelect sets this without redrawing rows, while
     * setSelectIndex also redraws them.
     */
    var selectPosition: Int = -1

    // 可重复点击
    var canRepeatClick = false

    // 可取消
    var cancelable = false

    // 首选项可重复点击
    var firstCanRepeatClick = false

    // 可重复点击位置数组
    var canRepeatClickPositionArrays: IntArray? = null


    // 拦截点击的事件响应，返回 true 时不再处理点击
    var onInterceptTouch: ((View,Int) -> Boolean)? = null

    /**
     * 改变当前选中位置
     */
    fun changeSelect(select: Int){
        selectPosition = select
    }

    /**
     * 获取当前的选中下标
     */
    fun getSelectIndex(): Int {
        return selectPosition
    }

    /**
     * 获取当前的选中 item
     */
    @Suppress("unused")
    fun getSelectItem(): T?{
        // Out-of-range indexes, including -1, give null instead of calling getItem.
        return if(selectPosition < 0 || selectPosition >= itemCount){
            null
        }else{
            getItem(selectPosition)
        }
    }

    /**
     * 下标位置是选择的位置
     * @param pos -1 通过 [changeSelect] 改变
     */
    @Suppress("unused")
    fun isSelectByIndex(pos:Int): Boolean {
        return selectPosition == pos
    }

    /**
     * Diff 模式
     */
    open fun openDiff(): Boolean{
        return false
    }

    override fun setOnItemClick(v: View, position: Int) {
        // 拦截事件
        onInterceptTouch?.let {func ->
            if(func(v, position)) return
        }

        // Example: with cancelable true, clicking the selected row 2 sets the index to -1 and
        // redraws row 2; cancelable wins over every repeat-click flag.
        if(selectPosition == position){
            if(cancelable) {
                setSelectIndex(-1)

            } else if(canRepeatClick || (firstCanRepeatClick && position == 0) || canRepeatClickPositionArrays?.contains(position) == true){
                setSelectIndex(position)

            } else{
                // Returning here skips super, so the item click listener is not told about the
                // click.
                return
            }

        } else {
            setSelectIndex(position)
        }

        super.setOnItemClick(v,position)
    }


    /**
     * 刷新当前选中位置
     * */
    private fun notifySelectedItemChanged(){
        // Passing a payload sends the rebind through the payload-aware bind path instead of a full
        // rebind.
        if(openDiff()){
            notifyItemChanged(selectPosition, "")
        }else {
            notifyItemChanged(selectPosition)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun setSelectIndex(index: Int){
        // The old index is captured before it is overwritten so its row can be redrawn as
        // unselected.
        val preSelected=selectPosition
        selectPosition=index
        try {
            if(getItemCount() > selectPosition && selectPosition >= 0){
                // Redraws are posted rather than run at once, and each bounds check skips -1 and
                // indexes past the end of the data.
                recyclerView.post {
                    val actualAdapter: RadioBaseQuickAdapter<*,*> = this
                    actualAdapter.notifySelectedItemChanged()
                }
            }

            if(getItemCount() > preSelected && preSelected >= 0){
                recyclerView.post {
                    val actualAdapter: RadioBaseQuickAdapter<*,*> = this
                    actualAdapter.notifyPositionChanged(preSelected)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun notifyPositionChanged(position: Int){
        if(openDiff()){
            notifyItemChanged(position, "")
        }else {
            notifyItemChanged(position)
        }
    }
}
