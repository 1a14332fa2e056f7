/*
 * A floating chat button that collapses to an icon-sized width and expands back to show its text,
 * animating both a text fade and a width change. Both widths are taken from measurements the first
 * time they are needed and reused after that, so the button should be laid out in its expanded
 * state before shrink is first set. Separate properties swap the icon for an unread-messages
 * balloon and pick the label text.
 */
package com.obvonor.widgets

import android.animation.FloatEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import com.obvonor.R
import com.obvonor.databinding.ChatFloatingButtonBinding
import com.obvonor.ui.SizeChangeAnimation

class ChatFloatingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var _binding: ChatFloatingButtonBinding? = null
    private val binding get() = _binding!!

    /**
     * Read once, at the first shrink change, and cached; later layout changes do not update it.
     */
    private val extendedWidth: Int by lazy {
        binding.root.measuredWidth
    }

    private val textWidth: Int by lazy {
        binding.textContainer.measuredWidth
    }

    init {
        ChatFloatingButtonBinding.inflate(LayoutInflater.from(context), this, true).also {
            _binding = it
        }

        setBackgroundColor(Color.TRANSPARENT)
        clipToPadding = false
        clipChildren = false
    }

    var shrink: Boolean = false
        set(value) {
            if (value != field) {
                val targetLayoutParams = binding.textContainer.layoutParams
                // Pins the text to its first measured width so it keeps its size while the root
                // narrows around it.
                targetLayoutParams.width = textWidth
                binding.textContainer.layoutParams = targetLayoutParams
                if (field != value) {
                    val from = if (value) 1f else 0f
                    val to = if (value) 0.0 else 1f
                    // Shrinking animates from the full width down to 56 converted by toPx, and
                    // expanding goes the reverse way; both last 300 ms alongside the fade.
                    val startSize = if (value) extendedWidth else 56.toPx
                    val endSize = if (value) 56.toPx else extendedWidth
                    ObjectAnimator.ofObject(
                        binding.textContainer,
                        "alpha",
                        FloatEvaluator(),
                        from,
                        to
                    )
                        .setDuration(300L)
                        .start()

                    val sizeChangeAnimation = SizeChangeAnimation(binding.root)
                    sizeChangeAnimation.setWidths(startSize, endSize)
                    sizeChangeAnimation.duration = 300L
                    sizeChangeAnimation.interpolator =
                        AnimationUtils.loadInterpolator(context, R.anim.ease_out_sine_curve)
                    binding.root.startAnimation(sizeChangeAnimation)
                }
                field = value
            }
        }

    /**
     * Shows the balloon icon without changing the hasMessages property.
     */
    fun hasMessages() {
        binding.icon.setImageResource(R.drawable.icon_chat_button_baloon)
    }

    var hasMessages:Boolean = false
        set(value) {
            if(value) {
                binding.icon.setImageResource(R.drawable.icon_chat_button_baloon)
            } else {
                binding.icon.setImageResource(R.drawable.icon_chat_button)
            }
            field = value
        }
    var isChatWithHost: Boolean = false
        set(value) {
            // True selects the guest title, and false selects the host title.
            binding.chatText.text = context.getString(
                if(value) {
                    R.string.chat_button_guest_title
                } else {
                    R.string.chat_button_host_title
                }
            )
            field = value
        }
}
