/*
 * Sets a view's layout width and height on each frame by linear interpolation between the ranges
 * given to setWidths and setHeights, which must be called before the animation starts.
 */
package com.obvonor.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates a view's layout width and/or height from one size to another. A dimension whose range
 * was never set keeps its layout value.
 */
class SizeChangeAnimation(private val view: View) : Animation() {

    private var fromWidth = 0
    private var toWidth = 0
    private var animateWidth = false
    private var fromHeight = 0
    private var toHeight = 0
    private var animateHeight = false

    fun setWidths(from: Int, to: Int) {
        fromWidth = from
        toWidth = to
        animateWidth = true
    }

    fun setHeights(from: Int, to: Int) {
        fromHeight = from
        toHeight = to
        animateHeight = true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Without layout params, this frame changes nothing.
        val params = view.layoutParams ?: return
        if (animateWidth) {
            // From 100 to 300 at 0.5 gives 200, and toInt truncates fractions.
            params.width = (fromWidth + (toWidth - fromWidth) * interpolatedTime).toInt()
        }
        if (animateHeight) {
            params.height = (fromHeight + (toHeight - fromHeight) * interpolatedTime).toInt()
        }
        // Reassigning the params requests a layout, so the new size takes effect.
        view.layoutParams = params
    }

    override fun willChangeBounds(): Boolean = true
}
