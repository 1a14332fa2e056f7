/*
 * Animates fake upload progress over three seconds, easing toward 99% without reaching it.
 */
package com.obvonor.ui.home.profile

import android.os.CountDownTimer

@Suppress("ConstructorParameterNaming", "VariableNaming")
class TimeoutTimer(
  private val fragment: ProfileFragment
) : CountDownTimer(3000L, 30L) {

  private var remaining = 3000f

  override fun onTick(millisUntilFinished: Long) {
    // Shrinks the value by 1% each tick, for example 3000, then 2970, then 2940.3.
    remaining -= 30f * remaining / 3000f
    // The 0.99 factor keeps the value below 1. The first tick gives 0.0099, which is shown as 0%.
    val progress = 0.99f * (3000 - remaining) / 3000
    fragment.dataBinding.progressCircle.setProgress(progress)
    fragment.dataBinding.progressPercent.post {
      fragment.dataBinding.progressPercent.text = "${(progress * 100).toInt()}%"
    }
  }

  override fun onFinish() {
    // Halfway between the current progress and completion
    val progress = 1 + ((3000 - remaining) * 0.99f / 3000)
    fragment.dataBinding.progressCircle.setProgress((progress) / 2)
    fragment.dataBinding.progressPercent.text = "${(progress / 2 * 100).toInt()}%"
  }
}
