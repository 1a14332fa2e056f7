/*
 * Draws a pill-shaped card with an icon and a plural filter count, and animates it between
 * collapsed and expanded sizes and between selected and unselected colors. Every visual target is
 * a getter that derives its value from isCollapsed and from hasFilters (counter > 0). Setting
 * isCollapsed replays only the size animation, while setting counter re-measures the text and
 * replays both the size and the color animations. The custom FloatProperty objects let
 * AdditiveAnimator drive card attributes that it has no built-in property for. Colors travel
 * through the animators as floats and are turned back into ints in each setter.
 */
package com.obvonor.ui.home.home.home.filters.filters_bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.updateLayoutParams
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import at.wirecube.additiveanimations.helper.FloatProperty
import at.wirecube.additiveanimations.helper.evaluators.ColorEvaluator
import com.obvonor.R
import com.obvonor.databinding.LayoutHomeFiltersBarButtonBinding
import com.obvonor.ui.SimpleFloatEvaluator
import com.obvonor.ui.dpToPx
import com.obvonor.ui.widthAnimationProperty
import com.obvonor.ui.heightAnimationProperty
import com.obvonor.ui.elevationAnimationProperty
import com.obvonor.ui.scaleAnimationProperty
import com.obvonor.ui.alphaAnimationProperty
import com.obvonor.ui.imageTintAnimationProperty
import com.obvonor.ui.textColorAnimationProperty
import com.google.android.material.card.MaterialCardView

class HomeFiltersBarButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * A positive value fills the text with the plural string, using the count both to choose the
     * form and as its format argument. Zero clears the text, so textWidth becomes 0 and the
     * expanded width falls back to 57.dpToPx alone. Both animations start inside the
     * updateLayoutParams block, before the new width is applied.
     */
    var counter = 0
        set(value) {
            field = value
            binding.numberOfFilters.text = if (value > 0)
                context.resources.getQuantityString(R.plurals.home_window_filters_count, field, field)
            else ""
            binding.numberOfFilters.updateLayoutParams {
                width = textWidth.toInt()
                collapseOrExpand()
                selectOrDeselect()
            }
        }

    /**
     * Equal values are ignored, so repeated assignments do not restart the animations.
     */
    var isCollapsed = false
        set(value) {
            if (value != field)
            {
                field = value
                collapseOrExpand()
            }
        }

    private var animationDuration = context.resources.getInteger(R.integer.filtersButtonAnimationDuration)
        .toLong()

    /**
     * Each property reads and writes the card through binding, not through the view argument. The
     * get side gives the animator its starting value, and color values are converted to floats and
     * back.
     */
    private val cardBackgroundProperty = object : FloatProperty<View>("backgroundTint") {

        override fun set(view: View, value: Float) {
            binding.root.setCardBackgroundColor(value.toInt())
        }

        override fun get(view: View): Float {
            return binding.root.cardBackgroundColor.defaultColor.toFloat()
        }

    }

    private val borderColorProperty = object : FloatProperty<View>("strokeTint") {

        override fun set(view: View, value: Float) {
            binding.root.strokeColor = value.toInt()
        }

        override fun get(view: View): Float {
            return binding.root.strokeColorStateList?.defaultColor?.toFloat() ?: 0f
        }

    }

    private val cornerRadiusProperty = object : FloatProperty<View>("cornerRadius") {

        override fun set(view: View, value: Float) {
            binding.root.radius = value
        }

        override fun get(view: View): Float {
            return binding.root.radius
        }

    }

    private val borderWidthProperty = object : FloatProperty<View>("strokeWidth") {

        override fun set(view: View, value: Float) {
            binding.root.strokeWidth = value.toInt()
        }

        override fun get(view: View): Float {
            return binding.root.strokeWidth.toFloat()
        }

    }

    private val imageMarginStartProperty = object : FloatProperty<View>("imageMarginStart") {

        override fun set(view: View, value: Float) {
            // The copy is built from the generic ViewGroup.LayoutParams type, so only width and
            // height carry over. That is why the other margins are copied explicitly and the
            // vertical-centering gravity is set again. The animated value lands in the left
            // margin.
            val layoutParams = FrameLayout.LayoutParams(binding.imageView.layoutParams)
            layoutParams.setMargins(
                value.toInt(),
                (binding.imageView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                (binding.imageView.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                (binding.imageView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            binding.imageView.layoutParams = layoutParams
        }

        override fun get(view: View): Float {
            return (binding.imageView.layoutParams as? MarginLayoutParams)
                ?.let { MarginLayoutParamsCompat.getMarginStart(it) }
                ?.toFloat() ?: 0f
        }

    }

    /**
     * This declaration must stay above init: Kotlin runs property initializers and init blocks in
     * source order, so a later "= null" would wipe the binding created in init.
     */
    private var _binding: LayoutHomeFiltersBarButtonBinding? = null
    private val binding get() = _binding!!

    /**
     * The layout is inflated straight into this card. The outer card's own background is made
     * transparent and clipping is turned off, which lets the inner card's growth and elevation
     * draw beyond the outer bounds.
     */
    init {
        _binding = LayoutHomeFiltersBarButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true)

        setBackgroundColor(Color.TRANSPARENT)
        clipToPadding = false
        clipChildren = false
        clipToOutline = false

        // Applies the starting colors and radius directly, without animation, for counter 0 and
        // the expanded state.
        binding.root.setCardBackgroundColor(backgroundColor)
        binding.root.strokeColor = borderColor
        binding.root.radius = cornerRadius
        binding.imageView.setColorFilter(foregroundColor)
        binding.numberOfFilters.setTextColor(foregroundColor)
    }

    private val textWidth
        get(): Float {
            val text = binding.numberOfFilters.text
            return binding.numberOfFilters.paint.measureText(text, 0, text.length)
        }

    /**
     * In the expanded state the width is the measured count text plus fixed room for the icon and
     * padding. For example, text measuring 40 px with 57.dpToPx equal to 114 gives 154 px. In the
     * collapsed state the button is a fixed 36dp square.
     */
    private val buttonWidth get() = if (isCollapsed) 36.dpToPx
    else (textWidth + 57.dpToPx).toInt()

    private val buttonHeight get() = if (isCollapsed) 36.dpToPx else 50.dpToPx

    /**
     * Half the height keeps the ends fully rounded, giving 25dp when expanded at 50dp and 18dp
     * when collapsed at 36dp.
     */
    private val cornerRadius get() = buttonHeight / 2f

    private val borderWidth get() = if (isCollapsed) 1.5f.dpToPx else 3.5f.dpToPx

    private val imageScale get() = if (isCollapsed) .855f else 1f

    private val imageMarginStart get() = if (isCollapsed) 9.dpToPx
    else (if (hasFilters) 17 else 20).dpToPx

    private val foregroundColor get() = ContextCompat.getColor(context,
        if (hasFilters) R.color.filters_bar_filters_text_selected
        else R.color.filters_bar_filters_text_unselected)

    private val textAlpha get() = if (isCollapsed) 0f else 1f

    private val backgroundColor get() = ContextCompat.getColor(context,
        if (hasFilters) R.color.filters_bar_button_background_selected_solid
        else R.color.filters_bar_button_background_unselected_solid)

    /**
     * Only the selected state has separate stroke colors for collapsed and expanded. That is why
     * the border color is also animated in collapseOrExpand.
     */
    private val borderColor get() = ContextCompat.getColor(
        context, if (hasFilters)
        if (isCollapsed)
            R.color.filters_bar_button_background_selected_collapsed_stroke
        else R.color.filters_bar_button_background_selected_expanded_stroke
    else R.color.filters_bar_filters_background_unselected_stroke)

    private val elevationValue get() = if (isCollapsed) 0.dpToPx
                                            else 10.dpToPx

    private val hasFilters get() = counter > 0

    /**
     * Runs three independent animators with the same interpolator and duration: card geometry,
     * border and elevation, then icon scale and start margin, then count fade. The fade hides the
     * text while collapsed.
     */
    private fun collapseOrExpand() {
        AdditiveAnimator.animate(binding.root)
            .setInterpolator(LinearOutSlowInInterpolator())
            .property(buttonWidth.toFloat(), SimpleFloatEvaluator(), widthAnimationProperty)
            .property(buttonHeight.toFloat(), SimpleFloatEvaluator(), heightAnimationProperty)
            .property(borderWidth.toFloat(), SimpleFloatEvaluator(), borderWidthProperty)
            .property(borderColor.toFloat(), ColorEvaluator(), borderColorProperty)
            .property(elevationValue.toFloat(), SimpleFloatEvaluator(), elevationAnimationProperty)
            .property(cornerRadius, SimpleFloatEvaluator(), cornerRadiusProperty)
            .setDuration(animationDuration)
            .start()
        AdditiveAnimator.animate(binding.imageView)
            .setInterpolator(LinearOutSlowInInterpolator())
            .property(imageScale, SimpleFloatEvaluator(), scaleAnimationProperty)
            .property(imageMarginStart.toFloat(), SimpleFloatEvaluator(), imageMarginStartProperty)
            .setDuration(animationDuration)
            .start()
        AdditiveAnimator.animate(binding.numberOfFilters)
            .setInterpolator(LinearOutSlowInInterpolator())
            .property(textAlpha, SimpleFloatEvaluator(), alphaAnimationProperty)
            .setDuration(animationDuration)
            .start()
    }

    /**
     * Animates everything that depends on hasFilters: the stroke color, the card fill, the icon
     * tint and the count text color.
     */
    private fun selectOrDeselect() {
        AdditiveAnimator.animate(binding.root)
            .setInterpolator(LinearOutSlowInInterpolator())
            .property(borderColor.toFloat(), ColorEvaluator(), borderColorProperty)
            .property(backgroundColor.toFloat(), ColorEvaluator(), cardBackgroundProperty)
            .setDuration(animationDuration)
            .start()
        AdditiveAnimator.animate(binding.imageView)
            .setInterpolator(LinearOutSlowInInterpolator())
            .property(foregroundColor.toFloat(), ColorEvaluator(), imageTintAnimationProperty)
            .setDuration(animationDuration)
            .start()
        AdditiveAnimator.animate(binding.numberOfFilters)
            .setInterpolator(LinearOutSlowInInterpolator())
            .property(foregroundColor.toFloat(), ColorEvaluator(), textColorAnimationProperty)
            .setDuration(animationDuration)
            .start()
    }

}
