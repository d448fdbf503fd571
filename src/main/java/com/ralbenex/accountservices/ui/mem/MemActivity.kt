/*
 * Gives BaseMemActivity the concrete views and product adapter for the membership purchase screen;
 * each getter returns one view from the BgasActivityMemBinding, and the base class uses them. The
 * product adapter starts with placeholder entries, and initUi and onCreate only delegate to the
 * base class.
 */
package com.ralbenex.accountservices.ui.mem

import android.os.Bundle
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityMemBinding
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.google.android.material.button.MaterialButton

class MemActivity : BaseMemActivity<BgasActivityMemBinding>(){
    override fun createProductAdapter(): BaseProductAdapter {
        // Sized to 4 and filled with four default-constructed ProductDataV2 items, one for each
        // index 0 to 3, so the adapter starts with exactly four entries.
        val productList: MutableList<ProductDataV2> = ArrayList(4)
        for (i in 0..3) {
            productList.add(ProductDataV2())
        }
        return ProductAdapter(this, productList)
    }

    override fun getAgreementCheckBox(): CheckBox {
        return binding.protocolCheckBox
    }

    override fun getBackView(): ImageView {
        return binding.backButton
    }

    override fun getPayButton(): MaterialButton {
        return binding.payButton
    }

    override fun getProductDesc(): TextView {
        return binding.descText
    }

    override fun getProductItem(): RecyclerView {
        return binding.productList
    }

    override fun getRestoreVipView(): TextView {
        return binding.restoreMemText
    }

    /**
     * Returns a color resource id, not a resolved ARGB value.
     */
    override fun getStatusBarColor(): Int {
        return R.color.bgas_mem_bg
    }

    override fun getTvMemServiceDesc(): TextView {
        return binding.memServiceDescText
    }

    override fun getTvProtocol(): TextView {
        return binding.paymentProtocolText
    }

    override fun getTvSubInstructions(): TextView {
        return binding.subInstructionsText
    }


    override fun initUi() {
        super.initUi()
    }

    /**
     * Gives the base class the layout holding the agreement checkbox.
     */
    override fun getLinerLayoutCheckProtocol(): LinearLayout {
        return binding.protocolCheckLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
