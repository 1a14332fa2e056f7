/*
 * Carries the pre-checkout eventId to and from a Bundle under the key "eventId".
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Arguments for the pre-checkout destination.
 *
 * @param eventId The id of the event
 */
data class PreCheckoutFragmentArgs(
  val eventId: String? = "\$null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreCheckoutFragmentArgs {
      // Sets this class's loader before anything is read from the bundle.
      bundle.setClassLoader(PreCheckoutFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
      } else {
        __eventId = "\$null"
      }
      return PreCheckoutFragmentArgs(__eventId)
    }
  }
}
