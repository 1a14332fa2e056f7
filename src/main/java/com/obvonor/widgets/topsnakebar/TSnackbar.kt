/*
 * Builds a top bar from an inflated layout. make finds a host group, fills in the message and
 * image, and wires one click listener to both the action view and the whole bar. show attaches the
 * bar to the host at the top and, unless the duration is indefinite, schedules dismiss on the main
 * thread. dismiss drops any pending callbacks and detaches the bar.
 */
package com.obvonor.widgets.topsnakebar

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.obvonor.databinding.TsnackbarLayoutBinding
import com.obvonor.databinding.TsnackbarLayoutIncludeBinding

/**
 * A message bar shown at the top of the screen, with an image and the message; tapping it runs
 * its action and hides it.
 */
class TSnackbar private constructor(
    private val parent: ViewGroup,
    private val duration: Int,
    private val onClick: () -> Unit
) {
    private val layout = TsnackbarLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    private val handler = Handler(Looper.getMainLooper())

    fun show() {
        // A repeated show call skips adding the bar again and only schedules another dismiss.
        if (layout.parent == null) {
            val params = layout.layoutParams
            // Inflating against the parent gives params of the parent's type, so top gravity is
            // applied only when the host is a FrameLayout.
            if (params is FrameLayout.LayoutParams) params.gravity = Gravity.TOP
            parent.addView(layout)
        }
        if (duration != LENGTH_INDEFINITE) {
            // LENGTH_SHORT waits 1500 ms, while LENGTH_LONG and any other value wait 2750 ms.
            handler.postDelayed({ dismiss() }, if (duration == LENGTH_SHORT) 1500L else 2750L)
        }
    }

    fun dismiss() {
        // Clearing every callback keeps a pending timed dismiss from firing after a tap or a
        // manual dismiss.
        handler.removeCallbacksAndMessages(null)
        parent.removeView(layout)
    }

    /** The bar itself: it holds the image, the message and the action. */
    class SnackbarLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {
        val views: TsnackbarLayoutIncludeBinding =
            TsnackbarLayoutIncludeBinding.inflate(LayoutInflater.from(context), this)
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0

        fun make(view: View, message: CharSequence, image: Drawable, duration: Int, onClick: () -> Unit): TSnackbar {
            val parent = findParent(view)
            return TSnackbar(parent, duration, onClick).apply {
                layout.views.snackbarText.text = message
                layout.views.snackbarImage.setImageDrawable(image)
                val act = View.OnClickListener {
                    this.onClick()
                    dismiss()
                }
                layout.views.snackbarAction.setOnClickListener(act)
                layout.setOnClickListener(act)
            }
        }

        /** The nearest FrameLayout up from the view, or the view itself when it is a group. */
        private fun findParent(view: View): ViewGroup {
            var v: View? = view
            while (v != null) {
                if (v is FrameLayout) return v
                // Walks up the parents until it meets a FrameLayout or a parent that is not a
                // view.
                v = v.parent as? View
            }
            return view as? ViewGroup ?: view.rootView as ViewGroup
        }
    }
}
