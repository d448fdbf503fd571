/*
 * Supplies the selected and unselected colours and stroke widths that BaseProductAdapter reads,
 * and hands the data list straight to it. Each getter resolves its value from ctx on every read,
 * without caching.
 */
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
    override val selectBgColor: Int get() {
        return ContextCompat.getColor(ctx, R.color.bgas_mem_item_select_bg)

    }

    override val unSelectBgColor: Int get() {
        return Color.WHITE
    }

    override val selectStrokeWidth: Int get() {
        // A 4 dp stroke is converted to pixels, and toInt drops any fractional pixel.
        return 4.dpToPx(ctx).toInt()
    }

    override val unSelectStrokeWidth: Int get() {
        return 0
    }

    override val selectStrokeColor: ColorStateList get() {
        // The !! throws NullPointerException if getColorStateList returns null.
        return ContextCompat.getColorStateList(ctx, R.color.bgas_mem_bg)!!
    }


}
