/*
 * Shows a dialog with a product price and two payment radio buttons that exclude each other, and
 * reports the choice through a callback. The host binds the product with bindProductData before or
 * after creation, then sets payMethodCallback and dismissCallback. initView wires the views and
 * reads whatever productData holds at that moment. Pay reports 1 or 2 and dismisses the dialog,
 * while the close button dismisses it and fires dismissCallback.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem.dialog

import android.content.Context
import android.os.Bundle

import androidx.annotation.Keep

import com.ralbenex.accountservices.logic.databinding.BgasDialogChoosePaymethodBinding
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.BaseVBDialog
import com.blankj.utilcode.util.ScreenUtils

/**
 * 选择页
 */
@Keep
class ChooseDialog(context: Context) : BaseVBDialog<BgasDialogChoosePaymethodBinding>(context) {
    // 商品信息
    private var productData: ProductDataV2? = null

    override fun initView() {
        // Back presses and outside taps cannot close the dialog, so the close and pay buttons are
        // the exits wired here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        getBinding().apply {
            dialogClose.setOnClickListener {
                if (!BaseActivity.isFastClick()) {
                    dismiss()
                    dismissCallback?.invoke()
                }
            }
            dialogPrice.text = "${productData?.price}"
            llAli.setOnClickListener { rbAli.isChecked = true }
            llWx.setOnClickListener { rbWx.isChecked = true }
            // 点击payType1 和payType2 互斥
            rbWx.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // Clearing the other button fires its listener with isChecked false, which
                    // does nothing, so the two listeners cannot loop.
                    rbAli.isChecked = false
                }
            }
            rbAli.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    rbWx.isChecked = false
                }
            }

            // If neither button is checked, no code is reported but the dialog still closes;
            // paying never fires dismissCallback.
            btnPay.setOnClickListener {
                if (rbAli.isChecked) {
                    payMethodCallback?.invoke(1)
                } else if (rbWx.isChecked) {
                    payMethodCallback?.invoke(2)
                }
                dismiss()
            }
        }
    }


    fun bindProductData(dataV2: ProductDataV2) {
        productData = dataV2
        // Before creation the binding is left alone, and initView later shows the price from
        // productData.
        if (isCreated) {
            getBinding().dialogPrice.text = "${dataV2.price}"
        }
    }

    // 选择支付方式回调：支付宝：1，微信：2
    private var payMethodCallback: ((Int) -> Unit)? = null
    fun setPayMethodCallback(block: (Int) -> Unit) {
        payMethodCallback = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In landscape the width ratio is set to 0.5 before the base onCreate runs; portrait keeps
        // the base default.
        if (ScreenUtils.isLandscape()) {
            setWidthRatio(0.5f)
        }
        super.onCreate(savedInstanceState)
    }

    private var dismissCallback: (() -> Unit)? = null
    fun setDismissCallback(block: () -> Unit) {
        dismissCallback = block
    }

}
