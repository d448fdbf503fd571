package com.ralbenex.accountservices.ui.mem.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.commonbase.utils.dpToPx

/** 商品列表适配器 */
class ProductAdapter(
    private val ctx: Context,
    data: List<ProductDataV2> ) :
    BaseProductAdapter(data = data) {
    /**
     * Selected items use a themed resource color, while unselected ones use fixed white.
     */
    override fun getSelectBgColor(): Int {
        return ContextCompat.getColor(ctx, R.color.bgas_mem_item_select_bg)

    }

    override fun getUnSelectBgColor(): Int {
        return Color.WHITE
    }

    override fun getSelectStrokeWidth(): Int {
        // A 4 dp stroke is converted to pixels, so its width follows screen density, e.g. 12 px at
        // density 3.
        return dpToPx(4, ctx).toInt()
    }

    /**
     * Zero width means unselected items draw no visible stroke.
     */
    override fun getUnSelectStrokeWidth(): Int {
        return 0
    }

    override fun getSelectStrokeColor(): ColorStateList {
        // The !! throws if the color resource cannot be resolved.
        return ContextCompat.getColorStateList(ctx, R.color.bgas_mem_bg)!!
    }


}
