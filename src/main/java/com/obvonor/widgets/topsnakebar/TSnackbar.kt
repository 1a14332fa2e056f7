package com.obvonor.widgets.topsnakebar

import android.content.Context
import android.graphics.drawable.Drawable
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
 * A snackbar shown at the top of the screen: an image and a text; a tap on it runs onClick and
 * hides it. It hides itself after its duration unless the duration is LENGTH_INDEFINITE.
 */
class TSnackbar private constructor(
    private val parent: ViewGroup,
    private val layout: SnackbarLayout,
    private val duration: Int
) {
    class SnackbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs)

    fun show() {
        if (layout.parent == null) {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
            parent.addView(layout, params)
        }
        if (duration != LENGTH_INDEFINITE) {
            layout.postDelayed({ dismiss() }, if (duration == LENGTH_SHORT) SHORT_MILLIS else LONG_MILLIS)
        }
    }

    fun dismiss() {
        parent.removeView(layout)
    }

    companion object {
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_SHORT = -1
        const val LENGTH_LONG = 0
        private const val SHORT_MILLIS = 1500L
        private const val LONG_MILLIS = 2750L

        fun make(view: View, text: CharSequence, image: Drawable, duration: Int, onClick: () -> Unit): TSnackbar {
            val parent = view as? ViewGroup ?: view.parent as ViewGroup
            val inflater = LayoutInflater.from(view.context)
            val layout = TsnackbarLayoutBinding.inflate(inflater, parent, false).root
            val content = TsnackbarLayoutIncludeBinding.inflate(inflater, layout)
            content.snackbarText.text = text
            content.snackbarImage.setImageDrawable(image)
            content.snackbarAction.visibility = View.GONE
            val snackbar = TSnackbar(parent, layout, duration)
            layout.setOnClickListener {
                snackbar.dismiss()
                onClick()
            }
            return snackbar
        }
    }
}
