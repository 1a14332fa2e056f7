/*
 * Carries the required eventId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "eventId".
 */
package com.obvonor.ui.home.home.event.users_checklist

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UsersChecklistFragmentArgs(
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
    fun fromBundle(bundle: Bundle): UsersChecklistFragmentArgs {
      // Sets the class loader before any values are read from the bundle.
      bundle.setClassLoader(UsersChecklistFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        // The key may be present yet mapped to null, which is rejected just like a missing key.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so a bundle without eventId cannot produce an instance.
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return UsersChecklistFragmentArgs(__eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UsersChecklistFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        // Reads the value via the handle's indexed get; a stored null fails the same way as in
        // fromBundle.
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return UsersChecklistFragmentArgs(__eventId)
    }
  }
}
