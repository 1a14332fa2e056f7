/*
 * When a profile arrives after an avatar upload, this stops the progress timer and shows 100%. It
 * then pauses briefly, hides the loading overlay and shows a success notification. The profile
 * argument itself is not used.
 */
package com.obvonor.ui.home.profile

import androidx.lifecycle.lifecycleScope
import com.obvonor.R
import com.obvonor.model.Profile
import com.obvonor.ui.cameraAlert
import com.obvonor.ui.home.home.event.hideBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ImageReceivedCallback(
  private val timeoutTimer: TimeoutTimer,
  private val fragment: ProfileFragment
) : (Profile) -> Unit {

  override fun invoke(profile: Profile) {
    // This must happen first, so later timer ticks cannot overwrite the 100% set below.
    timeoutTimer.cancel()
    fragment.lifecycleScope.launch(Dispatchers.Main) {
      fragment.dataBinding.progressCircle.setProgress(1f)
      fragment.dataBinding.progressPercent.text = "100%"
      // Keeps the full progress visible for half a second before the overlay closes.
      withContext(Dispatchers.IO) { delay(500) }
      hideBlock(fragment.dataBinding.loadBg, fragment.dataBinding.loadCard)
      fragment.cameraAlert(fragment.getString(R.string.avatar_edit_window_notification_success))
    }
  }
}
