/*
 * Base for the app's activities: onCreate binds the layout, sets up the ImmersionBar status bar,
 * may pad the content view down to the visible frame's top, and subscribes to AppEventBus toast
 * and load-dialog events, after which the first onResume calls initUi. Subclasses steer these
 * steps through open hooks such as disableImmersionBar, customImmersionBar and liveDataRegister.
 * Toast and load-dialog calls switch to the UI thread and go through ToastUtils and
 * LoadDialogHelper, using one lazily created LoadDialog. The companion holds click-throttle and
 * destroyed-flag state that every instance shares.
 */
package com.ralbenex.commonbase.base.act

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import com.ralbenex.commonbase.base.frg.BaseFragment
import com.ralbenex.commonbase.utils.AppEventBus
import com.ralbenex.commonbase.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import loading.PermissionDialogHelper
import kotlin.math.abs

/**
 * Implements PermissionDialogHelper by supplying loadDialog and the show, hide and toast members
 * below.
 */
abstract class BaseActivity : AppCompatActivity(), PermissionDialogHelper {
    companion object {
        private const val MIN_DELAY_TIME = 300  // 最小点击间隔时间（毫秒）
        /**
         * Lives in the companion, so a click in one activity also throttles clicks in every other
         * activity for MIN_DELAY_TIME.
         */
        private var lastClickTime: Long = 0

        // 判断是否为快速点击
        /** Whether the last BaseActivity created has been destroyed. */
        private var activityDestroyed = false

        @JvmStatic
        fun isActivityDestroyed(): Boolean = activityDestroyed

        @JvmStatic
        fun isFastClick(): Boolean {
            val currentTime = System.currentTimeMillis()
            // Example: last click at 1000 ms and this one at 1200 ms gives 200 < 300, so it counts
            // as fast; abs also covers a clock that moved backwards.
            val isFastClick = abs(currentTime - lastClickTime) < MIN_DELAY_TIME
            // Updated even when the click is rejected, so taps every 200 ms stay rejected until a
            // gap of at least 300 ms occurs.
            lastClickTime = currentTime
            return isFastClick
        }
    }

    val TAG = javaClass.simpleName
    private var visibility = false
    var fromPage: String? = null

    // 模块名称：用于标识当前 Activity 所属业务模块
    var moduleName: String = ""

    // 加载弹窗是否已创建
    var isInitLoadDialog = false

    // 初始化页面数据
    abstract fun initUi()

    // 设置页面内容布局资源文件
    @LayoutRes
    abstract fun getLayoutResId(): Int

    open fun liveDataRegister() = true

    @ColorRes
    open fun getStatusBarColor() = android.R.color.white

    /**
     * Default bar setup, used only when customImmersionBar returns false; plusStateBar lets
     * subclasses add settings without replacing these.
     */
    open fun immersionBarContent(bar: ImmersionBar) {
        bar.fullScreen(fullScreen())
        bar.statusBarColor(getStatusBarColor())
        bar.statusBarDarkFont(true)
        bar.fitsSystemWindows(fitsSystemWindows())
        plusStateBar(bar)
    }

    open fun plusStateBar(immersionBar: ImmersionBar) {}

    open fun customImmersionBar(immersionBar: ImmersionBar): Boolean {
        return false
    }

    fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        // A true return means the subclass configured the bar itself, yet init() still runs in
        // both cases.
        if (!customImmersionBar(immersionBar)) {
            immersionBarContent(immersionBar)
        }
        immersionBar.init()
    }

    open fun bindContent() {
        // A zero id skips setContentView, for subclasses that build their content another way.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId())
        }
    }

    /**
     * Built on first access; createLoadDialog sets isInitLoadDialog so hideLoad can tell whether a
     * dialog exists.
     */
    override val loadDialog: LoadDialog by lazy {
        createLoadDialog()
    }

    private fun createLoadDialog(): LoadDialog {
        return LoadDialog(this).also {
            isInitLoadDialog = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityDestroyed = false
        // The layout is bound first, so the content view already exists when the bar and the
        // padding step below touch the window.
        bindContent()
        if (!disableImmersionBar()) {
            initImmersionBar()
        }
        if (!disableSetContentViewPaddingTop()) {
            try {
                val content = window.decorView.findViewById<ViewGroup>(android.R.id.content)
                // Posted so the check runs after layout, when getWindowVisibleDisplayFrame reports
                // the real top.
                content.post {
                    val statusBarHeight = Rect()
                    window.decorView.getWindowVisibleDisplayFrame(statusBarHeight)
                    val top = statusBarHeight.top
                    // Example: visible top 120 px against a 80 px status bar sets the top padding
                    // to 120, replacing any earlier top padding.
                    if (top > ImmersionBar.getStatusBarHeight(this)) {
                        content.setPadding(
                            content.paddingLeft,
                            top,
                            content.paddingRight,
                            content.paddingBottom
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
        if (liveDataRegister()) {
            // Events carrying another owner are left to that owner.
            AppEventBus.observeToast(this) { builder ->
                if (builder.owner != null && builder.owner != this) return@observeToast
                // An event with both a message and a resId shows both toasts, the message first.
                builder.message?.let {
                    toast(it)
                }
                builder.resId?.let {
                    toast(it)
                }
            }
            AppEventBus.observeLoadDialog(this) { builder ->
                if (builder.owner != null && builder.owner != this) return@observeLoadDialog
                // Hiding wins, then a non-blank message, then a non-zero resId, then a plain
                // dialog; forced is inverted into isShowMask, so a forced dialog shows without a
                // mask.
                when {
                    !builder.shouldShow -> hideLoad()
                    !builder.message.isNullOrBlank() -> showLoad(
                        builder.message,
                        !builder.forced,
                        builder.delay
                    )
                    builder.resId != null && builder.resId != 0 -> showLoad(
                        builder.resId!!,
                        !builder.forced,
                        builder.delay
                    )
                    else -> showLoad(!builder.forced, builder.delay)
                }
            }
        }
    }

    open fun disableImmersionBar(): Boolean {
        return false
    }

    open fun disableSetContentViewPaddingTop(): Boolean {
        return false
    }

    open fun fullScreen(): Boolean = false

    open fun fitsSystemWindows(): Boolean = true

    // 是否是首次进入（用于控制逻辑初始化）
    // 作用：
    // - onResume 会在 Activity 从后台返回前台时触发
    // - 为避免重复调用 initUi(), 使用此变量标记首次进入状态
    // 使用场景：
    // - 本变量为 true 时，首次执行 initUi() 并立即置为 false
    // - 后续即使 Activity 重新可见也不会再次初始化
    // - 注意：系统配置变更（如屏幕旋转）后 Activity 重建时会自动恢复 true 状态
    var isFirstEnter = true

    override fun onResume() {
        visibility = true
        super.onResume()
        if (isFirstEnter) {
            initUi()
        }
        isFirstEnter = false
    }

    override fun onDestroy() {
        // Any instance's destroy sets this, and the next onCreate of any instance clears it.
        activityDestroyed = true
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        visibility = false
    }

    /**
     * These three overrides only delegate to PermissionDialogHelper's default implementations.
     */
    override fun delayShowLoad(tag: String?, isShowMask: Boolean, delay: Long) {
        super.delayShowLoad(tag, isShowMask, delay)
    }

    override fun delayShowLoad(@StringRes tagId: Int, isShowMask: Boolean, delay: Long) {
        super.delayShowLoad(tagId, isShowMask, delay)
    }

    override fun delayShowLoad(isShowMask: Boolean, delay: Long) {
        super.delayShowLoad(isShowMask, delay)
    }

    override fun showLoad(isShowMask: Boolean, delayTime: Long) {
        // runOnUiThread lets these dialog calls come from any thread.
        runOnUiThread {
            LoadDialogHelper.showWithMask(this, loadDialog, isShowMask, delayTime)
        }
    }

    override fun showLoad(tag: String?, isShowMask: Boolean, delayTime: Long) {
        runOnUiThread {
            LoadDialogHelper.showWithText(this, loadDialog, tag, isShowMask, delayTime)
        }
    }

    override fun showLoad(@StringRes tagId: Int, isShowMask: Boolean, delayTime: Long) {
        runOnUiThread {
            LoadDialogHelper.showWithResId(this, loadDialog, tagId, isShowMask, delayTime)
        }
    }

    override fun hideLoad() {
        runOnUiThread {
            // Skips the work when the dialog was never built, so hiding does not create it through
            // the lazy property.
            if (isInitLoadDialog) {
                LoadDialogHelper.hideLoadDialog(this, loadDialog)
            }
        }
    }

    override fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean) {
        runOnUiThread {
            LoadDialogHelper.setCanceledOnTouchOutside(this, loadDialog, isCancelable)
        }
    }

    override fun setLoadDialogCancelable(isCancelable: Boolean) {
        runOnUiThread {
            LoadDialogHelper.setCancelable(this, loadDialog, isCancelable)
        }
    }

    /**
     * Catches only Exception and prints it; Errors still propagate.
     */
    inline fun tryCatch(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 检查当前线程
    open fun isMainThread(): Boolean {
        return Looper.getMainLooper() == Looper.myLooper()
    }

    /**
     * Adds the fragment on top of the container rather than replacing what is there.
     */
    fun start(@IdRes containerViewId: Int, fragment: BaseFragment, addToBackStack: Boolean = true, tag: String? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(containerViewId, fragment, tag)
        // The back-stack entry is named by getFragmentTag(), while the tag argument is the
        // FragmentManager tag.
        if (addToBackStack) transaction.addToBackStack(fragment.getFragmentTag())
        // Does not throw after onSaveInstanceState, but the transaction can then be lost if the
        // state is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Uses the shared isFastClick timer, so it also counts clicks made through other activities.
     */
    inline fun checkFastClick(crossinline block: () -> Unit) {
        if (!isFastClick()) {
            block()
        }
    }

    fun startActivity(clazz: Class<out Activity>) {
        startActivity(Intent(this, clazz))
    }

    override fun toast(msg: String) {
        runOnUiThread {
            ToastUtils.showToast(this, msg, Toast.LENGTH_SHORT)
        }
    }

    override fun toast(@StringRes msgRes: Int) {
        runOnUiThread {
            ToastUtils.showToastRes(this, msgRes, Toast.LENGTH_SHORT)
        }
    }
}
