/*
 * Single round image used in a user stack: it inflates its binding once at construction, and
 * layout optionally resizes the card and image before loading the picture with Glide.
 */
package com.obvonor.widgets.userlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.databinding.UserListItemViewBinding
import com.obvonor.widgets.toPx

class UserListItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var _binding: UserListItemViewBinding? = null
    private val binding: UserListItemViewBinding
        get() = _binding!!


    constructor(context: Context) : this(context, null)

    var currentSize = 24

    init {
        _binding = UserListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }


    fun layout(itemImage: String, width: Int = 24) {
        _binding?.root?.also {
            // Resizing happens only when the requested width differs from currentSize, which
            // starts at 24. The card radius is half the converted width with integer division,
            // matching the square image of the same size.
            if (currentSize != width) {

                with(binding) {
                    card.also {
                        it.radius = (width.toPx / 2).toFloat()
                        it.layoutParams = FrameLayout.LayoutParams(width.toPx, FrameLayout.LayoutParams.WRAP_CONTENT)
                    }

                    previewItem.also {
                        it.layoutParams = FrameLayout.LayoutParams(width.toPx, width.toPx)
                    }

                }
            }

            // Glide is tied to the root view and shows user_placeholder until the image arrives.
            Glide
                .with(it)
                .load(itemImage)
                .placeholder(R.drawable.user_placeholder)
                .into(binding.previewItem)
        }

    }
}
