/*
 * Holds the single required eventId for the participants screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "eventId". Both readers reject a missing key and a
 * null value with IllegalArgumentException. So any instance they return has a non-null eventId,
 * and toBundle followed by fromBundle gives back the same value.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventPartecipantsFragmentArgs(
  val eventId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventPartecipantsFragmentArgs {
      // Gives the bundle this class's loader before anything is read from it, so values are
      // unparcelled with the app's classes.
      bundle.setClassLoader(EventPartecipantsFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventPartecipantsFragmentArgs(__eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventPartecipantsFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return EventPartecipantsFragmentArgs(__eventId)
    }
  }
}
