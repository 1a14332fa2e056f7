/*
 * Floating button that shows and hides itself with a 200 ms additive animation driven by the
 * visible property. It inflates its layout into itself, keeps a transparent background and starts
 * in the gone state, matching visible's initial false. Setting visible animates to the visible or
 * gone state, each combining alpha, scale and vertical translation.
 */
package com.obvonor.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator
import at.wirecube.additiveanimations.additive_animator.animation_set.AnimationAction
import at.wirecube.additiveanimations.additive_animator.animation_set.AnimationState
import at.wirecube.additiveanimations.additive_animator.view_visibility.ViewVisibilityAnimation

import com.obvonor.databinding.RemoveFiltersFloatingButtonBinding

class RemoveFiltersFloatingButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private var _binding: RemoveFiltersFloatingButtonBinding? = null
  private val binding get() = checkNotNull(_binding)

  init {
    _binding = RemoveFiltersFloatingButtonBinding
      .inflate(
        LayoutInflater.from(context),
        this,
        true
      )
    setBackgroundColor(Color.TRANSPARENT)
    // goneAnim has only a getter and no backing field, so reading it here before its declaration
    // is valid.
    AdditiveAnimator.apply(goneAnim, this)
  }

  var visible: Boolean = false
    set(value) {
      field = value
      // Runs on every assignment, even when the value is unchanged, starting the animation toward
      // that state again.
      AdditiveAnimator.animate(this)
        .setDuration(200)
        .visibility(if (value) visibleAnim else goneAnim)
        .start()
    }


  /**
   * The hidden state fades to 0, shrinks to 90% and moves 130 px down; a new state is built on
   * each read.
   */
  private val goneAnim: AnimationState<View>
    get() = ViewVisibilityAnimation.gone()
      .addAnimations(
        AnimationAction.Animation(View.ALPHA, 0f),
        AnimationAction.Animation(View.SCALE_X, 0.9f),
        AnimationAction.Animation(View.SCALE_Y, 0.9f),
        AnimationAction.Animation(View.TRANSLATION_Y, 130f)
      ).build()

  private val visibleAnim: AnimationState<View>
    get() = ViewVisibilityAnimation.visible()
      .addAnimations(
        AnimationAction.Animation(View.ALPHA, 1f),
        AnimationAction.Animation(View.SCALE_X, 1f),
        AnimationAction.Animation(View.SCALE_Y, 1f),
        AnimationAction.Animation(View.TRANSLATION_Y, 0f)
      ).build()
}
