/*
 * Builds a horizontal row of checkboxes that works as a rating input: tapping a piece checks it
 * and every piece before it and unchecks the rest. Each checkbox reports to this bar's
 * onCheckedChanged, which passes the rating to changeButtons. Calls to setRating from code take
 * the same path but do not notify onChangeListener. The companion adapters let data binding push a
 * rating in, read the checked count back, and link onChangeListener to an InverseBindingListener
 * for two-way binding.
 */
package com.obvonor.widgets.rating_bars

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.obvonor.R
import com.obvonor.ui.dpToPx
import kotlin.jvm.JvmStatic

/**
 * Size and margin are in dp and are turned into pixels through dpToPx when each piece is laid out.
 */
private const val CHECKBOX_SIZE = 40

private const val CHECKBOX_MARGIN = 8

private const val DEFAULT_PIECES = 5

/**
 * An interactive rating bar composed of checkboxes.
 */
open class InteractiveRatingBar : LinearLayout, OnCheckedChangeListener {

    /** Checkboxes containing rating's pieces. */
    private val checkBoxes = mutableListOf<CheckBox>()

    /** Optional callback to listen value changes. */
    var onChangeListener : ((Int) -> Unit)? = null

    // CONSTRUCTORS

    constructor(context: Context?) : super(context!!) { orientation = HORIZONTAL; build() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { orientation = HORIZONTAL; build() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        build()
    }

    // PRIVATE UTILS

    /** (Re)builds view with [pieces] checkboxes. This allow to create rating bar with custom step. */
    private fun build(pieces: Int = DEFAULT_PIECES) {
        // Clearing both the views and the list keeps checkBoxes index-aligned with the children.
        // The new boxes start unchecked, so setMax also resets the rating to 0.
        removeAllViews()
        checkBoxes.clear()
        for (i in 0 until pieces) {
            val checkBox = buildPiece()
            addView(checkBox)
            checkBoxes.add(checkBox)
        }
    }

    /** Builds a piece of rating bar. */
    private fun buildPiece(): CheckBox =
        CheckBox(context, null).apply {
            // With the button drawable removed, the checked state is shown only by the background
            // selector.
            buttonDrawable = null
            background = ContextCompat.getDrawable(context, R.drawable.selector_interactive_rating_bar_button)
            layoutParams = LayoutParams(CHECKBOX_SIZE.dpToPx, CHECKBOX_SIZE.dpToPx).apply {
                marginStart = CHECKBOX_MARGIN.dpToPx
                marginEnd = CHECKBOX_MARGIN.dpToPx
            }
        }.apply {
            setOnCheckedChangeListener(this@InteractiveRatingBar)
        }

    // PUBLIC API

    /** Sets max value to [max]. This will change number of displayed squares. */
    fun setMax(max: Int) = build(max)

    /** Returns the number of checked pieces. */
    fun getRating(): Int = checkBoxes.count { it.isChecked }

    /** Sets rating. */
    fun setRating(rating: Int) {
        // childCount equals checkBoxes.size because build adds every box to both. For example,
        // with 5 pieces, 7 checks all five and -2 clears them all.
        changeButtons(rating.coerceIn(0, childCount), userSet = false)
    }

    // OVERRIDDEN METHODS

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        // Tapping the third box gives index 2, so the rating becomes 3. The checked flag is
        // ignored, so tapping an already checked third box keeps the rating at 3 instead of
        // clearing it.
        val checkedIndex = checkBoxes.indexOf(button)
        changeButtons(checkedIndex + 1, userSet = true)
    }

    // PRIVATE UTILS

    private fun changeButtons(index: Int, userSet: Boolean) {
        // Detaching the listener while isChecked is set stops each change from calling
        // onCheckedChanged again and re-entering changeButtons.
        checkBoxes.forEachIndexed { i, button ->
            button.setOnCheckedChangeListener(null)
            button.isChecked = i + 1 <= index
            button.setOnCheckedChangeListener(this)
        }
        // Only user taps notify the listener, so a rating set through binding does not trigger
        // InverseBindingListener and loop back.
        if (userSet) onChangeListener?.invoke(index)
    }

    // COMPANION

    companion object {

        @JvmStatic
        @BindingAdapter("interactiveRatingBar_rating")
        fun setRating(
            interactiveRatingBar: InteractiveRatingBar,
            newRating: Int?,
        ) {
            // A null rating from binding is treated as 0.
            val rating = newRating ?: 0
            if (rating >= 0) interactiveRatingBar.checkBoxes.size
            interactiveRatingBar.setRating(rating)
        }

        /**
         * Counts checked boxes the same way getRating does, giving binding the current rating.
         */
        @JvmStatic
        @InverseBindingAdapter(attribute = "interactiveRatingBar_rating")
        fun getRating(
            interactiveRatingBar: InteractiveRatingBar,
        ): Int = interactiveRatingBar.checkBoxes.count { it.isChecked }

        @JvmStatic
        @BindingAdapter("interactiveRatingBar_ratingAttrChanged")
        fun setListener(
            interactiveRatingBar: InteractiveRatingBar,
            listener: InverseBindingListener?,
        ) {
            // A null listener leaves any earlier onChangeListener in place.
            listener?.apply {
                interactiveRatingBar.onChangeListener = {
                    this.onChange()
                }
            }
        }
    }
}
