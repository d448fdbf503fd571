package app.product

import android.view.View
import com.ralbenex.accountservices.moudle.v2.ProductDataV2
import com.ralbenex.accountservices.proxy.req.ProductQueryReq
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Every hook has a default body, so an implementer overrides only the ones it needs, and the
 * defaults leave product loading and clicks unchanged.
 */
interface ProductUpdateListener {

    /**
     * 拦截 产品组件
     * */

    fun proxyUpdateProductDataUI(data: MutableList<ProductDataV2>?) : Boolean {
        // Returning true means the implementer has rendered the product list itself; false keeps
        // the default UI.
        return false
    }


    /**
     * 更新产品 数据
     * */
    fun updateProductData(data: MutableList<ProductDataV2>) : MutableList<ProductDataV2> {
        // The returned list replaces the input, so the default passes the data through unchanged.
        return data
    }


    /**
     * 请求产品的请求
     * 代理请求
     * */
    fun updateProductInfoReq(req: ProductQueryReq) {

    }

    /**
     * 拦截产品点击回调
     * @param adapter 产品的 adapter
     * @param view    点击的 view
     * @param position  点击的 position
     * @param item  点击的 item
     * @return true 拦截 false 不拦截
     * */
    fun interceptAdapterItemClickListener(adapter: BaseQuickAdapter<ProductDataV2, *>, view: View, position: Int, item: ProductDataV2?) : Boolean {

        // Returning true consumes the click, so default handling is skipped.
        return false
    }
}
