/*
 * Carries the screen's two required string arguments, title and uri, and converts them to and from
 * a Bundle or a SavedStateHandle under those same key names. Both readers check title before uri
 * and throw IllegalArgumentException when a key is absent or holds null, so a Bundle lacking both
 * keys fails on title. Calling toBundle and then fromBundle yields an equal instance, because the
 * data class compares both fields.
 */
package com.obvonor.ui.home.home.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditEventFragmentArgs(
  val title: String,
  val uri: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("uri", this.uri)
    return result
  }

  /**
   * Writes the same keys as toBundle, so fromSavedStateHandle reads back exactly what this
   * produces.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("uri", this.uri)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditEventFragmentArgs {
      bundle.setClassLoader(EditEventFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // A key that is present but mapped to null is rejected separately from a missing key, so
        // the two error messages tell the cases apart.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      // Both checks have passed at this point, so the nullable locals are smart-cast to String for
      // the constructor.
      return EditEventFragmentArgs(__title, __uri)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditEventFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __uri : String?
      if (savedStateHandle.contains("uri")) {
        __uri = savedStateHandle["uri"]
        if (__uri == null) {
          throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue")
      }
      return EditEventFragmentArgs(__title, __uri)
    }
  }
}
