package loading

import android.graphics.RectF

/**
 * The loading dialog (LoadDialog): shown with an optional message, a dimming mask and a delay
 * before its content appears.
 */
interface PermissionRequester {
    fun setCancelRect(cancelRectF: RectF, isShowMask: Boolean, delayTime: Long)

    fun showMessage(resId: Int?, text: String?, isShowMask: Boolean, delayTime: Long)

    fun showWithResId(resId: Int, isShowMask: Boolean, delayTime: Long)

    /**
     * Only here does delayTime have a default of 0; the other show methods need it passed.
     */
    fun showText(text: String?, delayTime: Long = 0L)

    fun showResId(resId: Int, delayTime: Long)

    fun showWithText(text: String?, isShowMask: Boolean, delayTime: Long)

    fun showWithMask(isShowMask: Boolean, delayTime: Long)

    fun showDefault(delayTime: Long)

    fun setCancelableFlag(isCancelable: Boolean)

    fun setCancelableOnTouch(isCancelable: Boolean)

    fun hide()
}
