package com.obvonor.widgets.rating_bars

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.obvonor.R
import com.obvonor.ui.dpToPx
import com.obvonor.ui.roundAsRatingScore
import kotlin.jvm.JvmStatic

private const val PROGRESS_SIZE = 8

private const val PROGRESS_MARGIN = 3

private const val DEFAULT_PIECES = 5

private const val INTER_PROGRESS_STEP = 10

/**
 * A static rating bar composed of progress bars.
 */
open class StaticRatingBar : LinearLayout {

    /** ProgressBars containing rating's pieces. */
    private val ratingBars = mutableListOf<ProgressBar>()

    // CONSTRUCTORS

    constructor(context: Context?) : super(context!!) { orientation = HORIZONTAL; build() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { orientation = HORIZONTAL; build() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        build()
    }

    // PRIVATE UTILS

    /** (Re)builds view with [pieces] progress bars. This allow to create rating bar with custom step. */
    private fun build(pieces: Int = DEFAULT_PIECES) {
        // Rebuilding replaces all pieces, so the shown rating resets until it is set again.
        removeAllViews()
        ratingBars.clear()
        for (i in 0 until pieces) {
            val progressBar = buildPiece()
            addView(progressBar)
            ratingBars.add(progressBar)
        }
    }

    /** Builds a piece of rating bar. */
    private fun buildPiece(): ProgressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            // Each piece spans INTER_PROGRESS_STEP units, so one piece holds one rating point
            // split into tenths.
            max = INTER_PROGRESS_STEP
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.drawable_static_rating_bar)
            layoutParams = LayoutParams(PROGRESS_SIZE.dpToPx, PROGRESS_SIZE.dpToPx).apply {
                marginStart = PROGRESS_MARGIN.dpToPx
                marginEnd = PROGRESS_MARGIN.dpToPx
            }
        }

    // PUBLIC API

    /** Sets max value to [max]. This will change number of displayed progress bars. */
    fun setMax(max: Int) = build(max)

    /** Sets rating. */
    private fun setRating(rating: Float) {
        // Rating is scaled to tenths and truncated; e.g. 3.5 gives 35, filling pieces as 10, 10,
        // 10, 5, 0.
        var state = (rating * INTER_PROGRESS_STEP).toInt()
        ratingBars.forEach { progressBar ->
            val currentProgress = state.coerceIn(0, INTER_PROGRESS_STEP)
            // Each piece takes at most INTER_PROGRESS_STEP and the rest carries on; once negative,
            // remaining pieces stay empty, and ratings beyond the piece count just fill all.
            state -= INTER_PROGRESS_STEP
            progressBar.progress = currentProgress
        }
    }

    // COMPANION

    companion object {

        @JvmStatic
        @BindingAdapter("staticRatingBar_rating")
        fun setRating(
            staticRatingBar: StaticRatingBar,
            newRating: Float?,
        ) {
            // A null rating is treated as 0.
            val actualRating = newRating ?: 0.0f
            val roundedRating = actualRating.roundAsRatingScore()
            staticRatingBar.setRating(roundedRating)
        }
    }
}
