/*
 * Base for screens that show a product list. It gets activity-scoped purchase and account view
 * models and, on first access to memCtl, builds a MemViewController from them and from the
 * subclass's adapter. initUi then registers the activity as the controller's product-info updater
 * and binds the controller to the activity.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.commonbase.base.act.BaseVBActivity
import app.product.ProductListHost
import app.product.ProductUpdateListener

abstract class BaseMemActivity<T : ViewBinding> : BaseVBActivity<T>(), ProductListHost,
    ProductUpdateListener {

    val purchaseViewModel by viewModels<PurchaseViewModel>()
    private val accountViewModel by viewModels<AccountViewModel>()


    abstract fun createProductAdapter(): BaseProductAdapter

    /**
     * Lazy, so the abstract createProductAdapter runs on first use rather than during
     * construction, when subclass properties may not yet be initialized.
     */
    val memCtl by lazy {
        createMemController(this)
    }

    private fun createMemController(activity: BaseMemActivity<T>) = MemViewController(
        activity,
        activity.createProductAdapter(),
        activity.accountViewModel,
        activity.purchaseViewModel
    )


    override fun initUi() {
        memCtl.productInfoUpdater = this
        memCtl.bindView(this)
    }
}
