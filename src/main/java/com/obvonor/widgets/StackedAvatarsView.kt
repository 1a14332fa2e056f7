/*
 * Draws a row of overlapping circular avatars, one ImageView per URL, sized from the view's own
 * measured height; setting avatars clears the old images and builds the new ones in a posted
 * block.
 */
package com.obvonor.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.obvonor.R
import com.obvonor.ui.dpToPx

class StackedAvatarsView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

  var avatars: List<String> = listOf()
    set(value) {
      // Structural equality, so an equal list holding the same URLs changes nothing.
      if (value == field) return
      removeAllViews()
      post {
        // A later list replaces this one, so only the latest posted block builds views.
        if (avatars !== value) return@post
        value.mapIndexed { index, avatarUrl ->
          val imageView = ImageView(context)
          imageView.layoutParams = LayoutParams(measuredHeight, measuredHeight).apply {
            // Each avatar starts half a height after the previous; with measuredHeight 40, images
            // are 40 by 40 at starts 0, 20 and 40, each overlapping the previous by half.
            marginStart = (measuredHeight / 2) * index
          }
          imageView.setPadding(
            (measuredHeight / 20).dpToPx,
            (measuredHeight / 20).dpToPx,
            (measuredHeight / 20).dpToPx,
            (measuredHeight / 20).dpToPx
          )
          imageView.background = ContextCompat.getDrawable(context, R.drawable.drawable_circle)
          imageView.backgroundTintList =
            ContextCompat.getColorStateList(context, R.color.onboarding_background)
          addView(imageView)
          Glide
            .with(context)
            .load(avatarUrl)
            .circleCrop()
            .placeholder(R.drawable.user_placeholder)
            .into(imageView)
        }
      }
      // Assigned after post() is called but before the block runs, so the block's identity check
      // sees this value or a newer one.
      field = value
    }
}
