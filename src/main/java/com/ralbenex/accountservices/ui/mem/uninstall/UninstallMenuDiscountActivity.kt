/*
 * Shows a discounted membership offer with a live countdown, built on the shared membership
 * activity base. The product query is narrowed to the discount product id, and a single-product
 * result is bound into the header and price UI. The bound product is stored in `selectedProduct`,
 * which `memCtl` reads back through a provider lambda. `initUi` also starts a once-per-second
 * countdown on `lifecycleScope` and binds any product already cached in `DiscountShortcutManager`.
 * That cached product is then replaced by the query result once it arrives.
 */
package com.ralbenex.accountservices.ui.mem.uninstall

import android.graphics.Color
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.logic.DiscountShortcutManager
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseProductAdapter
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductQueryReq
import com.ralbenex.accountservices.ui.R
import com.ralbenex.accountservices.ui.databinding.BgasActivityUninstallMenuBinding
import com.ralbenex.accountservices.ui.mem.adapter.ProductAdapter
import com.ralbenex.commonbase.utils.toSpanned
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gyf.immersionbar.ImmersionBar

class UninstallMenuDiscountActivity : BaseMemActivity<BgasActivityUninstallMenuBinding>() {

    /**
     * Last product bound by `bindProductData`, read lazily by `memCtl`; stays null until a product
     * is bound.
     */
    private var selectedProduct: ProductDataV2? = null


    /**
     * Adjusts the base request: no loading dialog, consume-on-success set, and ids narrowed to the
     * discount product only when that id is non-blank; otherwise the ids left by `super` stand.
     */
    override fun updateProductInfoReq(req: ProductQueryReq) {
        super.updateProductInfoReq(req)
        req.setShowLoadDialog(false)
        req.setConsumeOnSuccess(true)
        val ss = DiscountShortcutManager.discountProductId
        if (!ss.isNullOrBlank()) {
            req.setReqProductIds(mutableListOf(
                DiscountShortcutManager.discountProductId!!,
            ))
        }
    }

    override fun proxyUpdateProductDataUI(list: MutableList<ProductDataV2>?): Boolean {
        // Only a list of exactly one product is handled here, returning true; null, empty or
        // multi-item lists fall through to the base implementation.
        if (!list.isNullOrEmpty() && list.size == 1) {
            bindProductData(list[0])
            return true
        }
        return super.proxyUpdateProductDataUI(list)
    }

    /**
     * Can run twice, first from `initUi` with the cached product and again when the query returns,
     * so each call overwrites the previous selection and texts.
     */
    fun bindProductData(productData: ProductDataV2) {
        selectedProduct = productData

        binding.bgasTvTitle.setBackgroundColor(Color.TRANSPARENT)
        binding.bgasTvSubTitle.setBackgroundColor(Color.TRANSPARENT)
        binding.bgasProductPlaceholder.setBackgroundColor(Color.TRANSPARENT)

        binding.bgasTvDesc.setBackgroundColor(Color.TRANSPARENT)
        // The loading view is hidden here and nowhere else in this class, so it stays visible
        // until some product is bound.
        binding.bgasLoading.hide()

        // A null title or subtitle sets the text to null, clearing the view.
        binding.bgasTvTitle.text = productData.title?.toSpanned()
        binding.bgasTvSubTitle.text = productData.subTitle?.toSpanned()

        memCtl.updatePriceUi(productData)
    }

    override fun createProductAdapter(): BaseProductAdapter {

        // Seeds the adapter with four empty `ProductDataV2` items.
        val ds = ArrayList<ProductDataV2>(4)
        repeat(4) {
            ds.add(ProductDataV2())
        }
        return ProductAdapter(this, ds)

    }

    override fun customImmersionBar(immersionBar: ImmersionBar): Boolean {
        immersionBar.fitsSystemWindows(true).transparentStatusBar().statusBarDarkFont(true)
        return true
    }

    /**
     * The getters below hand the base class views from this layout's binding.
     */
    override fun getBackView(): ImageView {

        return binding.bgasIvClose
    }

    override fun getPayButton(): MaterialButton {
        return binding.bgasBtnPay
    }

    override fun getAgreementCheckBox(): CheckBox {

        return binding.cbProtocol
    }

    override fun getLinerLayoutCheckProtocol(): LinearLayout {
        return binding.bgasLlCheckProtocol
    }

    override fun getProductDesc(): TextView {
        return binding.bgasTvDesc
    }

    override fun getProductItem(): RecyclerView {
        return binding.bgasRvProduct
    }

    override fun getStatusBarColor(): Int {
        return R.color.bgas_mem_bg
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

    override fun getRestoreVipView(): TextView {
        return binding.bgasTvRestoreMem
    }

    override fun initUi() {
        super.initUi()

        // A lambda rather than a value, so `memCtl` sees whichever product was bound most recently
        // when it asks.
        memCtl.selectedItemProvider = {
            selectedProduct
        }

        // Read once, so later changes to the show time do not move this countdown.
        val startTime = DiscountShortcutManager.showDiscountTime
        // Countdown until the discount ends, refreshed once per second
        lifecycleScope.launch {
            val duration = DiscountShortcutManager.dayMillis
            while (isActive) {
                val now = System.currentTimeMillis()
                // Example: `remaining` 3,723,000 ms gives h=1, m=2, s=3, shown as "01", "02",
                // "03"; hours are not wrapped at 24.
                val remaining = startTime + duration - now

                // When time runs out, the fields are zeroed and the loop exits, so a negative time
                // is never shown.
                if (remaining <= 0) {
                    withContext(Dispatchers.Main) {
                        binding.bgasTvHour.text = "00"
                        binding.bgasTvMinute.text = "00"
                        binding.bgasTvSecond.text = "00"
                    }
                    break
                }

                val h = (remaining / 1000 / 60 / 60).toInt()
                val m = ((remaining / 1000 / 60) % 60).toInt()
                val s = ((remaining / 1000) % 60).toInt()

                withContext(Dispatchers.Main) {
                    binding.bgasTvHour.text = String.format("%02d", h)
                    binding.bgasTvMinute.text = String.format("%02d", m)
                    binding.bgasTvSecond.text = String.format("%02d", s)
                }
                // Sleeps to the next whole wall-clock second, e.g. `now` ending in 250 ms waits
                // 750 ms.
                delay(1000 - (now % 1000)) // 减少误差
            }
        }


        val f = DiscountShortcutManager.discountPoint
        binding.bgasTvDiscount.text = "$f"

        // The point value is multiplied by ten and truncated before formatting, e.g. 0.75 becomes
        // 7.5 and then 7.
        binding.bgasTvDiscountContent.text = getString(R.string.bgas_uninstall_menu_discount_content_discount).format((f * 10).toInt())

        // Binding the cached product fills the screen before the query returns; a later
        // single-product result rebinds it.
        val productData = DiscountShortcutManager.productData
        if (productData != null) {
            bindProductData(productData)
        }

    }


}
