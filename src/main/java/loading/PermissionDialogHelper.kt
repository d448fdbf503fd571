package loading

import androidx.annotation.StringRes

/**
 * A screen that hosts the loading dialog (BaseActivity; BaseFragment passes it on to its host).
 */
interface PermissionDialogHelper {
    val loadDialog: PermissionRequester?

    fun showLoad(isShowMask: Boolean = true, delayTime: Long = 0L)

    fun showLoad(tag: String?, isShowMask: Boolean = true, delayTime: Long = 0L)

    fun showLoad(@StringRes tagId: Int, isShowMask: Boolean = true, delayTime: Long = 0L)

    /** Shows the dialog with its content revealed only after delay ms. */
    fun delayShowLoad(tag: String?, isShowMask: Boolean, delay: Long) = showLoad(tag, isShowMask, delay)

    fun delayShowLoad(@StringRes tagId: Int, isShowMask: Boolean, delay: Long) = showLoad(tagId, isShowMask, delay)

    /**
     * Each delayShowLoad only forwards its arguments to the matching showLoad, so implementers
     * override showLoad, not these.
     */
    fun delayShowLoad(isShowMask: Boolean, delay: Long) = showLoad(isShowMask, delay)

    fun hideLoad()

    fun setLoadDialogCancelable(isCancelable: Boolean)

    fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean)

    fun toast(msg: String)

    fun toast(@StringRes msgRes: Int)
}
