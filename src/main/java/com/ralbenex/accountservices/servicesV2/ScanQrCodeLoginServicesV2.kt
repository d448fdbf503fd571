/*
 * Holds four integer status constants in the companion of a source-retained annotation nested in
 * an otherwise empty class.
 */
package com.ralbenex.accountservices.servicesV2

class ScanQrCodeLoginServicesV2 {

    @Retention(AnnotationRetention.SOURCE)
    annotation class ScanQrCodeStatusCode {
        companion object {
            //未登录
            const val NOLOGION = 3
            //过期
            const val EXPIRED = 3203
            //扫码
            const val SCANNED = 3204
            //等待
            const val WAITING = 3205
        }
    }
}
