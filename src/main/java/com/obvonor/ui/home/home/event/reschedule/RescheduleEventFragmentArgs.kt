/*
 * Holds the two string arguments for the reschedule screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys eventId and remainingMsg. Both read paths throw
 * IllegalArgumentException for a missing key and for a key that holds null, so an instance they
 * return always has non-null fields.
 */
package com.obvonor.ui.home.home.event.reschedule

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RescheduleEventFragmentArgs(
  val eventId: String,
  val remainingMsg: String
) : NavArgs {
  /**
   * The keys written here must match the ones fromBundle reads, or a round trip fails with a
   * missing-argument error.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    result.putString("remainingMsg", this.remainingMsg)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    result.set("remainingMsg", this.remainingMsg)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RescheduleEventFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.setClassLoader(RescheduleEventFragmentArgs::class.java.classLoader)
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        // A key mapped to null gets a different error message than a key that is absent.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __remainingMsg : String?
      if (bundle.containsKey("remainingMsg")) {
        __remainingMsg = bundle.getString("remainingMsg")
        if (__remainingMsg == null) {
          throw IllegalArgumentException("Argument \"remainingMsg\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remainingMsg\" is missing and does not have an android:defaultValue")
      }
      return RescheduleEventFragmentArgs(__eventId, __remainingMsg)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        RescheduleEventFragmentArgs {
      // Applies the same missing and null checks as fromBundle, reading from a SavedStateHandle
      // instead.
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __remainingMsg : String?
      if (savedStateHandle.contains("remainingMsg")) {
        __remainingMsg = savedStateHandle["remainingMsg"]
        if (__remainingMsg == null) {
          throw IllegalArgumentException("Argument \"remainingMsg\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remainingMsg\" is missing and does not have an android:defaultValue")
      }
      return RescheduleEventFragmentArgs(__eventId, __remainingMsg)
    }
  }
}
