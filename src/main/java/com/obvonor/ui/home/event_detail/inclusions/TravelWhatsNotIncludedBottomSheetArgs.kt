/*
 * Holds the array of inclusion entries for the bottom sheet and converts it to and from a Bundle
 * or a SavedStateHandle under the key "entries". fromBundle and fromSavedStateHandle undo toBundle
 * and toSavedStateHandle. Both throw IllegalArgumentException when the key is missing or its value
 * is null, so a parsed instance always has a non-null array.
 */
package com.obvonor.ui.home.event_detail.inclusions

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.event.EventDetailInclusionsEntry

data class TravelWhatsNotIncludedBottomSheetArgs(
  val entries: Array<EventDetailInclusionsEntry>,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The array is stored as a Parcelable array, so fromBundle has to rebuild the entry type
    // afterwards.
    result.putParcelableArray("entries", this.entries as Array<out Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("entries", this.entries)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TravelWhatsNotIncludedBottomSheetArgs {
      // The Bundle uses the app's class loader to rebuild the EventDetailInclusionsEntry objects
      // when it reads them.
      bundle.classLoader = TravelWhatsNotIncludedBottomSheetArgs::class.java.classLoader
      val __entries : Array<EventDetailInclusionsEntry>?
      if (bundle.containsKey("entries")) {
        @Suppress("DEPRECATION", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        val __array = bundle.getParcelableArray("entries")
        if (__array != null) {
          @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
          __entries = __array.map { it as EventDetailInclusionsEntry }.toTypedArray()
        } else {
          __entries = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"entries\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null is reported with its own message, apart from the
      // missing-key case above.
      if (__entries == null) {
        throw IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value.")
      }
      return TravelWhatsNotIncludedBottomSheetArgs(__entries)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TravelWhatsNotIncludedBottomSheetArgs {
      val __entries : Array<EventDetailInclusionsEntry>?
      if (savedStateHandle.contains("entries")) {
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        val __array = savedStateHandle.get<Array<Parcelable>?>("entries")
        if (__array != null) {
          @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
          __entries = __array.map { it as EventDetailInclusionsEntry }.toTypedArray()
        } else {
          __entries = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"entries\" is missing and does not have an android:defaultValue")
      }
      if (__entries == null) {
        throw IllegalArgumentException("Argument \"entries\" is marked as non-null but was passed a null value")
      }
      return TravelWhatsNotIncludedBottomSheetArgs(__entries)
    }
  }
}
