/*
 * Carries the required, non-null mail argument of ConfirmMergeFragment and converts it to and from
 * a Bundle or a SavedStateHandle under the key "mail". Both readers throw IllegalArgumentException
 * when the key is missing and also when it holds null.
 */
package com.obvonor.ui.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmMergeFragmentArgs(
  val mail: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mail", this.mail)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mail", this.mail)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmMergeFragmentArgs {
      // Sets the class loader before reading, so values in the bundle are resolved with this
      // class's loader.
      bundle.classLoader = ConfirmMergeFragmentArgs::class.java.classLoader
      val __mail : String?
      if (bundle.containsKey("mail")) {
        __mail = bundle.getString("mail")
        // A key that is present but holds null is a separate failure from a missing key, and it is
        // reported with its own message.
        if (__mail == null) {
          throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an"
            + " android:defaultValue")
      }
      return ConfirmMergeFragmentArgs(__mail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmMergeFragmentArgs {
      val __mail : String?
      if (savedStateHandle.contains("mail")) {
        __mail = savedStateHandle["mail"]
        if (__mail == null) {
          throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an"
            + " android:defaultValue")
      }
      return ConfirmMergeFragmentArgs(__mail)
    }
  }
}
