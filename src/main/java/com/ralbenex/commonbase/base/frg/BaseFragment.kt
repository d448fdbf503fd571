/*
 * Base fragment whose onCreateView optionally applies a fragment-level ImmersionBar, lets the
 * subclass's inflateView publish a root through setRootView, falls back to inflating getLayoutId,
 * then calls onRootViewCreated. Loading-dialog calls go to the host when it implements
 * PermissionDialogHelper and to LoadDialogHelper otherwise, while toasts go only to a BaseActivity
 * host. resumedOnce resets with each view, so onFirstResume runs once per view. firstShown and
 * destroyed change only through their setters or lifecycle callbacks. It also wraps common
 * back-stack, remove and replace transactions.
 */
package com.ralbenex.commonbase.base.frg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import loading.PermissionDialogHelper
import loading.PermissionRequester
import com.gyf.immersionbar.ImmersionBar

/**
 * 基础父类，所有 Fragment 都可以继承的公共方法
 */
abstract class BaseFragment : Fragment(), PermissionDialogHelper {

    private var rootView: View? = null

    private var resumedOnce = false
    private var firstShown = false
    private var destroyed = false

    /**
     * Null when the fragment is detached or the host is not a BaseActivity; the loading and toast
     * helpers below then do nothing.
     */
    private fun getHostActivity(): BaseActivity? = activity as? BaseActivity

    /** 当前 Fragment 是否已销毁 */
    fun isDestroyed(): Boolean = destroyed

    /** 宿主 Activity 是否已销毁 */
    fun isHostDestroyed(): Boolean = BaseActivity.isActivityDestroyed()

    /** 宿主未销毁时才执行 block */
    fun runIfHostAlive(block: () -> Unit) {
        if (isHostDestroyed()) {
            return
        }
        block()
    }

    /** 是否完成过首次 onResume */
    fun isResumedOnce(): Boolean = resumedOnce

    /** 是否已触发过 onFirstShow */
    fun isFirstShown(): Boolean = firstShown

    fun getRootView(): View? = rootView

    /**
     * Simple class name plus the current milliseconds, e.g. "SomeFragment#<millis>", so two calls
     * usually differ and a caller needing one stable tag must keep the result.
     */
    fun getFragmentTag(): String = this::class.java.simpleName + "#" + System.currentTimeMillis()

    /** 在状态栏下方留空白 */
    open fun isFitsSystemWindows(): Boolean = true

    /** 是否是暗色状态栏字体 */
    open fun isDarkStatusBarFont(): Boolean = false

    /** 设置状态栏背景色 */
    @ColorRes
    open fun getStatusBarColor(): Int = android.R.color.white

    /** 是否需要在 Fragment 单独更改状态栏字体（为 true 时走 initImmersionBar2） */
    open fun useImmersionBar(): Boolean = false

    /** 统一状态栏配置入口 */
    open fun configureImmersionBar(bar: ImmersionBar) {
        bar.statusBarDarkFont(isDarkStatusBarFont())
        bar.statusBarColor(getStatusBarColor())
        bar.keyboardEnable(true)
        bar.fitsSystemWindows(isFitsSystemWindows())
        // Runs after the defaults above, so settings a subclass makes here are applied later on
        // the same builder.
        onImmersionBarConfig(bar)
    }

    /** 在 Fragment 中单独初始化状态栏。 */
    fun initImmersionBar2() {
        val bar = ImmersionBar.with(this)
        configureImmersionBar(bar)
        // init must come last; it applies everything configured on the builder.
        bar.init()
    }

    /** 子类可在此追加自定义的状态栏配置。 */
    open fun onImmersionBarConfig(bar: ImmersionBar) {}

    /** rootView 创建完成后回调，提供给子类做后续初始化。 */
    open fun onRootViewCreated(rootLayout: View) {}

    /** 首次真正“对用户可见”（hidden=false 时第一次执行） */
    open fun onFirstShow() {}

    /** 首次 resume（每次视图重建后只执行一次） */
    abstract fun onFirstResume()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied before inflation and only when a subclass opts in; otherwise the status bar is
        // left to the host.
        if (useImmersionBar()) {
            initImmersionBar2()
        }

