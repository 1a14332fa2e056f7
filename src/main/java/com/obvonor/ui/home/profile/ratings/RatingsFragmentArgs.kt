/*
 * Carries the ratings screen's optional profile and userId and converts them to and from a Bundle
 * under the keys "comehomer" and "userId".
 */
package com.obvonor.ui.home.profile.ratings

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.obvonor.model.Comehomer

import java.io.Serializable

data class RatingsFragmentArgs(
  val comehomer: Comehomer? = null,
  val userId: String? = "null"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The profile is stored as a Parcelable or a Serializable, depending on which interface
    // Comehomer implements; if it implements neither, nothing is written for it.
    if (Parcelable::class.java.isAssignableFrom(Comehomer::class.java)) {
      result.putParcelable("comehomer", this.comehomer as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Comehomer::class.java)) {
      result.putSerializable("comehomer", this.comehomer as Serializable?)
    }
    result.putString("userId", this.userId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RatingsFragmentArgs {
      // Sets the class loader so the app's own Comehomer class can be restored from the bundle.
      bundle.classLoader = RatingsFragmentArgs::class.java.classLoader
      val __comehomer : Comehomer?
      if (bundle.containsKey("comehomer")) {
        if (Parcelable::class.java.isAssignableFrom(Comehomer::class.java) ||
            Serializable::class.java.isAssignableFrom(Comehomer::class.java)) {
          __comehomer = bundle.get("comehomer") as Comehomer?
        } else {
          throw UnsupportedOperationException(Comehomer::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __comehomer = null
      }
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
      } else {
        // A missing key falls back to the text "null", the same as the constructor default. A key
        // that is present but holds null gives a real null.
        __userId = "null"
      }
      return RatingsFragmentArgs(__comehomer, __userId)
    }
  }
}
