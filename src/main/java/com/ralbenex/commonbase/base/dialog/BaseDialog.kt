/*
 * Base for app dialogs that sizes the window to a fraction of the screen width and reacts when the
 * width crosses 600dp. onCreate sets a transparent background, installs content through
 * setupContentView, marks isCreated, runs refreshAdaptUI in its initial state and only then calls
 * initView. show() sets the window width and registers a ComponentCallbacks whose configuration
 * changes flow through handleConfigChange into refreshAdaptUI; dismiss() unregisters that same
 * instance. Subclasses react through the screenChange, screenSmallToLarge and screenLargeToSmall
 * hooks.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.ralbenex.commonbase.R

/**
 * <pre>
 *     desc   : 基类弹框dialog
 * </pre>
 */
abstract class BaseDialog(context: Context) : AppCompatDialog(context) {
    // 是否调用过onCreate
    var isCreated: Boolean = false
        private set

    // 初始化时即为大屏则置为false
    private var widthAdaptive = true

    // 外部可调整的弹框宽度比例,1.0F为全屏
    private var widthRatio = 0.8F
    /**
     * Starts true; refreshAdaptUI sets it false once screenWidthDp exceeds 600 and back to true
     * once it is 600 or less, so the hooks fire only when the state changes.
     */
    private var largeScreen = true

    private fun createConfigCallbacks(): ComponentCallbacks {
        return ConfigChangeCallbacks(this)
    }

    class ConfigChangeCallbacks(private val dialog: BaseDialog) : ComponentCallbacks {
        //屏幕发生变化时调用
        override fun onConfigurationChanged(newConfig: Configuration) {
            //调整UI
            dialog.handleConfigChange(newConfig)
        }

        override fun onLowMemory() {
        }
    }

    /**
     * Lazy so that the register call in show() and the unregister call in dismiss() use one
     * instance; unregistering needs the same object that was registered.
     */
    private val configCallbacks = lazy { createConfigCallbacks() }

    abstract fun getLayoutId(): Int
    abstract fun initView()

    open fun setupContentView() {
        getLayoutId().let {
            if (it != 0) {
                setContentView(getLayoutId())
            }
        }
    }

    fun getConfigCallbacks(): ComponentCallbacks = configCallbacks.value

    fun isWidthAdaptive(): Boolean {
        return widthAdaptive
    }

    fun getWidthRatio(): Float {
        return widthRatio
    }

    fun isLargeScreen(): Boolean {
        return largeScreen
    }

    /**
     * 处理屏幕变化
     */
    fun handleConfigChange(newConfig: Configuration) {
        // A failing override is printed rather than thrown out of the system configuration
        // callback.
        try {
            refreshAdaptUI(newConfig)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    open fun screenChange(isInitState: Boolean = false) {

    }

    open fun refreshAdaptUI(configuration: Configuration, isInitState: Boolean = false) {
        // Example: at init with largeScreen true and screenWidthDp 720, the first branch sets
        // largeScreen and widthAdaptive false, then calls screenChange(true) and
        // screenSmallToLarge(true); at 360 neither branch runs.
        val isLargeScreenNow = configuration.screenWidthDp > 600
        if (isLargeScreenNow && largeScreen) {
            largeScreen = false
            if (isInitState) {
                widthAdaptive = false
            }
            screenChange(isInitState)
            screenSmallToLarge(isInitState)
        } else if (!isLargeScreenNow && !largeScreen) {
            largeScreen = true
            screenChange(isInitState)
            screenLargeToSmall(isInitState)
        }
    }

    /**
     * 初始化的时候也会触发
     */
    open fun screenSmallToLarge(isInitState: Boolean = false) {

    }

    open fun screenLargeToSmall(isInitState: Boolean = false) {

    }

    fun setWidthAdaptive(widthAdaptive: Boolean) {
        this.widthAdaptive = widthAdaptive
    }

    fun setLargeScreen(largeScreen: Boolean) {
        this.largeScreen = largeScreen
    }

    fun setWidthRatio(widthRatio: Float) {
        this.widthRatio = widthRatio
    }

    override fun dismiss() {
        super.dismiss()
        context.unregisterComponentCallbacks(getConfigCallbacks())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.color.transparent)
        setupContentView()
        isCreated = true
        // Runs after setupContentView and isCreated so hooks can reach the views, and before
        // initView.
        refreshAdaptUI(context.resources.configuration, true)
        initView()
    }

    override fun show() {
        super.show()
        //宽
        val window = window
        // Example: a 1080 px wide display with widthRatio 0.8 gives an 864 px wide window; height
        // wraps its content.
        window?.setLayout(
            (window.context.resources.displayMetrics.widthPixels * widthRatio).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        context.registerComponentCallbacks(getConfigCallbacks())
    }
}