        inflateView(inflater, container)
        // Fallback for subclasses whose inflateView did not call setRootView; BaseVBFragment
        // always sets it, so its layout id 0 is never inflated here.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        // Set on every view creation; a retained instance keeps its fields across configuration
        // changes, and onDestroy is not called then, so destroyed stays false.
        this.retainInstance = true
        rootView?.let {
            onRootViewCreated(it)
        }
        return rootView
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?)

    override val loadDialog: PermissionRequester?
        get() {
            // The host's own dialog wins; a new LoadDialog is built only for a BaseActivity host
            // that supplies none.
            val host = getHostActivity() as? PermissionDialogHelper
            val hostDialog = host?.loadDialog
            if (hostDialog != null) return hostDialog
            val activity = getHostActivity() ?: return null
            return LoadDialog(activity)
        }

    /**
     * Same order as the other loading methods: delegate wholly to a PermissionDialogHelper host,
     * else show through LoadDialogHelper with this fragment's dialog.
     */
    override fun showLoad(isShowMask: Boolean, delayTime: Long) {
        val host = getHostActivity() as? PermissionDialogHelper
        if (host != null) {
            host.showLoad(isShowMask, delayTime)
            return
        }

        // Dialog is fetched before the activity check because loadDialog already returns null
        // when there is no BaseActivity host.
        val dialog = loadDialog ?: return
        // Needed because LoadDialogHelper takes the activity along with the dialog.
        val activity = getHostActivity() ?: return
        LoadDialogHelper.showWithMask(activity, dialog, isShowMask, delayTime)
    }

    override fun showLoad(tag: String?, isShowMask: Boolean, delayTime: Long) {
        val host = getHostActivity() as? PermissionDialogHelper
        if (host != null) {
            host.showLoad(tag, isShowMask, delayTime)
            return
        }
        val dialog = loadDialog ?: return
        val activity = getHostActivity() ?: return
        // Text variant; the tag is passed through as the dialog's message.
        LoadDialogHelper.showWithText(activity, dialog, tag, isShowMask, delayTime)
    }

    override fun showLoad(@StringRes tagId: Int, isShowMask: Boolean, delayTime: Long) {
        val host = getHostActivity() as? PermissionDialogHelper
        if (host != null) {
            host.showLoad(tagId, isShowMask, delayTime)
            return
        }
        val dialog = loadDialog ?: return
        val activity = getHostActivity() ?: return
        // Resource-id variant of the text overload above.
        LoadDialogHelper.showWithResId(activity, dialog, tagId, isShowMask, delayTime)
    }

    override fun hideLoad() {
        val host = getHostActivity() as? PermissionDialogHelper
        if (host != null) {
            host.hideLoad()
            return
        }
        // Without a helper host this hides whatever dialog the getter returns for the BaseActivity
        // host.
        val dialog = loadDialog ?: return
        val activity = getHostActivity() ?: return
        LoadDialogHelper.hideLoadDialog(activity, dialog)
    }

    override fun setLoadDialogCancelable(isCancelable: Boolean) {
        val host = getHostActivity() as? PermissionDialogHelper
        if (host != null) {
            host.setLoadDialogCancelable(isCancelable)
            return
        }
        val dialog = loadDialog ?: return
        val activity = getHostActivity() ?: return
        LoadDialogHelper.setCancelable(activity, dialog, isCancelable)
    }

    override fun setLoadDialogCanceledOnTouchOutside(isCancelable: Boolean) {
        val host = getHostActivity() as? PermissionDialogHelper
        if (host != null) {
            host.setLoadDialogCanceledOnTouchOutside(isCancelable)
            return
        }
        val dialog = loadDialog ?: return
        val activity = getHostActivity() ?: return
        LoadDialogHelper.setCanceledOnTouchOutside(activity, dialog, isCancelable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next view's first onResume calls onFirstResume again; rootView is
        // cleared so the fragment does not keep a dead view hierarchy.
        resumedOnce = false
        rootView = null
        // 不在这里 setDestroyed(true)
    }

    override fun onDestroy() {
        // Set before super so anything reached from super.onDestroy already sees the fragment as
        // destroyed.
        destroyed = true
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only on show/hide changes, not on the initial add, so onFirstShow
        // runs on the first un-hide; firstShown is not reset per view, so it runs once per
        // instance.
        if (!hidden && !firstShown) {
            onFirstShow()
            firstShown = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before the callback, so it stays set even if onFirstResume throws.
        if (!resumedOnce) {
            resumedOnce = true
            onFirstResume()
        }
    }


    fun setDestroyed(destroyed: Boolean) {
        this.destroyed = destroyed
    }

    fun setResumedOnce(resumedOnce: Boolean) {
        this.resumedOnce = resumedOnce
    }

    fun setFirstShown(firstShown: Boolean) {
        this.firstShown = firstShown
    }

    /**
     * How inflateView implementations publish their inflated root to onCreateView.
     */
    fun setRootView(rootView: View?) {
        this.rootView = rootView
    }

    fun runOnUiThread(runnable: Runnable) {
        // Silently dropped when the fragment has no activity.
        activity?.runOnUiThread(runnable)
    }

    fun startActivity(clazz: Class<out Activity>) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        startActivity(Intent(requireActivity(), clazz))
    }

    override fun toast(stringRes: Int) {
        getHostActivity()?.toast(stringRes)
    }

    override fun toast(str: String) {
        getHostActivity()?.toast(str)
    }

    /**
     * 立即同步执行 popBackStack
     *  */
    fun popBackStackNow() {
        // Pops synchronously and ignores the returned boolean; the FragmentManager rejects this
        // call while it is already executing transactions.
        parentFragmentManager.popBackStackImmediate()
    }

    fun removeSelf() {
        parentFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .remove(this)
            .commitAllowingStateLoss()

        // Re-applies the host's status bar so this fragment's immersion settings do not remain
        // after removal.
        if (requireActivity() is BaseActivity) {
            (requireActivity() as BaseActivity).initImmersionBar()
        }
    }

    fun popBackStack2() {
        // Only enqueues the pop; it runs later on the main thread, unlike popBackStackNow.
        parentFragmentManager.popBackStack()
    }

    fun replaceFragment(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        newFragment: BaseFragment,
        addToBackStack: Boolean = true
    ) {
        fragmentManager.beginTransaction().apply {
            // The replace tag and the back-stack name come from separate getFragmentTag calls, so
            // they match only when both fall in the same millisecond.
            replace(containerViewId, newFragment, newFragment.getFragmentTag())

            if (addToBackStack) {
                addToBackStack(newFragment.getFragmentTag())
            }
        }.commitAllowingStateLoss()
    }

}
