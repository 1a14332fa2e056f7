/*
 * Holds this screen's two navigation arguments, mail and scenario, and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "mail" and "scenario". Both readers accept a source
 * only when it holds both keys with non-null values. A missing key or a stored null throws
 * IllegalArgumentException, so whatever toBundle or toSavedStateHandle writes reads back as an
 * equal object.
 */
package com.obvonor.ui.auth.send_code

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SendCodeFragmentArgs(
  val mail: String,
  val scenario: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mail", this.mail)
    result.putString("scenario", this.scenario)
    return result
  }

  /**
   * Builds a new handle holding both values, the counterpart of fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mail", this.mail)
    result.set("scenario", this.scenario)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SendCodeFragmentArgs {
      // Set before any read, so any parcelled content is loaded with this class's loader.
      bundle.setClassLoader(SendCodeFragmentArgs::class.java.classLoader)
      val __mail : String?
      if (bundle.containsKey("mail")) {
        __mail = bundle.getString("mail")
        // A key that is present but mapped to null is rejected separately from an absent key, with
        // its own message.
        if (__mail == null) {
          throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
      }
      val __scenario : String?
      if (bundle.containsKey("scenario")) {
        __scenario = bundle.getString("scenario")
        if (__scenario == null) {
          throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means both values were found and are non-null.
      return SendCodeFragmentArgs(__mail, __scenario)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendCodeFragmentArgs {
      // Applies the same presence-then-null checks as fromBundle, but reads from a handle and
      // skips the class-loader step.
      val __mail : String?
      if (savedStateHandle.contains("mail")) {
        __mail = savedStateHandle["mail"]
        if (__mail == null) {
          throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
      }
      val __scenario : String?
      if (savedStateHandle.contains("scenario")) {
        __scenario = savedStateHandle["scenario"]
        if (__scenario == null) {
          throw IllegalArgumentException("Argument \"scenario\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scenario\" is missing and does not have an android:defaultValue")
      }
      return SendCodeFragmentArgs(__mail, __scenario)
    }
  }
}
