/*
 * Runs a membership purchase screen: it wires a ProductListHost's views to a product adapter,
 * loads products through PurchaseViewModel and turns the selected product into a PurchaseReq for
 * PurchaseOrchestrator. bindView must be called first, because it sets memView, all click
 * listeners and the LiveData observers, and starts a refresh that repeats on every resume. A
 * selection flows from the adapter through selectedItemProvider into updatePriceUi. The pay button
 * runs startPurchase, where buildPurchaseRequest picks a payment method and the PayCallback reacts
 * to result codes. backSource and the activity result (1 at bind, 2 on back, 0 after pay) record
 * how the screen closed.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.text.Html
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.DiscountShortcutManager
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.awaitLogin
import com.ralbenex.accountservices.logic.viewCtl.mem.dialog.ChooseDialog
import com.ralbenex.accountservices.logic.viewCtl.mem.google.GoogleSubDescActivity
import com.ralbenex.accountservices.logic.viewmodel.AccountViewModel
import com.ralbenex.accountservices.logic.viewmodel.PurchaseViewModel
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.moudle.v2.OrderData
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductQueryReq
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.utils.toSpanned
import app.product.ProductListHost
import app.product.ProductUpdateListener
import app.account.AccountManager
import protocol.ProtocolDialog
import logging.Logger
import com.ralbenex.analytics.buriedpoint.BuriedPointFactory
import purchase.PaymentChannel
import loading.showLoadOnUiThread
import app.pay.PurchaseOrchestrator
import purchase.PayCallback
import purchase.PurchaseResult
import account.datameter.AccountSessionManager
import dialogs.DialogHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemViewController(
    val activity: BaseActivity,
    private val productAdapter: BaseProductAdapter,
    private val accountViewModel: AccountViewModel,
    private val purchaseViewModel: PurchaseViewModel,
) : DefaultLifecycleObserver {
    private val logTag = "MemViewController"

    /**
     * Lazy so the activity's lifecycleScope is only read once a coroutine is launched; callers go
     * through .value.
     */
    private val lifecycleScope = lazy { activity.lifecycleScope }

    var purchaseHandler: PaymentChannel? = null
    /**
     * Host hook that can rewrite the product list, adjust the query before each fetch, take over
     * list rendering or consume item clicks.
     */
    var productInfoUpdater: ProductUpdateListener? = null
    /**
     * Returning true from this consumes the back-button click, so the result is not set and the
     * activity stays open.
     */
    var backInterceptor: (() -> Boolean)? = null
    var selectCallback: ((ProductDataV2) -> Int)? = null // 0 取消购买
    /**
     * Falls back to null when the adapter throws, so every caller treats a failed lookup the same
     * as no selection.
     */
    var selectedItemProvider: ()-> ProductDataV2? = {
        try {
            productAdapter.getSelectItem()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Tells why the activity closed; later code sets it to "LoginBack", "BtnBack" or "PayBack".
     */
    var backSource = "SideslipBack"
    /**
     * Called with every PurchaseResult before this controller's own handling of the result code.
     */
    var purchaseResultCallback: (PurchaseResult) -> Unit = { }
    /**
     * Stays null until bindView runs, so updatePriceUi does nothing before binding.
     */
    private var memView: ProductListHost? = null
    /**
     * Read once at construction; later config changes do not affect the Google-specific branches.
     */
    private val isGoogle = AccountConfig.accessor.get().getPayConfig().isGooglePlay()
    /**
     * Built on first access, which happens in bindView; the same request object is reused for
     * every refresh.
     */
    private val purchaseRequest by lazy { createPurchaseRequest() }
    private val chooseDialog by lazy { ChooseDialog(activity) }

    /**
     * Builds the product query and sets its login callback, auto-finish flag and preset ids
     * according to productsClass.
     */
    private fun createPurchaseRequest(): ProductQueryReq {
        // The callback shows a login prompt, waits for awaitLogin and closes the page when the
        // result code is anything but 888. The lambda itself returns an empty list.
        val req = ProductQueryReq.createQuery().setShowLoadDialog(false).setCallback {
            // 需要登录时跳转登录，未登录成功则关闭页面
            try {
                activity.toast(R.string.bgas_please_login)
                activity.lifecycleScope.launch {
                    val loginCode = activity.awaitLogin(activity, activity.activityResultRegistry)
                    if (loginCode != 888) {
                        backSource = "LoginBack"
                        Logger.log("activity.finish() LoginBack")
                        activity.finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emptyList()
        }
        // productsClass 64 or 2 turns on auto-finish. Preset product ids are applied only for
        // class 16, and only when the purchase config has them; every other class keeps the
        // default request.
        if (req.productsClass == 64 || req.productsClass == 2) {
            req.setAutoFinish(true)
        } else if (req.productsClass == 16) {
            val accountConfig = AccountConfig.accessor.get()
            if (accountConfig.getPurchaseConfig().hasPresetProductIds()) {
                accountConfig.getPurchaseConfig().getPresetProductIds()?.let {
                    req.setReqProductIds(it.toMutableList())
                }
            }
        }
        return req
    }

    fun bindView(memView: ProductListHost) {
        // Registered as a lifecycle observer before anything else; the overrides below only
        // forward to the defaults.
        activity.lifecycle.addObserver(this)
        val payConfigImpl = AccountConfig.accessor.get().getPurchaseConfig()
        payConfigImpl.attachActivity(activity)
        // Default result is 1. It becomes 2 on the back button and 0 after a payment result.
        activity.setResult(1)
        this.memView = memView
        // 初始化RecyclerView
        memView.apply {
            // A host-supplied layout manager wins; otherwise the list scrolls horizontally.
            productItem.layoutManager = productAdapterLayoutManager ?: LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            productItem.adapter = productAdapter
            // 设置点击事件
            productAdapter.setOnItemClickListener { adapter, view, position ->
                val interceptAdapterItemClickListener = productInfoUpdater?.interceptAdapterItemClickListener(productAdapter, view, position, selectedItemProvider())
                // When the updater reports it handled the click, the price UI is left untouched.
                if (interceptAdapterItemClickListener == true) {
                    return@setOnItemClickListener
                }
                val selectItem = selectedItemProvider()
                updatePriceUi(selectItem)
            }
            // 支付按钮点击事件
            payButton.setOnClickListener { view ->
                if (BaseActivity.isFastClick()) return@setOnClickListener
                val selectItem = selectedItemProvider()
                if (selectItem != null) {
                    //未勾选协议，提示
                    if (selectItem.isSub() && !agreementCheckBox.isChecked && !isGoogle) {
                        activity.toast(R.string.bgas_mem_please_read_confirm_protocol)
                        try {
                            ProtocolDialog(activity) {
                                agreementCheckBox.isChecked = true
                                startPurchase(selectItem)
                            }.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // 开始支付
                        startPurchase(selectItem)
                    }
                }
            }

            // 设置返回按钮
            if (AccountConfig.accessor.get().getEntryConfig().isBackBtnAlwaysShown()) {
                backView.visibility = View.VISIBLE
            } else {
                AccountConfig.accessor.get().getRemoteConfig()?.let {
                    backView.visibility = if (it.getMemBackBtnVisible()) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                } ?: run {
                    backView.visibility = View.VISIBLE
                }
            }
            backView.setOnClickListener {
                if (BaseActivity.isFastClick()) return@setOnClickListener
                var consume = false
                // The interceptor runs first; only an unconsumed click sets result 2 and finishes.
                backInterceptor?.let {
                    consume = it()
                }
                if (consume) return@setOnClickListener
                activity.setResult(2)
                backSource = "BtnBack"
                Logger.log("CheckFastClick!!")
                activity.finish()
            }
            // 同意协议 点击文字
            linerLayoutCheckProtocol.setOnClickListener { memView.agreementCheckBox.isChecked = !memView.agreementCheckBox.isChecked }
            tvProtocol.text = activity.getString(R.string.bgas_mem_read_confirm_protocol).toSpanned()
            tvProtocol.setOnClickListener {
                if (BaseActivity.isFastClick()) return@setOnClickListener
                // An app-provided protocol action replaces the built-in agreement screen.
                AccountConfig.accessor.get().getEntryConfig().getProtocolAction()?.let {
                    it()
                } ?: run {
                    activity.startActivity(SubAgreementAct::class.java)
                }
            }
            tvMemServiceDesc.text = if (isGoogle) {
                activity.getString(R.string.bgas_subscribe_explain_text_7)
            } else {
                activity.getString(R.string.bgas_mem_services_desc).toSpanned()
            }
            tvMemServiceDesc.setOnClickListener {
                if (BaseActivity.isFastClick()) return@setOnClickListener
                if (isGoogle) {
                    activity.startActivity(GoogleSubDescActivity::class.java)
                } else {
                    activity.startActivity(MbServiceDescAct::class.java)
                }
            }

            // 设置恢复会员
            restoreVipView?.also {
                if (it is TextView) {
                    it.text = Html.fromHtml("<u>${activity.getString(R.string.bgas_restore_mem)}</u>", Html.FROM_HTML_MODE_LEGACY)
                }
                it.visibility = if (isGoogle) View.VISIBLE else View.GONE
                it.setOnClickListener {
                    if (BaseActivity.isFastClick()) return@setOnClickListener
                    lifecycleScope.value.launch { restoreVip() }
                }
            }
        }

        // Each emission is transformed on IO through the updater, or copied when there is no
        // updater, and then applied on Main.
        purchaseViewModel.productInfoLiveData.observe(activity) { productListV2Data ->
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val mutableList = if (productListV2Data != null) {
                    productInfoUpdater?.updateProductData(productListV2Data.toMutableList())
                        ?: productListV2Data.toMutableList()
                } else {
                    null
                }
                withContext(Dispatchers.Main) {
                    // If proxyUpdateProductDataUI returns true, the host has rendered the list and
                    // the adapter is not updated.
                    productInfoUpdater?.proxyUpdateProductDataUI(mutableList)?.also {
                        if (it) {
                            return@withContext
                        }
                    }
                    // A null emission leaves the adapter as it is. For a non-empty list with no
                    // selection (index -1), the first item is selected; for example, the first
                    // load shows item 0 priced.
                    productListV2Data?.also {
                        productAdapter.setNewInstance(mutableList)
                        if (it.isNotEmpty() && productAdapter.isSelectByIndex(-1)) {
                            productAdapter.setSelectIndex(0)
                        }

                        updatePriceUi(productAdapter.getSelectItem())
                    }
                }

            }
        }

        // 谷歌渠道出错时关闭页面
        purchaseViewModel.errorLiveData.observe(activity) {
            if (isGoogle) {
                Logger.log("activity.finish() isGoogle")
                activity.finish()
            }
        }

        // 设置订阅说明文本（根据 payType 显示不同说明）
        when (purchaseRequest.productsClass) {
            32 -> {
                memView.tvSubInstructions.visibility = View.VISIBLE
                memView.tvSubInstructions.setText(R.string.bgas_mem_sub_desc_ali_sub)
            }
            4 -> {
                memView.tvSubInstructions.visibility = View.VISIBLE
                memView.tvSubInstructions.setText(R.string.bgas_mem_sub_desc_xiaomi)
            }
            16 -> {
                memView.tvSubInstructions.visibility = View.VISIBLE
                memView.tvSubInstructions.setText(R.string.bgas_mem_sub_desc_huawei)
            }
            64 -> {
                memView.tvSubInstructions.visibility = View.VISIBLE
                val subscribeTip = activity.getString(R.string.bgas_mem_sub_subscribe_tip)
                val googleDesc = activity.getString(R.string.bgas_mem_sub_desc_google)
                memView.tvSubInstructions.text = "$subscribeTip\n$googleDesc"
            }
        }
        // repeatOnLifecycle reruns the block each time the activity reaches RESUMED and cancels it
        // when the activity leaves that state, so products are refetched on every return to the
        // screen.
        lifecycleScope.value.launch {
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                accountViewModel.logoutIfDisabled { }
                refreshPurchaseInfo()
            }
        }
    }

    /**
     * Lets the updater adjust the shared query before it is sent, so its changes carry over to
     * later refreshes.
     */
    fun refreshPurchaseInfo() {
        productInfoUpdater?.updateProductInfoReq(purchaseRequest)
        purchaseViewModel.fetchProductInfo(purchaseRequest)
    }

    /**
     * Asks AccountManager to refresh the session and toasts either the success string or the
     * returned message.
     */
    private suspend fun restoreVip() {
        val sessionResult = AccountManager.getInstance().refreshSession()
        if (sessionResult.ifSuccess) {
            activity.toast(R.string.bgas_restore_mem_success)
        } else {
            Logger.log("getRestoreVipView: ${sessionResult.message}")
            activity.toast(sessionResult.message)
        }
    }

    private fun startPurchase(productData: ProductDataV2) {
        lifecycleScope.value.launch { purchaseFlow(productData) }
    }

    /**
     * The request is built on Default, since buildPurchaseRequest may suspend on the method
     * dialog. A null request means the user chose nothing, and no payment starts.
     */
    private suspend fun purchaseFlow(productData: ProductDataV2) {
        val req = withContext(Dispatchers.Default) {
            buildPurchaseRequest(productData)
        } ?: return
        Logger.log("req.setPayMethod: ${req.payMethod} ${req.purchaseClass} ${req.productName}")
        withContext(Dispatchers.Main) {
            PurchaseOrchestrator().pay(
                activity, req, purchaseCallback(productData)
            )
        }
    }

    /**
     * The first matching branch of the when decides the pay method, so the channel checks take
     * priority over product-specific rules.
     */
    private suspend fun buildPurchaseRequest(productData: ProductDataV2): PurchaseReq? {
        val payConfig: AccountConfig.PayConfig = AccountConfig.accessor.get().getPayConfig()
        val req = PurchaseReq()
        req.setShowLoadDialog(true)
        req.setShowToast(true)
        req.setProductDataV2(productData)
        // The pid is converted through toInt before being stored as a string.
        productData.pid?.also { req.setProductId(it.toInt().toString()) }
        // Name is subject and title joined by a dash, e.g. subject "VIP" and title "Month" give
        // "VIP-Month".
        req.setProductName("${productData.subject}-${productData.title}")
        req.setProductPrice(productData.price)
        // productType 1001 and 1002 give price type 0, 1201 gives 1, 1101 gives 2, and any other
        // type falls back to 0.
        req.setPriceType(
            when (productData.productType) {
                1001, 1002 -> 0
                1201 -> 1
                1101 -> 2
                else -> 0
            })
        //支付渠道
        productData.payType?.also { req.setPayType(it.toInt()) }
        //获取支付渠道
        when {
            payConfig.isGooglePlay() -> req.setPayMethod(9)//如果是谷歌支付渠道
            // For example, a domestic config with subscriptions enabled sends productType 1201
            // with method 10, while 1001 or 1101 gets 7.
            payConfig.isDomestic() -> {
                //如果是国内渠道，并且有订阅
                if (productData.productType != 1101
                    && productData.productType != 1001
                    && payConfig.isSubEnabled()
                ) {
                    req.setPayMethod(10)
                } else {
                    req.setPayMethod(7)
                }
            }
            payConfig.isOverseas() -> req.setPayMethod(3)
            productData.payType?.toInt() == 12 -> req.setPayMethod(8)
            // Reached when at least one of the two wallets is disabled. The options are tried in
            // the order four, five, ali, wx; if none applies, no pay method is set.
            !payConfig.isAliEnabled() || !payConfig.isWxEnabled() -> {
                when {
                    payConfig.isPayTypeFour() -> req.setPayMethod(4)
                    payConfig.isPayTypeFive() -> req.setPayMethod(5)
                    payConfig.isAliEnabled() -> req.setPayMethod(1)//是否有支付宝
                    payConfig.isWxEnabled() -> req.setPayMethod(2)//是否有微信
                }
            }
            else -> {
                // 匹配友盟接口
                if (productData.productType == 1001 || productData.productType == 1002) {
                    val consumeUmengPayType = AccountConfig.accessor.get().getRemoteConfig()?.getConsumeUmengPayType()
                    if (consumeUmengPayType == "wx") {
                        req.setPayMethod(2)
                        return req
                    }
                    if (consumeUmengPayType == "ali") {
                        req.setPayMethod(1)
                        return req
                    }
                }
                // 是否有外部选择回调
                val method = selectCallback?.invoke(productData)
                    ?: resolvePayMethod(productData)
                if (method == 0) {
                    Logger.warn("no choose method")
                    return null
                }
                req.setPayMethod(method)
            }
        }
        return req
    }

    private fun purchaseCallback(productData: ProductDataV2) = object : PayCallback {

        // Codes 1000 and 3001 start the post-payment check, 1006 and 2005 refresh the discount
        // shortcut, and 1001 and other codes need no further action here.
        override fun onResult(purchaseResult: PurchaseResult) {
            purchaseResultCallback.invoke(purchaseResult)
            when (purchaseResult.code) {
                1000, 3001 -> {
                    activity.lifecycleScope.launch { retryPurchaseResult(productData) }
                }
                1001 -> { }
                1006, 2005 -> {
                    activity.lifecycleScope.launch {
                        DiscountShortcutManager.refreshDiscountShortcut()
                    }
                }
                else -> purchaseResult.msg
            }
        }

        override fun onError(code: Int, errorMsg: String) {
        }

        // Reports each created order for analytics, sending the literal "null" when the user
        // number, order number or subject is missing.
        override fun onOrder(orderData: OrderData) {
            val reporter = BuriedPointFactory.getInstance()
            val userId = AccountSessionManager.getUserNO() ?: "null"
            val orderNo = orderData.orderNo ?: "null"
            reporter.reportPayment(userId, orderNo, productData.subject ?: "null", productData.price.toString())
        }

        // Code -3 asks the user through a cancel dialog. Other codes toast the message (empty if
        // null) and use the interface's default decision.
        override suspend fun confirmRetry(code: Int, msg: String?): Deferred<Boolean> {
            if (code != -3) {
                activity.toast(msg.orEmpty())
                return super.confirmRetry(code, msg)
            }
            return DialogHelper.showCancelDialog(activity)
        }
    }

    /**
     * Keeps a loading indicator up while membership state catches up after payment; both paths end
     * with hideLoad and result 0.
     */
    private suspend fun retryPurchaseResult(productData: ProductDataV2) {
        activity.showLoadOnUiThread()
        BuriedPointFactory.getInstance().reportStart()
        // productType 1001 only sets the result and backSource, without finishing or refreshing
        // anything.
        if (productData.productType == 1001) {
            activity.hideLoad()
            backSource = "PayBack"
            activity.setResult(0)
            return
        }
        delay(1000)
        accountViewModel.refreshSession { _, _ -> }
        DiscountShortcutManager.refreshDiscountShortcut()
        // Checked after a 1 s delay. If membership is not yet visible, the session is refreshed
        // again after another 1.5 s and the page closes anyway.
        if (Mem.awaitMem(activity)) {
            Logger.log("onPurchase: 会员，不次查询")
            activity.hideLoad()
            activity.setResult(0)
            backSource = "PayBack"
            activity.finish()
        } else {
            delay(1500)
            accountViewModel.refreshSession { _, _ -> }
            activity.hideLoad()
            activity.setResult(0)
            backSource = "PayBack"
            activity.finish()
        }
    }


    /**
     * 弹出支付方式选择框，返回所选支付方式，关闭时返回0
     */
    private suspend fun resolvePayMethod(productData: ProductDataV2): Int {
        // Completed once: whichever callback fires first, dismiss (0) or a chosen method, decides
        // the result, and later complete calls have no effect.
        val methodDeferred = CompletableDeferred<Int>()
        // The dialog is shown on Main while the caller is suspended on Default until the deferred
        // completes.
        withContext(Dispatchers.Main) {
            chooseDialog.bindProductData(productData)
            chooseDialog.show()
            chooseDialog.setDismissCallback {
                methodDeferred.complete(0)
            }
            chooseDialog.setPayMethodCallback {
                methodDeferred.complete(it)
            }
        }
        return methodDeferred.await()
    }



    /**
     * 更新价格联动显示
     */
    fun updatePriceUi(productData: ProductDataV2?) {
        // Does nothing for a null or empty product, leaving the previous price text on screen.
        if (productData == null || productData.isEmpty()) return

        memView?.apply {
            // 更新价格描述
            productDesc.text = productData.discount?.discountDesc?.takeIf { productData.isHasDiscount() && it.length > 0 }
                ?: productData.desc

            // Button text falls through in order: discount button text, the product's own
            // buttonDesc, the generic pay string for non-subscriptions, then the subscribe string.
            payButton.text = productData.discount?.buttonDesc?.takeIf { productData.isHasDiscount() && it.isNotBlank() }?.run {
                this.toSpanned()
            }
                ?: productData.buttonDesc?.takeIf { it.isNotBlank() }?.run {
                    this.toSpanned()
                }
                ?: productData.takeIf {
                    !it.isSub()
                }?.run {
                    activity.getString(R.string.bgas_mem_btn_pay)
                }
                ?: productData.takeIf {
                    it.isSub()
                }?.run {
                    val payButtonDesc = activity.getString(R.string.bgas_mem_btn_sub)
                    // On Google Play a non-blank description is appended on a new line at half
                    // size. For example, "Subscribe" (9 chars) plus "\n" plus "$4.99/month" (11
                    // chars) gives 21 chars, with the span covering 10 to 21.
                    isGoogle.takeIf { it }?.run {
                        productDesc.text.takeIf { !it.isBlank() }?.run {
                            return@run SpannableString(payButtonDesc + "\n" + productDesc.text).apply {
                                setSpan(
                                    RelativeSizeSpan(0.5f),
                                    this.length - productDesc.text.length,
                                    this.length,
                                    0
                                )
                            }
                        }
                    }
                        ?: payButtonDesc
                }

            // 根据商品类型显示/隐藏协议勾选框
            linerLayoutCheckProtocol.visibility =
                if (productData.isSub() && !isGoogle) View.VISIBLE else View.GONE

            // 显示/隐藏订阅说明文本
            tvSubInstructions.visibility = if (productData.isSub()) View.VISIBLE else View.GONE

            // 重置协议勾选状态
            agreementCheckBox.isChecked = false
        }
    }
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
