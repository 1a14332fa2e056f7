/*
 * A ConstraintLayout row with a label, an optional numeric count and a tintable alert icon. Each
 * constructor inflates the layout before calling parseAttrs, so the binding exists when the styled
 * attributes are applied. After that, the public setters change each part on its own.
 */
package com.obvonor.widgets

import android.annotation.TargetApi
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.obvonor.R
import com.obvonor.databinding.HostPanelRowBinding

class HostPanelRow : ConstraintLayout {

    // region Binding
    private lateinit var _binding: HostPanelRowBinding

    /**
     * Read-only access to the lateinit field. Reading it before a constructor has inflated the
     * layout throws.
     */
    val binding: HostPanelRowBinding get() = _binding
    // endregion

    // region Constructor
    constructor(context: Context) : super(context) {
        // attachToRoot is true, so the inflated children go straight into this layout.
        _binding = HostPanelRowBinding.inflate(LayoutInflater.from(context), this, true)
        parseAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        _binding = HostPanelRowBinding.inflate(LayoutInflater.from(context), this, true)
        parseAttrs(context, attrs)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        _binding = HostPanelRowBinding.inflate(LayoutInflater.from(context), this, true)
        parseAttrs(context, attrs)
    }
    // endregion

    // Styleable indices: 0 = count value, 1 = count visible, 2 = label text
    private fun parseAttrs(context: Context, attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.HostPanelRow, 0, 0).apply {
            try {
                binding.label.text = getString(2)
                // Unless this attribute is true, the count is GONE and takes no space.
                if (getBoolean(1, false))
                    binding.count.visibility = VISIBLE
                else binding.count.visibility = GONE
                // With no count attribute the text becomes "0", even while the count is hidden.
                binding.count.text = getInteger(0, 0).toString()
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    fun changeLabel(@StringRes stringResId: Int) {
        changeLabel(resources.getString(stringResId))
    }

    fun changeLabel(label: String) {
        binding.label.text = label
    }

    fun changeCountValue(value: Int) {
        binding.count.text = value.toString()
    }

    fun showCount(show: Boolean) {
        binding.count.isVisible = show
    }

    /**
     * color is a color resource id, resolved here. The tint is applied even when show is false,
     * and the transparent default turns the icon fully transparent under SRC_IN.
     */
    fun showAlert(show: Boolean, color: Int = R.color.transparent) {
        binding.alert.isVisible = show
        binding.alert.setColorFilter(
            ContextCompat.getColor(context, color),
            PorterDuff.Mode.SRC_IN
        )
    }
}
