/*
 * Integer codes naming the payment channel a purchase goes through; PurchaseReq stores one in
 * payMethod and maps it to a ProductsClass. With SOURCE retention the IntDef check is done by lint
 * only, never at runtime.
 */
package com.ralbenex.accountservices.proxy.req

import androidx.annotation.IntDef

@IntDef(PayMethod.NONE, PayMethod.ALIPAY, PayMethod.WXPAY, PayMethod.XIAOMIPAY, PayMethod.OPPO,PayMethod.VIVO,PayMethod.MEIZU,PayMethod.HUAWEIIAP,PayMethod.Google
,PayMethod.HWPAY
)
@Retention(AnnotationRetention.SOURCE)
annotation class PayMethod {

    companion object {

        const val NONE = 0x00000000

        const val ALIPAY = 0x00000001

        const val ALISUB = 0x00000008

        const val WXPAY = 0x00000002

        const val XIAOMIPAY = 0x00000003
        const val OPPO = 0x00000004
        const val VIVO = 0x00000005
        const val MEIZU = 0x00000006
        const val HUAWEIIAP = 0x00000007

        const val Google = 0x00000009

        const val HWPAY = 0x0000000A

    }
}
