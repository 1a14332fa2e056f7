package com.obvonor.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

private const val TAG = "HomeActivity"

fun FragmentManager.getCurrentNavigationFragment(): Fragment? =
    this.primaryNavigationFragment?.let {
      // first() throws if the primary navigation fragment has no children; null only when there is
      // no primary fragment.
      it.childFragmentManager.fragments.first()
    }

/**
 * Does nothing when the fragment is detached or its activity is not a HomeActivity.
 */
fun Fragment.setNavBarVisible(show: Boolean) {
  (this.activity as? HomeActivity)?.setNavBarVisible(show)
}

/**
 * Intent actions and extra keys; senders and receivers must use these exact strings.
 */
const val NOTIFICATION_RECEIVED_ACTION = "notification_received_action"
const val NOTIFICATION_OPENED_ACTION = "notification_opened_action"

const val NOTIFICATION_TITLE_EXTRA = "notification_title_extra"
const val NOTIFICATION_SUBTITLE_EXTRA = "notification_subtitle_extra"
const val NOTIFICATION_IMAGE_EXTRA = "notification_image_extra"
const val NOTIFICATION_TARGET_EXTRA = "notification_target_extra"
