/*
 * A FrameLayout that ties itself to its host's lifecycle while attached to a window. On attach it
 * walks the context chain to a ComponentActivity and registers itself as a lifecycle observer.
 * onStateChanged then hides or collapses the view on create and resume events. On detach it
 * cancels its coroutine scope and unregisters. It can also adjust its measured size toward an
 * aspect ratio, and it keeps a placeholder view inside an inner frame that callers can bind
 * through a holder.
 */
package com.belroro.ads

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.IntDef
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

open class AdBannerView : FrameLayout, LifecycleEventObserver {
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        AdTag.DEFAULT, AdTag.ONE, AdTag.TWO, AdTag.THREE,
        AdTag.FOUR, AdTag.FIVES, AdTag.SIX,
        AdTag.SEVEN,
        AdTag.EIGHT,
        AdTag.NINE,
        AdTag.TEN,
        AdTag.ELEVEN
    )
    /**
     * Twelve int tags, 0 through 11, checked by lint through IntDef. adTag starts at DEFAULT and
     * is read only for the ON_CREATE log message.
     */
    annotation class AdTag {
        companion object {
            const val DEFAULT = 0
            const val ONE = 1
            const val TWO = 2
            const val THREE = 3
            const val FOUR = 4
            const val FIVES = 5
            const val SIX = 6
            const val SEVEN = 7
            const val EIGHT = 8
            const val NINE = 9
            const val TEN = 10
            const val ELEVEN = 11
        }
    }

    /**
     * 标记
     */
    interface AdBannerMarker



    // Created on first access of viewScope, cancelled and cleared on detach
    private var _viewScope: CoroutineScope? = null
    @AdTag
    private var adTag: Int = AdTag.DEFAULT
    private var aspectRatioSize: Size? = null

    /**
     * Unwraps ContextWrapper layers recursively through baseContext until it reaches a
     * ComponentActivity. Any other context, such as an application context, yields null.
     */
    private fun getActivity(context: Context = this.context): ComponentActivity? {
        when (context) {
            is ComponentActivity -> {
                return context
            }
            is ContextWrapper -> {
                return getActivity(context.baseContext)
            }
            else -> {
                return null
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    private var placeholderSet = false
    private var placeholderView: View? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var hostActivity: ComponentActivity? = null

    private val placeholderFrameLayer: FrameLayout by lazy {
        FrameLayout(context).apply { tag = "placeholderFrameLayer" }
    }

    val adsFrameLayout: FrameLayout by lazy {
        FrameLayout(context).apply { tag = "adsFrameLayout" }
    }

    /**
     * A fresh scope is built after each detach, because onDetachedFromWindow cancels and nulls the
     * backing field. SupervisorJob keeps one failed child from cancelling the others, and all work
     * runs on the main thread.
     */
    private val viewScope: CoroutineScope
        get() = _viewScope ?: CoroutineScope(Dispatchers.Main + SupervisorJob()).also {
            _viewScope = it
        }

    /**
     * The work is posted, so it runs after the current message. It removes every child, forces the
     * height to 0 and requests layout, assuming layoutParams has been assigned by then.
     */
    fun collapseLater() {
        this.post {
            removeAllViews()
            layoutParams.height = 0
            requestLayout()
        }
    }


    var hideWhenEmpty = false
    /**
     * Does nothing unless hideWhenEmpty is true. When it acts, visibility becomes GONE at once,
     * while the collapse runs later from the posted block.
     */
    fun hideBanner() {
        if (hideWhenEmpty) {
            AdsUtils.getBannerMarker()
            AdsUtils.logAds("AdBannerView====>Banner代理为空， bannerView隐藏")
            collapseLater()
            this.visibility = View.GONE
        }
    }


    var initSize: Size? = null

    /**
     * EXACTLY returns the spec size and ignores both limits. AT_MOST returns the smallest of the
     * three values: desired 300, max 400 and spec 1000 give 300. UNSPECIFIED caps the result only
     * by maxSize.
     */
    fun resolveMeasureSize(desiredSize: Int, maxSize: Int, measureSpec: Int): Int {
        return when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(measureSpec)
            MeasureSpec.AT_MOST -> desiredSize.coerceAtMost(MeasureSpec.getSize(measureSpec)).coerceAtMost(maxSize)
            MeasureSpec.UNSPECIFIED -> desiredSize.coerceAtMost(maxSize)
            else -> desiredSize
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hostActivity = getActivity()
        // Without a ComponentActivity in the context chain no observer is registered, so
        // onStateChanged never runs for this attachment.
        if (hostActivity == null) {
            AdsUtils.logAds("onAttachedToWindow  compatActivity is null")
            return
        }
        lifecycleOwner = findViewTreeLifecycleOwner()?.also {
            it.lifecycle?.addObserver(this)
        }
        AdsUtils.logAds("onAttachedToWindow", lifecycleOwner.toString())
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nulling the scope makes the next viewScope access create a new one. lifecycleOwner is
        // unsubscribed below but keeps its reference.
        _viewScope?.cancel()
        _viewScope = null
        // 清理引用
        lifecycleOwner?.lifecycle?.removeObserver(this)
    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Returns early unless aspectRatioSize has a positive width and height. The ratio is width
        // divided by height.
        val ratio = aspectRatioSize?.let { size ->
            if (size.width > 0 && size.height > 0) size.width.toFloat() / size.height.toFloat() else null
        } ?: return

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthUnspecified = widthMode != MeasureSpec.EXACTLY
        val heightUnspecified = heightMode != MeasureSpec.EXACTLY
        // widthUnspecified and heightUnspecified are also true for AT_MOST. When both dimensions
        // are EXACTLY, the size from super is kept.
        if (!widthUnspecified && !heightUnspecified) return

        // Passing the measured value as both the desired size and the max means the targets, and
        // the later resolveMeasureSize calls, can only keep or shrink what super measured.
        val targetWidth = resolveMeasureSize(measuredWidth, measuredWidth, widthMeasureSpec)
        val targetHeight = resolveMeasureSize(measuredHeight, measuredHeight, heightMeasureSpec)
        val currentContentRatio = (targetWidth - paddingLeft - paddingRight).toFloat() /
            (targetHeight - paddingTop - paddingBottom).toFloat()
        if (abs(currentContentRatio - ratio) < 0.0000001) return

        var resolvedWidth = targetWidth
        var resolvedHeight = targetHeight
        var resolved = false
        // Width is fitted first, from the content height. If the candidate fits within the
        // resolved width it is used and the height branch is skipped.
        if (widthUnspecified) {
            val candidateWidth = ((resolvedHeight - paddingTop - paddingBottom) * ratio).toInt() + paddingLeft + paddingRight
            if (!heightUnspecified) {
                resolvedWidth = resolveMeasureSize(candidateWidth, measuredWidth, widthMeasureSpec)
            }
            if (candidateWidth <= resolvedWidth) {
                resolvedWidth = candidateWidth
                resolved = true
            }
        }
        // Example: ratio 1.5, width EXACTLY 600, height AT_MOST 1000, measured height 400 and no
        // padding. The candidate height is 300 and the resolved height is min(300, 1000, 400) =
        // 300, so the view measures 600 by 300.
        if (!resolved && heightUnspecified) {
            val candidateHeight = ((resolvedWidth - paddingLeft - paddingRight) / ratio).toInt() + paddingTop + paddingBottom
            if (!widthUnspecified) {
                resolvedHeight = resolveMeasureSize(candidateHeight, measuredHeight, heightMeasureSpec)
            }
            if (candidateHeight <= resolvedHeight) {
                resolvedHeight = candidateHeight
            }
        }

        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // On ON_CREATE the view is set GONE and any exception from that block is swallowed. On
        // ON_RESUME it hides only through hideBanner, and every other event is ignored.
        if(event == Lifecycle.Event.ON_CREATE){
            AdsUtils.getBannerMarker()
            AdsUtils.logAds("AdBannerView====>开始加载banner广告--$adTag $adsBannerViewListener")
            try {
                AdsUtils.getBannerMarker()
                AdsUtils.logAds("AdBannerView====>Banner代理为空， bannerView隐藏")
                this.visibility = View.GONE
            }catch (e : Exception){}
        }else if(event == Lifecycle.Event.ON_RESUME){
            hideBanner()

        }
    }





    /**
     * Replaces whatever placeholderFrameLayer held with view and records the view for
     * setPlaceholderViewHolder. placeholderSet stays true from then on.
     */
    fun setPlaceholder(view: View) {
        placeholderSet = true
        AdsUtils.getBannerMarker()
        placeholderView = view
        placeholderFrameLayer.removeAllViews()
        placeholderFrameLayer.addView(view)
    }

    var adsBannerViewListener: AdsBannerViewListener?
        get() = null
        set(value) {}

    interface AdsBannerViewListener

    /**
     * Binds only if a placeholder is already set. The holder is not stored, so a later
     * setPlaceholder call will not rebind it.
     */
    fun setPlaceholderViewHolder(placeholderViewHolder: PlaceholderViewHolder) {
        placeholderView?.let {
            placeholderViewHolder.bindView(it)
        }
    }


    interface PlaceholderViewHolder {
        fun bindView(view: View)
    }
}
