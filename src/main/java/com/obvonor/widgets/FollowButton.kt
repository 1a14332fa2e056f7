/*
 * A compound view wrapping one TextView whose label, background and text color switch between
 * follow and unfollow styles. init chooses the style from isFollowing and, when not following,
 * from whether the button sits on the primary background. The text property changes only the label
 * and leaves the style as init set it.
 */
package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obvonor.R
import com.obvonor.databinding.ViewFollowButtonBinding
import com.obvonor.ui.getColorCompat
import com.obvonor.ui.getDrawableCompat

class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFollowButtonBinding = ViewFollowButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * There is no backing field: the getter and the setter use the TextView.
     */
    var text: String
        get() = binding.text.text.toString()
        set(value) {
            // When the text is equal, the setter returns early without touching the TextView.
            if (value == binding.text.text.toString()) return
            binding.text.text = value
        }

    fun init(isFollowing: Boolean, isOnPrimaryBackground: Boolean = false, followText: String = context.getString(R.string.event_window_buttons_follow), unfollowText: String = context.getString(R.string.event_window_buttons_unfollow)) {
        // Following always uses the unfollow drawable and white text, whatever
        // isOnPrimaryBackground is. The labels default to string resources, but callers can pass
        // their own.
        if (isFollowing) {
            binding.text.text = unfollowText
            binding.text.background = context.getDrawableCompat(R.drawable.background_unfollow_button)
            binding.text.setTextColor(context.getColorCompat(R.color.white))
        } else {
            binding.text.text = followText
            binding.text.background = context.getDrawableCompat(
                if (isOnPrimaryBackground) R.drawable.background_follow_button_on_primary else R.drawable.background_follow_button,
            )
            binding.text.setTextColor(
                context.getColorCompat(
                    if (isOnPrimaryBackground) R.color.white else R.color.primary,
                ),
            )
        }
    }
}
