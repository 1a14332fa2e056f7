/*
 * Holds the one required navigation argument of the refund sheet, eventId, and moves it in and out
 * of a Bundle or a SavedStateHandle under the key "eventId". Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so every instance they return
 * holds a non-null id.
 */
package com.obvonor.ui.home.home.event.refund

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RefundBottomSheetArgs(
  val eventId: String,
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("eventId", this.eventId)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("eventId", this.eventId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RefundBottomSheetArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(RefundBottomSheetArgs::class.java.classLoader)
      // Declared without a value: each branch below either assigns it or throws, so the return
      // line only ever sees an assigned, non-null id.
      val __eventId : String? 
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        // containsKey alone does not prove a value: a key stored with null still ends here in an
        // exception.
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return RefundBottomSheetArgs(__eventId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RefundBottomSheetArgs {
      // Same checks as fromBundle, applied to the state handle: a missing key and a null value
      // each throw.
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return RefundBottomSheetArgs(__eventId)
    }
  }
}
