/*
 * Builds a card-style floating button with an icon, a text label and a counter badge, and can
 * collapse it to a 56-unit-wide circle. Layout attributes set the icon and text at inflation,
 * while tint, counter and shrink push their values straight into the bound views when assigned.
 * Collapsing or expanding either animates the alpha and width over 300 ms or jumps to the end
 * state, as shouldAnimate decides.
 */
package com.obvonor.widgets

import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.obvonor.R
import com.obvonor.databinding.OrganizeFloatingButtonBinding
import com.obvonor.ui.SizeChangeAnimation

/**
 * Multiplies by the system display density and truncates; at density 2.75, 56 becomes 154.
 */
val Int.toPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
val Int.toDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

class OrganizeFloatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var _binding: OrganizeFloatingButtonBinding? = null
    // Throws if read before the init block inflates the layout.
    private val binding get() = _binding!!

    // Both widths are read once, on the first change of shrink, and cached for the life of the
    // view, so the expanded width stays what was measured then.
    private val extendedWidth by lazy { binding.root.measuredWidth }
    private val textWidth by lazy { binding.textContainer.measuredWidth }

    // The initial White is not pushed into the views because a property initializer skips the
    // setter; only later assignments recolor them.
    var tint: FloatingButtonTint = FloatingButtonTint.White
        set(value) {
            field = value
            binding.root.setCardBackgroundColor(context.getColor(field.primaryColor))
            binding.counterText.setTextColor(context.getColor(field.primaryColor))
            binding.counterText.backgroundTintList = ColorStateList.valueOf(context.getColor(field.counterColor))
            binding.imageView.imageTintList = ColorStateList.valueOf(context.getColor(field.counterColor))
            binding.chatText.setTextColor(context.getColor(field.counterColor))
        }

    var shouldAnimate: Boolean = true

    var counter: Int = 0
        set(value) {
            field = value
            // Zero or a negative count hides the badge.
            binding.counterText.visibility = if (field > 0) VISIBLE else GONE
            binding.counterText.text = value.toString()
        }

    var shrink: Boolean = false
        set(value) {
            if (value != field) {
                (binding.textContainer.layoutParams).width = textWidth
                binding.textContainer.layoutParams = binding.textContainer.layoutParams

                if (field != value) {
                    val alphaFrom = if (value) 1f else 0f
                    val alphaTo = if (value) 0f else 1f

                    // Collapsing animates from the cached full width down to 56 converted by toPx;
                    // expanding runs the same way in reverse.
                    val animWidthFrom = if (value) extendedWidth else 56.toPx
                    val animWidthTo = if (value) 56.toPx else extendedWidth

                    if (shouldAnimate) {
                        ObjectAnimator.ofObject(
                            binding.textContainer,
                            "alpha",
                            FloatEvaluator(),
                            alphaFrom,
                            alphaTo
                        ).setDuration(300)
                            .start()

                        SizeChangeAnimation(binding.root).apply {
                            setWidths(animWidthFrom, animWidthTo)
                            duration = 300
                            interpolator = AnimationUtils.loadInterpolator(context, R.anim.ease_out_sine_curve)
                            binding.root.startAnimation(this)
                        }
                    } else {
                        binding.textContainer.alpha = alphaTo
                        binding.root.layoutParams.width = animWidthTo
                    }
                }
                // The new value is stored only after both widths are chosen, because they depend
                // on the direction of the change.
                field = value
            }
        }

    init {
        _binding = OrganizeFloatingButtonBinding.inflate(LayoutInflater.from(context), this, true)

        setBackgroundColor(Color.TRANSPARENT)
        clipToPadding = false
        // Turning off clipping lets children draw outside this frame's bounds.
        clipChildren = false

        context.theme.obtainStyledAttributes(attrs, R.styleable.OrganizeFloatingButton, 0, 0).apply {
            try {
                // Only the icon and text attributes are read, and recycle runs even if reading one
                // of them throws.
                for (index in 0 until indexCount) {
                    when (val attr = getIndex(index)) {
                        R.styleable.OrganizeFloatingButton_icon -> binding.imageView.setImageDrawable(getDrawable(attr))
                        R.styleable.OrganizeFloatingButton_text -> binding.chatText.text = getString(attr)
                    }
                }
            } finally {
                recycle()
            }
        }
    }
}
