/*
 * Routes taps on links in a TextView to the callback: on finger lift it turns the touch point into
 * a text offset and looks for a URLSpan there; with no span, or a false result, the platform's
 * link handling runs.
 */
package com.obvonor.widgets

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Hands a tapped link's url to [onLinkClicked] instead of opening it; when that returns false the
 * link opens as usual.
 */
class InternalLinkMovementMethod(
    private val onLinkClicked: (String) -> Boolean
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Moves the touch from view coordinates into layout coordinates: a tap at x=50 with 16
            // padding and no scroll becomes 34.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null && onLinkClicked(link.url)) {
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
