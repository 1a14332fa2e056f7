/*
 * A deprecated like toggle that stacks an empty icon, a filled icon and a counter. isLiked decides
 * which icon is visible, and fadingPercentage blends the tints of all three.
 */
package com.obvonor.widgets

import android.animation.ArgbEvaluator
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.obvonor.R
import com.obvonor.databinding.LikeViewBinding

@Deprecated("use HeartView")
class LikeView : LinearLayoutCompat {
    // region Binding
    private var _binding: LikeViewBinding? = null

    /**
     * Throws if read before a constructor assigns the binding.
     */
    val binding: LikeViewBinding get() = _binding!!
    // endregion

    var fadingPercentage: Float = 0f
        set(value) {
            field = value
            // ArgbEvaluator blends each channel from white at 0 to primary at 1, so 0.5 gives the
            // colour halfway between them.
            val color = ArgbEvaluator().evaluate(
                fadingPercentage,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.primary)
            ) as Int
            val colorEmpty = ArgbEvaluator().evaluate(
                fadingPercentage,
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.grey35)
            ) as Int
            // The counter shares the empty icon's white-to-grey35 blend, not the primary one.
            binding.counter.setTextColor(colorEmpty)
            binding.filledView.setColorFilter(color)
            binding.emptyView.setColorFilter(colorEmpty)
        }

    var isLiked: Boolean = false
        set(value) {
            field = value

            // INVISIBLE rather than GONE keeps both icons in the layout, so toggling does not
            // shift the other views.
            binding.filledView.visibility = if (isLiked) VISIBLE else INVISIBLE
            binding.emptyView.visibility = if (isLiked) INVISIBLE else VISIBLE
        }

    // region Constructor
    constructor(context: Context) : super(context) {
        _binding = LikeViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        _binding = LikeViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        init()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        _binding = LikeViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        init()
    }
    // endregion

    private fun init() {
        // The property initializer sets the field without calling the setter, and binding is still
        // null at that point. This call after inflation is what first applies the icon
        // visibilities.
        isLiked = false
    }

    fun setImage(
        @DrawableRes unselectedImage: Int,
        @DrawableRes selectedImage: Int
    ) {
        // Resolves the drawables through ContextCompat, whereas setImageResource below passes the
        // ids to the ImageViews directly.
        binding.emptyView.setImageDrawable(ContextCompat.getDrawable(context, unselectedImage))
        binding.filledView.setImageDrawable(ContextCompat.getDrawable(context, selectedImage))
    }

    fun setImageResource(
        @DrawableRes unselectedImage: Int,
        @DrawableRes selectedImage: Int
    ) {
        binding.emptyView.setImageResource(unselectedImage)
        binding.filledView.setImageResource(selectedImage)
    }
}
