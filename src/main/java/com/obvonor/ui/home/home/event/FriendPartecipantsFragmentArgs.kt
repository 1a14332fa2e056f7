/*
 * Holds the one required eventId argument for a fragment and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "eventId". The to- methods write that key, and the
 * companion's from- methods read it back. Both readers throw IllegalArgumentException when the key
 * is missing or holds null, so a round trip through either container gives back an equal object.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FriendPartecipantsFragmentArgs(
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
    fun fromBundle(bundle: Bundle): FriendPartecipantsFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(FriendPartecipantsFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        // A key can be present but map to null, as after putString("eventId", null), so presence
        // and value are checked separately.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return FriendPartecipantsFragmentArgs(__eventId)
    }

    /**
     * Follows the same checks as fromBundle, so a handle built by toSavedStateHandle reads back to
     * an equal object.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FriendPartecipantsFragmentArgs {
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return FriendPartecipantsFragmentArgs(__eventId)
    }
  }
}
