/*
 * Tests the base activity's and base fragment's loading dialog and BaseVBDialog with a view
 * binding. HostActivity and PageFragment return layout id 0 and a bare FrameLayout so the bases
 * run without layout resources; AppEventBusTest reuses HostActivity. TwoButtonsBinding builds its
 * views in code and offers the static inflate a generated binding has; ChoiceDialog wires its
 * buttons in initView. The tests check show and hide, the message label's visibility, the spinner
 * drawable, a dialog width of 80% of the screen, and that a click records the choice and
 * dismisses.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.frg.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class HostActivity : BaseActivity() {
    override fun initUi() {}
    override fun getLayoutResId() = 0
}

class PageFragment : BaseFragment() {
    override fun getLayoutId() = 0
    /**
     * setRootView with a new FrameLayout gives the fragment a view without inflating a layout.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) = setRootView(FrameLayout(inflater.context))
    override fun onFirstResume() {}
}

/** A binding as the view-binding compiler writes one: a row with two buttons. */
class TwoButtonsBinding(private val root: LinearLayout, val ok: Button, val cancel: Button) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TwoButtonsBinding {
            val context = inflater.context
            val root = LinearLayout(context)
            val ok = Button(context).apply { text = "OK" }
            val cancel = Button(context).apply { text = "Cancel" }
            root.addView(ok)
            root.addView(cancel)
            return TwoButtonsBinding(root, ok, cancel)
        }
    }
}

class ChoiceDialog(context: Context) : BaseVBDialog<TwoButtonsBinding>(context) {
    var chosen: String? = null
    override fun initView() {
        // Each button stores its choice before dismissing, so the test can tell which one ran.
        getBinding().ok.setOnClickListener { chosen = "ok"; dismiss() }
        getBinding().cancel.setOnClickListener { chosen = "cancel"; dismiss() }
    }
}

@RunWith(RobolectricTestRunner::class)
class LoadDialogTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun activityShowsAndHidesTheLoadingDialog() {
        activity.showLoad("Copying files", true, 0)
        val dialog = activity.loadDialog
        assertTrue(dialog.isShowing)
        // With a message given, the label is visible and shows it.
        assertEquals(View.VISIBLE, dialog.getBinding().loadTag.visibility)
        assertEquals("Copying files", dialog.getBinding().loadTag.text.toString())
        assertTrue(dialog.getBinding().spinKit.indeterminateDrawable is FadingCircleDrawable)

        activity.hideLoad()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun fragmentShowsAndHidesThroughItsHost() {
        val fragment = PageFragment()
        // commitNow attaches the fragment to the host at once, so showLoad below reaches the
        // host's dialog.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.showLoad()
        assertTrue(activity.loadDialog.isShowing)
        // With no message the label is GONE.
        assertEquals(View.GONE, activity.loadDialog.getBinding().loadTag.visibility)

        fragment.hideLoad()
        assertFalse(activity.loadDialog.isShowing)
    }

    @Test
    fun baseDialogShowsItsButtons() {
        val dialog = ChoiceDialog(activity)
        dialog.show()
        assertTrue(dialog.isShowing)
        // For a screen 320 px wide: 320 * 0.8f = 256.0f, so 256.
        val expectedWidth = (activity.resources.displayMetrics.widthPixels * 0.8f).toInt()
        assertEquals(expectedWidth, dialog.window!!.attributes.width)

        dialog.getBinding().cancel.performClick()
        // Idles the main looper so any posted work from the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cancel", dialog.chosen)
        assertFalse(dialog.isShowing)
    }
}
