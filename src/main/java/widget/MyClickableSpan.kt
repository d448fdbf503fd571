package widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A link span in the given colour (a colour value, not a resource id), without underline. */
class MyClickableSpan(private val color: Int, private val listener: View.OnClickListener) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // This replaces the link colour the TextView would apply, so a resource id passed here
        // would be drawn as a colour value.
        ds.color = color
        ds.isUnderlineText = false
    }
}
