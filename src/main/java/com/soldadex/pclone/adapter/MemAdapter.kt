/*
 * Styles each membership product row on top of BaseProductAdapter's own binding. convert lets the
 * base class bind the row first, then chooses the background drawable and the title colour
 * according to whether the row's position is selected. The overridden properties supply the
 * selection colours and stroke widths to the base class.
 */
package com.soldadex.pclone.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.ui.shimmer.ShimmerConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldadex.pclone.R

class MemAdapter(private val ctx: Context, data: List<ProductDataV2>) :
    BaseProductAdapter(R.layout.adapter_bgas_item_product, data) {

    override fun convert(holder: BaseViewHolder, item: ProductDataV2) {
        // super.convert runs first, so the backgrounds and text colours set below replace any that
        // the base binding applied.
        super.convert(holder, item)
        // 通用样式

        val rootView = holder.getView<ShimmerConstraintLayout>(R.id.item_shimmer_root)
        val subject = holder.getView<TextView>(R.id.bgas_item_tv_subject)
        val tvTitle = holder.getView<TextView>(R.id.bgas_item_tv_title)
        val subTitle = holder.getView<TextView>(R.id.bgas_item_tv_subTitle)

        // Only the background and the title colour differ between the two branches. The subject
        // gets the same colour in both, and subTitle is coloured afterwards regardless of
        // selection.
        if (isSelectByIndex(holder.absoluteAdapterPosition)) {
            rootView.background = context.resources.getDrawable(R.drawable.shape_bgas_item_product_bg_selected)
            tvTitle.setTextColor(Color.parseColor("#656BFF"))
            subject.setTextColor(Color.parseColor("#333333"))
        } else {
            rootView.background = context.resources.getDrawable(R.drawable.shape_bgas_item_product_bg)
            subject.setTextColor(Color.parseColor("#333333"))
            tvTitle.setTextColor(Color.parseColor("#333333"))
        }
        subTitle.setTextColor(Color.parseColor("#999999"))
    }


    override val selectBgColor: Int get() {
        return ContextCompat.getColor(ctx, R.color.white)
    }


    override val selectStrokeColor: ColorStateList get() {
        return ContextCompat.getColorStateList(ctx, R.color.main)!!
    }

    /**
     * This resolves the same colour resource as selectBgColor, so selection does not change the
     * background colour. Only the stroke width changes, from 0 to 4.
     */
    override val unSelectBgColor: Int get() {
        return ContextCompat.getColor(ctx, R.color.white)
    }

    override val selectStrokeWidth: Int get() {
        return 4
    }

    override val unSelectStrokeWidth: Int get() {
        return 0
    }

    override fun updateItemWidth(holder: BaseViewHolder, item: ProductDataV2) {

    }
}
