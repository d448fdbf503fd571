/*
 * Base RecyclerView adapter for single-selection product cards. convert sizes each card from the
 * screen width and binds its texts, showing a shimmer for empty placeholder items. It then applies
 * selection styling from colors and widths that subclasses supply. A payload rebind reapplies only
 * the selection styling, and touches on empty items go to the interceptor set in init.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.recyclerview.RadioBaseQuickAdapter
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout
import com.ralbenex.commonbase.utils.dpToPx
import com.ralbenex.commonbase.utils.toSpanned
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.card.MaterialCardView
import logging.Logger

abstract class BaseProductAdapter(@LayoutRes resLayout: Int = R.layout.bgas_item_product,
                                  data: List<ProductDataV2>? = null) :
    RadioBaseQuickAdapter<ProductDataV2, BaseViewHolder>(resLayout, data?.toMutableList()) {

    /**
     * Selection styling read by updateItemSelUI; the select values apply when isSelectByIndex is
     * true for the holder's position.
     */
    abstract val selectStrokeColor: ColorStateList
    abstract val selectStrokeWidth: Int
    abstract val unSelectStrokeWidth: Int
    abstract val selectBgColor: Int
    abstract val unSelectBgColor: Int
    /**
     * Optional colors; null leaves the color from the layout untouched.
     */
    open val subTitleTextColor: ColorStateList?
        get() = null
    open val titleTextColor: ColorStateList?
        get() = null
    open val leftSuperscriptColor: ColorStateList?
        get() = null
    open val subjectTextColor: ColorStateList?
        get() = null


    /**
     * Screen width in pixels, read once when the adapter is constructed.
     */
    val vw = ScreenUtils.getAppScreenWidth()
    open fun minItemWidthDp() = 120


    /**
     * Passed to onInterceptTouch, and returns true only for empty placeholder items.
     */
    private fun interceptEmptyItemTouch(adapter: BaseProductAdapter, view: View, position: Int): Boolean {
        return adapter.getItem(position).isEmpty()
    }

    /**
     * Cached card width in pixels, where 0 means not yet computed; the first bind fixes it for
     * every later card.
     */
    var itemw = 0
    open fun updateItemWidth(holder: BaseViewHolder, item: ProductDataV2) {
        if (itemw == 0) {
            val dpToPx = minItemWidthDp().dpToPx(this.context)
            // Largest item count up to 5 (plus half an item peeking out) whose width stays at least the minimum
            var xs = 5
            // Example: a 1080px screen with a 120dp minimum at density 3 (360px) gives 5→196,
            // 4→240, 3→308 and 2→432px, so itemw becomes 432.
            while (vw / (xs.toDouble() + 0.5) < dpToPx)
                xs--
            itemw = (vw / (xs.toDouble() + 0.5)).toInt()
            Logger.d("convert: $vw  $dpToPx  $itemw  $xs")
        }
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).width = itemw
    }

    open fun updateItemContent(holder: BaseViewHolder, item: ProductDataV2) {
        val shimmer = holder.getView<ShimmerConstraintLayout>(R.id.item_shimmer_root)
        // Placeholders return before any text is set.
        if (item.isEmpty()) {
            shimmer.showShimmer(true)
            return
        }
        shimmer.hideShimmer()
        holder
            .setVisible(R.id.bgas_item_tv_subTitle, !item.subTitle.isNullOrEmpty())
            .setText(R.id.bgas_item_tv_subject, item.subject)
            .setText(R.id.bgas_item_tv_title, item.title?.toSpanned())
            .setText(R.id.bgas_item_tv_subTitle, item.subTitle?.toSpanned())

        // Prefers the discount's supDesc when the item has a discount and that text is not blank,
        // and otherwise falls back to the item's own supDesc.
        val label = item.run {
            discount?.supDesc?.takeIf {
                isHasDiscount() && it.isNotBlank()
            } ?: supDesc
        }
        holder.setVisible(R.id.bgas_item_tv_label, !label.isNullOrBlank())
            .setText(R.id.bgas_item_tv_label, label)
    }

    fun updateItemSelUI(holder: BaseViewHolder, item: ProductDataV2) {
        val card = holder.getView<MaterialCardView>(R.id.bgas_item_cv)
        // Background, selected state and stroke width switch on selection, while the stroke color
        // is always selectStrokeColor.
        card.setCardBackgroundColor(if (isSelectByIndex(holder.absoluteAdapterPosition)) selectBgColor else unSelectBgColor)
        card.isSelected = isSelectByIndex(holder.absoluteAdapterPosition)
        card.strokeWidth = if (isSelectByIndex(holder.absoluteAdapterPosition)) selectStrokeWidth else unSelectStrokeWidth
        card.setStrokeColor(selectStrokeColor)
        subTitleTextColor?.also {
            holder.getView<TextView>(R.id.bgas_item_tv_subTitle).setTextColor(it)
        }
        titleTextColor?.also {
            holder.getView<TextView>(R.id.bgas_item_tv_title).setTextColor(it)
        }
        subjectTextColor?.also {
            holder.getView<TextView>(R.id.bgas_item_tv_subject).setTextColor(it)
        }
        if (leftSuperscriptColor != null) {
            holder.getView<View>(R.id.bgas_item_tv_label).backgroundTintList = leftSuperscriptColor
        }
    }

    /**
     * Content is bound before the highlight check, so the check sees the subtitle just set. A
     * blank subtitle keeps whatever colors the view already had.
     */
    override fun convert(holder: BaseViewHolder, item: ProductDataV2) {
        updateItemWidth(holder, item)
        updateItemContent(holder, item)
        updateItemSelUI(holder, item)
        if (AccountConfig.instance.uiConfig.highlightSubTitle) {
            holder.getView<TextView>(R.id.bgas_item_tv_subTitle).apply {
                if (text.toString().isNotBlank()) {
                    setBackgroundColor(this@BaseProductAdapter.context.resources.getColor(R.color.bgas_mem_bg))
                    setTextColor(Color.WHITE)
                }
            }
        }
    }

    /**
     * A partial rebind runs the base payload handling and then only the selection styling, leaving
     * width and content as previously bound.
     */
    override fun convert(holder: BaseViewHolder, item: ProductDataV2, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        updateItemSelUI(holder, item)
    }


    init {
        onInterceptTouch = { view, position -> interceptEmptyItemTouch(this, view, position) }
    }
}
