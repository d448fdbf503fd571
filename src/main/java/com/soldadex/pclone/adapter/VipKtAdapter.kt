/*
 * Binds each VIP product row from a ProductDataV2: the price, an optional subject, a per-day price
 * line and a tip string, the last two both chosen by productId. The selection result from
 * isSelectByIndex switches the price and symbol colours and the subject view's selected flag. The
 * overridden properties give the base class dp-based stroke widths and the selection colours.
 */
package com.soldadex.pclone.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.utils.dpToPx
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldadex.pclone.R

class VipKtAdapter(private val ctx: Context, data: List<ProductDataV2>) :
    BaseProductAdapter(R.layout.vip_item, data) {

    private fun getItemTip(type: String): String {
        // Any productId not listed here gets an empty tip, and !! asserts that each string
        // resource lookup returned non-null.
        return when (type) {
            "vip_sub_year", "vip_sub_year_discount" -> StringUtils.getString(R.string.most_selected)!!
            "vip_sub_month_discount_8", "vip_sub_month" -> StringUtils.getString(R.string.free_threeday)!!
            "vip_sub_weekly", "vip_sub_week" -> StringUtils.getString(R.string.most_selected)!!
            "vip_sub_forever", "VIP_PERMANENT" -> StringUtils.getString(R.string.new_users)!!
            else -> ""
        }
    }

    /**
     * 按商品类型计算日均价格
     * @param rice 支付价格
     * @param type 商品类型
     */
    private fun getManyDays(symbol: String, type: String, rice: Double): String {
        // Divides the price by the period length and keeps two decimals. For example, a
        // "vip_sub_year" price of 36.5 gives 36.5 / 365 = 0.1, shown as symbol + "0.10". Permanent
        // products show symbol + "0", and unknown types show an empty string.
        return when (type) {
            "vip_sub_month" -> symbol + String.format("%.2f", rice / 30)
            "vip_sub_year" -> symbol + String.format("%.2f", rice / 365)
            "vip_sub_week", "vip_sub_weekly" -> symbol + String.format("%.2f", rice / 7)
            "vip_sub_forever", "VIP_PERMANENT" -> symbol + "0"
            else -> ""
        }
    }

    override val selectBgColor: Int get() {
        return ctx.resources.getColor(R.color.main)
    }

    override val selectStrokeColor: ColorStateList get() {
        return ColorStateList.valueOf(ctx.resources.getColor(R.color.main))
    }

    override val selectStrokeWidth: Int get() {
        // dpToPx yields a pixel value that toInt truncates, giving a 4 dp stroke for selected rows
        // and a 1 dp stroke for unselected rows.
        return 4.dpToPx(ctx).toInt()
    }

    override val unSelectBgColor: Int get() {
        return ctx.resources.getColor(R.color.white)
    }

    override val unSelectStrokeWidth: Int get() {
        return 1.dpToPx(ctx).toInt()
    }

    /**
     * 替换商品辅助显示文本内容
     */
    override fun convert(holder: BaseViewHolder, item: ProductDataV2) {
        // Unlike MemAdapter, this convert does not call super.convert, so every text on the row is
        // set here. The subject view is hidden when subject is null or empty.
        holder.setVisible(R.id.tv_free_date, !item.subject.isNullOrEmpty())
            .setText(R.id.tv_free_date, item.subject)
            .setText(R.id.tv_price, "${item.price}")
            .setText(R.id.tx_day, String.format(StringUtils.getString(R.string.free_day), "${getManyDays(item.title?.substring(0, 1).toString(), "${item.productId}", item.price)}"))
            .setText(R.id.tv_free_tip, getItemTip("${item.productId}"))

        // 标题文本颜色
        subjectTextColor?.let {
            holder.getView<TextView>(R.id.bgas_item_tv_subject).setTextColor(it)
        }

        val viewById = holder.getView<ConstraintLayout>(R.id.bgas_item_tv_subject)
        val tv_price = holder.getView<TextView>(R.id.tv_price)
        val fuhao = holder.getView<TextView>(R.id.fuhao)

        if (isSelectByIndex(holder.absoluteAdapterPosition)) {
            viewById.isSelected = true
            tv_price.setTextColor(ColorUtils.getColor(R.color.main))
            fuhao.setTextColor(ColorUtils.getColor(R.color.main))
        } else {
            viewById.isSelected = false
            tv_price.setTextColor(ColorUtils.getColor(R.color.black))
            fuhao.setTextColor(ColorUtils.getColor(R.color.black))
        }
    }
}
