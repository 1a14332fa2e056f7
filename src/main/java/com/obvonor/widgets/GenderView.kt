/*
 * A selectable option view that shows an image and an optional label read from XML attributes.
 * Selecting it grows a balloon to 2.5 times its size, and deselecting shrinks it back. Disabling
 * dims the view to half alpha and turns off isEnabled.
 */
package com.obvonor.widgets

import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.obvonor.R
import com.obvonor.databinding.GenderViewBinding

class GenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Keeps alpha and isEnabled in step: true gives alpha 0.5 and disabled, false gives alpha 1
     * and enabled.
     */
    var isDisabled: Boolean = false
        set(value) {
            field = value
            alpha = if (value) 0.5f else 1f
            isEnabled = !value
        }

    var itemSelected: Boolean = false
        set(value) {
            // Setting the same value again returns early, so the animation does not replay.
            if (value == field) return

            // Selecting animates the scale from 1 to 2.5 and deselecting from 2.5 to 1, on both
            // axes, over 200 ms each.
            val toValueFloat = if (value) 2.5f else 1f
            val fromValueFloat = if (value) 1 else 2.5f

            listOf("scaleX", "scaleY").map {
                ObjectAnimator.ofObject(
                    binding.baloon,
                    it,
                    FloatEvaluator(),
                    fromValueFloat,
                    toValueFloat,
                ).apply {
                    duration = 200
                    interpolator = AccelerateDecelerateInterpolator()
                }.start()
            }

            field = value
        }

    /**
     * Set once in init; binding unwraps it and would throw if it were read before inflation.
     */
    private var _binding: GenderViewBinding? = null

    private val binding get() = _binding!!

    init {
        _binding = GenderViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false,
        )

        // The layout is inflated with attach set to false and then added here explicitly as the
        // only child.
        addView(binding.root)

        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.GenderView,
            defStyle,
            0,
        )

        // Index 0: gender image drawable, index 1: label text
        if (typedArray.hasValue(0)) {
            binding.genderImage.setImageDrawable(typedArray.getDrawable(0))
        }

        // The label keeps its layout visibility unless this attribute is given, in which case it
        // is shown.
        if (typedArray.hasValue(1)) {
            binding.genderLabel.text = typedArray.getString(1)
            binding.genderLabel.visibility = VISIBLE
        }

        typedArray.recycle()
    }
}
