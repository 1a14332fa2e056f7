package com.obvonor.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates a view's layout width and/or height between two sizes. A dimension with no range set
 * is left as it is.
 */
class SizeChangeAnimation(private val view: View) : Animation() {
    private var heights: Pair<Int, Int>? = null
    private var widths: Pair<Int, Int>? = null

    fun setHeights(from: Int, to: Int) {
        heights = from to to
    }

    fun setWidths(from: Int, to: Int) {
        widths = from to to
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        val params = view.layoutParams ?: return
        heights?.let { (from, to) -> params.height = from + ((to - from) * interpolatedTime).toInt() }
        widths?.let { (from, to) -> params.width = from + ((to - from) * interpolatedTime).toInt() }
        view.layoutParams = params
    }

    override fun willChangeBounds(): Boolean = true
}
