/*
 * Supplies the membership screen's base activity with a MemAdapter for its product list and with
 * the views it needs from the generated ActivityVipBinding. Each getter returns one bound view, so
 * renaming a layout id means changing only the matching getter here.
 */
package com.soldadex.pclone.activity

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.product.ProductListHost

import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.soldadex.pclone.adapter.MemAdapter
import com.soldadex.pclone.databinding.ActivityVipBinding

/**
 * 会员页. 继承 baseMemActivity
 */
class VipActivity : BaseMemActivity<ActivityVipBinding>(), ProductListHost {

    override fun createProductAdapter(): BaseProductAdapter {
        // The adapter starts with four default-constructed ProductDataV2 entries, so it has four
        // rows before any other data is set; the capacity 4 matches the count added below.
        val arrayList = ArrayList<ProductDataV2>(4)
        repeat(4) {
            arrayList.add(ProductDataV2())
        }
        // this@VipActivity is passed as MemAdapter's ctx, which it uses to resolve colour
        // resources.
        return MemAdapter(
            this@VipActivity,
            arrayList
        )
    }

    override fun getAgreementCheckBox(): CheckBox {
        return binding.cbProtocol
    }

    override fun getLinerLayoutCheckProtocol(): LinearLayout {
        return binding.bgasLlCheckProtocol
    }

    /**
     * 支付按钮
     */
    override fun getPayButton(): TextView {
        return binding.bgasBtnPay
    }

    override fun getBackView(): View {
        return binding.bgasBtnBack
    }

    override fun getProductDesc(): TextView {
        return binding.bgasTvDesc
    }

    override fun getProductItem(): RecyclerView {
        return binding.bgasRvProduct
    }

    override fun getTvMemServiceDesc(): TextView {
        return binding.bgasTvMemServiceDesc
    }

    override fun getTvProtocol(): TextView {
        return binding.bgasTvPaymentProtocol
    }

    override fun getTvSubInstructions(): TextView {
        return binding.bgasTvSubInstructions
    }

}
