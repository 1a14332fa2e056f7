/*
 * Draws a rotating three-quarter arc. A repeating linear animator sweeps a start angle from 0 to
 * 360 once a second and asks for a redraw on every frame, and draw paints a 270-degree arc from
 * that angle. start and stop only drive the animator, while alpha and colour filter go straight to
 * the shared paint.
 */
package com.obvonor.widgets.loadingbutton

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * The spinner a [LoadingButton] draws while loading: an arc of the given colour and stroke width
 * turning inside the drawable's bounds.
 */
class CircularAnimatedDrawable(color: Int, private val strokeWidth: Int) : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        this.color = color
        this.strokeWidth = this@CircularAnimatedDrawable.strokeWidth.toFloat()
    }
    private val oval = RectF()
    private var angle = 0f
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val inset = strokeWidth / 2f
        // The oval is inset by half the stroke so the stroke, which is centred on the path, stays
        // inside the bounds: a 4 px stroke insets 2 px on each side.
        oval.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
        canvas.drawArc(oval, angle, 270f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun start() {
        // The check keeps a second start from restarting the animator, which would jump the angle
        // back to 0.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        animator.cancel()
    }

    override fun isRunning(): Boolean = animator.isRunning
}
