/*
 * Draws a progress ring: first a full grey track oval, then a round-capped arc in the primary
 * color over it. The arc is swept from the top in proportion to progress, which setProgress clamps
 * before it redraws.
 */
package com.obvonor.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obvonor.R

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 1.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 4dp in pixels, used by both paints and as the inset.
     */
    private val strokeWidth = 4 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        color = ContextCompat.getColor(context, R.color.grey35)
    }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.primary)
    }
    private val bounds = RectF()

    var progress: Float = 0f
        private set

    /** Values outside 0..1 are clamped. */
    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Strokes are centered on the path, so a half-width inset keeps the ring inside the view;
        // at density 2 the stroke is 8px and the inset 4px.
        val inset = strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(bounds, track)
        // -90 degrees is twelve o'clock, so progress 0.25 sweeps 90 degrees to three o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress, false, arc)
    }
}
