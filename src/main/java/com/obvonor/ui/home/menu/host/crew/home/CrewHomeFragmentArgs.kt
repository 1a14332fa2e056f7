/*
 * Carries the crew home screen's one required argument, the crew id, and converts it to and from a
 * Bundle or SavedStateHandle under the key crewId. Reading throws IllegalArgumentException both
 * when the key is absent and when it holds null, so every instance built this way has a non-null
 * id.
 */
package com.obvonor.ui.home.menu.host.crew.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CrewHomeFragmentArgs(
  val crewId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one read by fromBundle and fromSavedStateHandle.
    result.putString("crewId", this.crewId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Same key as toBundle, so fromSavedStateHandle reads back what this writes.
    result.set("crewId", this.crewId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CrewHomeFragmentArgs {
      // This class loader is used when the bundle unparcels its values.
      bundle.classLoader = CrewHomeFragmentArgs::class.java.classLoader
      val __crewId : String?
      if (bundle.containsKey("crewId")) {
        __crewId = bundle.getString("crewId")
        if (__crewId == null) {
          throw IllegalArgumentException("Argument \"crewId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"crewId\" is missing and does not have an android:defaultValue")
      }
      return CrewHomeFragmentArgs(__crewId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CrewHomeFragmentArgs {
      // Same rules as fromBundle, read from a SavedStateHandle.
      val __crewId : String?
      if (savedStateHandle.contains("crewId")) {
        __crewId = savedStateHandle["crewId"]
        if (__crewId == null) {
          throw IllegalArgumentException("Argument \"crewId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"crewId\" is missing and does not have an android:defaultValue")
      }
      return CrewHomeFragmentArgs(__crewId)
    }
  }
}
