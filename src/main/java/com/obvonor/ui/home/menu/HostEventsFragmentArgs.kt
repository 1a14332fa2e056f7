/*
 * Holds the single required navigation argument "pastEvents" and converts it to and from a Bundle
 * or a SavedStateHandle. Both readers throw IllegalArgumentException when the key is absent.
 */
package com.obvonor.ui.home.menu

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HostEventsFragmentArgs(
  val pastEvents: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("pastEvents", this.pastEvents)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pastEvents", this.pastEvents)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HostEventsFragmentArgs {
      // Lets the Bundle unparcel its contents with this class's loader.
      bundle.setClassLoader(HostEventsFragmentArgs::class.java.classLoader)
      val __pastEvents : Boolean
      // The key is checked first because getBoolean returns false for a missing key, which would
      // look the same as a real false.
      if (bundle.containsKey("pastEvents")) {
        __pastEvents = bundle.getBoolean("pastEvents")
      } else {
        throw IllegalArgumentException("Required argument \"pastEvents\" is missing and does not have an android:defaultValue")
      }
      return HostEventsFragmentArgs(__pastEvents)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HostEventsFragmentArgs {
      val __pastEvents : Boolean?
      if (savedStateHandle.contains("pastEvents")) {
        // A SavedStateHandle can hold null under a present key, so contains alone does not
        // guarantee a usable Boolean.
        __pastEvents = savedStateHandle["pastEvents"]
        if (__pastEvents == null) {
          throw IllegalArgumentException("Argument \"pastEvents\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pastEvents\" is missing and does not have an android:defaultValue")
      }
      return HostEventsFragmentArgs(__pastEvents)
    }
  }
}
