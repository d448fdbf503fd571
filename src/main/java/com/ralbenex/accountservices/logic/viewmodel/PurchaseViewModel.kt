/*
 * Loads purchasable products in viewModelScope and publishes them through LiveData. When
 * showLoadDialog is set, it posts the cached list from ProductRepository first and the remote
 * result afterwards, so observers may get two emissions per fetchProductInfo call. A failed remote
 * query goes to errorLiveData instead.
 */
package com.ralbenex.accountservices.logic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductQueryReq
import kotlinx.coroutines.launch
import repository.ProductRepository

class PurchaseViewModel : ViewModel(){


    /**
     * Holds null or a product list. For one request, a cached list and a later remote list may
     * both be posted here.
     */
    val productInfoLiveData = MutableLiveData<List<ProductDataV2>?>()
    // LiveData that signals a failed remote product query
    val errorLiveData = MutableLiveData<Boolean>()


    /**
     * 获取商品信息
     *
     * @param productInfoReq 包含商品查询请求信息的对象
     */
    fun fetchProductInfo(productInfoReq: ProductQueryReq) {

        // 启动协程，用于处理异步操作
        viewModelScope.launch {
            // When set, publish locally cached products before the remote query
            if (productInfoReq.showLoadDialog){
                ProductRepository.getCachedProducts(productInfoReq.payType,productInfoReq.productsClass,productInfoReq.productIdsString)?.let {
                    productInfoLiveData.value = it
                }
            }
            // 远程请求商品信息并处理响应结果
            val result = ProductRepository.fetchProducts(productInfoReq)
            // On failure productInfoLiveData keeps whatever it held, including any cached list
            // just posted, and only errorLiveData changes.
            when {
                // 当请求成功时，更新LiveData以反映新的商品信息
                result.isSuccess -> productInfoLiveData.value = result.getOrNull()
                // 当请求失败时，更新LiveData以反映错误状态
                else ->   errorLiveData.value = true
            }
        }
    }

}
