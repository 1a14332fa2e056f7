/*
 * A follow toggle that inflates its layout into itself and restyles the root's background, the
 * text colour and the label each time isFollowing is assigned. A data-binding adapter lets layouts
 * set that state, and click listeners are handed to the inflated root.
 */
package com.obvonor.ui.comehomer_profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.obvonor.R
import com.obvonor.databinding.ViewComehomerProfileFollowButtonBinding

class ComehomerProfileFollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewComehomerProfileFollowButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var isFollowing: Boolean = false
        set(value) {

            // When following, the button shows a white background, primary-coloured text and the
            // unfollow label. When not following, it shows a transparent background, white text
            // and the follow label.
            binding.root.setCardBackgroundColor(
                context.getColor(if (value) R.color.white else R.color.transparent)
            )

            binding.text.setTextColor(
                context.getColor(if (value) R.color.primary else R.color.white)
            )

            binding.text.text = context.getString(if (value)
                R.string.event_window_buttons_unfollow
            else
                R.string.event_window_buttons_follow
            )

            // The initial false never runs this setter, so the views keep their layout styling
            // until the first assignment.
            field = value
        }

    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.root.setOnClickListener(l)
    }

    companion object {
        @BindingAdapter("comehomer_profile_follow_button_following")
        @JvmStatic
        fun setFollowing(view: ComehomerProfileFollowButton, isFollowing: Boolean?) {
            // A null value leaves the current state untouched.
            isFollowing?.let { view.isFollowing = it }
        }
    }
}
