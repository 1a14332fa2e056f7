/*
 * A like or dislike thumb control that tints its icon grey when unselected and, when selected,
 * green for a like or the primary colour for a dislike. Each constructor inflates the same layout
 * and calls init, which reads the like flag from the LikeDislikeView styleable and turns a dislike
 * icon 180 degrees. A click fades the tint and plays a two-phase bump, and only when the bump ends
 * does it flip itemSelected and run the normal click handling.
 */
package com.obvonor.ui.home.profile.reviews.leave_review

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.obvonor.R
import com.obvonor.databinding.ViewLikeDislikeBinding
import com.obvonor.ui.setImageTint

/**
 * Length of each animation phase in milliseconds; a click runs the colour fade beside two bump
 * phases, so listeners run about 300 ms after the tap.
 */
private const val ANIMATION_DURATION = 150L

class LikeDislikeView : FrameLayout {
    private val binding: ViewLikeDislikeBinding

    /**
     * Picks the selected colour, the resting rotation (0 or 180 degrees) and the direction of the
     * bump.
     */
    internal var isLike: Boolean = false

    private val unselectedColor = ContextCompat.getColor(context, R.color.neutral_400)
    /**
     * Resolved once, on first read, from isLike at that moment, so changing isLike afterwards
     * leaves the colour as it was.
     */
    private val selectedColor: Int by lazy {
        ContextCompat.getColor(context, if (isLike) {
            R.color.green
        } else {
            R.color.primary
        })
    }

    /**
     * Setting the current value does nothing; a real change applies the final tint at once, over
     * whatever the colour animator last set.
     */
    var itemSelected = false
        set (value) {
            if (value != field) {
                field = value

                binding.icon.setColorFilter(if (value) selectedColor else unselectedColor)
            }
        }

    /**
     * Each constructor inflates without attaching, adds the root itself, and only then calls init,
     * which needs binding.
     */
    constructor(context: Context) : super(context) {
        binding = ViewLikeDislikeBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewLikeDislikeBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewLikeDislikeBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.LikeDislikeView, defStyle, 0
        )

        // Index 0 holds the like/dislike flag
        if (a.hasValue(0)) {
            // Only reached when the attribute is set; otherwise isLike stays false and the icon
            // rotation is left untouched.
            isLike = a.getBoolean(0, false)
            binding.icon.rotation = if (isLike) 0f else 180f
        }

        a.recycle()

        binding.icon.setImageTint(unselectedColor)
    }

    /**
     * Fades from the colour of the current itemSelected to the colour for value, for example
     * neutral_400 to green for an unselected like; it must start before itemSelected flips so the
     * start colour is the old state.
     */
    private fun animateColor(value: Boolean) {
        val color = if (value) selectedColor else unselectedColor
        val colorAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            if (itemSelected) selectedColor else unselectedColor,
            color
        )

        colorAnimator.duration = ANIMATION_DURATION

        colorAnimator.addUpdateListener { animator ->
            binding.icon.setColorFilter(animator.animatedValue as Int)
        }
        colorAnimator.start()
    }

    /**
     * Tilts the icon 7 degrees anticlockwise from rest (-7 or 173), shifts it 5 px right and 5 px
     * up for a like or down for a dislike, grows it 10%, then reverses to rest.
     */
    private fun animateBump(onEnd: (() -> Unit)? = null) {
        binding.icon
            .animate()
            .rotation(if (isLike) -7f else 173f)
            .translationX(5f)
            .translationY(if (isLike) -5f else 5f)
            .scaleX(1.1f)
            .scaleY(1.1f)
            .setDuration(ANIMATION_DURATION)
            .withEndAction {
                binding.icon
                    .animate()
                    .rotation(if (isLike) 0f else 180f)
                    .translationX(0f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(ANIMATION_DURATION)
                    .withEndAction {
                        // Runs only after the return phase, so after both phases.
                        onEnd?.invoke()
                    }
                    .start()
            }
            .start()
    }

    /**
     * Returns true at once though the toggle is deferred; a second click inside that window still
     * reads the old itemSelected.
     */
    override fun performClick(): Boolean {
        animateColor(!itemSelected)
        animateBump {
            itemSelected = !itemSelected
            super.performClick()
        }
        return true
    }
}
