/*
 * Holds the single required mail string for the mail screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "mail". Both readers throw IllegalArgumentException for a
 * missing key and for a key whose value is null. A constructed instance therefore always holds a
 * non-null mail.
 */
package com.obvonor.ui.auth.social_change

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SocialChangeMailFragmentArgs(
  val mail: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("mail", this.mail)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("mail", this.mail)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SocialChangeMailFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(SocialChangeMailFragmentArgs::class.java.classLoader)
      val __mail : String?
      if (bundle.containsKey("mail")) {
        __mail = bundle.getString("mail")
        // getString also returns null when the key holds a value that is not a String, so a
        // wrongly typed value is rejected here as well.
        if (__mail == null) {
          throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
      }
      return SocialChangeMailFragmentArgs(__mail)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SocialChangeMailFragmentArgs {
      val __mail : String?
      if (savedStateHandle.contains("mail")) {
        __mail = savedStateHandle["mail"]
        if (__mail == null) {
          throw IllegalArgumentException("Argument \"mail\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue")
      }
      return SocialChangeMailFragmentArgs(__mail)
    }
  }
}
