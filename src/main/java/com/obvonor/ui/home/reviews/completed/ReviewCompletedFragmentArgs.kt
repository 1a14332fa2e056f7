/*
 * Holds the two navigation arguments for the completed-review screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "event" and "requestStoreReview". When writing,
 * the storage form is chosen by checking at run time whether the Experience class is Parcelable or
 * Serializable. Reading needs both keys and rejects a null event; from a handle it also rejects a
 * null flag. A missing key or an Experience type that is neither Parcelable nor Serializable
 * throws instead of falling back to a default.
 */
package com.obvonor.ui.home.reviews.completed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obvonor.model.Experience
import java.io.Serializable

data class ReviewCompletedFragmentArgs(
  val event: Experience,
  val requestStoreReview: Boolean
) : NavArgs {
  /**
   * Parcelable is checked first, so an Experience that implements both interfaces is stored as a
   * Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
      result.putParcelable("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
      result.putSerializable("event", this.event as Serializable)
    } else {
      // The check is made on the Experience class, not on the instance, so either every call
      // reaches this throw or none does.
      throw UnsupportedOperationException(Experience::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // False is stored explicitly, so fromBundle's containsKey check passes for both values.
    result.putBoolean("requestStoreReview", this.requestStoreReview)
    return result
  }

  /**
   * Uses the same branching and keys as toBundle, but puts the values into a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Experience::class.java)) {
      result.set("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Experience::class.java)) {
      result.set("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(Experience::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("requestStoreReview", this.requestStoreReview)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewCompletedFragmentArgs {
      // Sets the fragment's class loader on the bundle before reading, so that a parcelled
      // Experience can be recreated.
      bundle.classLoader = ReviewCompletedFragmentArgs::class.java.classLoader
      val __event : Experience?
      if (bundle.containsKey("event")) {
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
            Serializable::class.java.isAssignableFrom(Experience::class.java)) {
          // bundle.get returns the stored object in whichever form it was put, and the cast covers
          // both.
          __event = bundle.get("event") as Experience?
        } else {
          throw UnsupportedOperationException(Experience::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected in the same way as a missing key.
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      val __requestStoreReview : Boolean
      if (bundle.containsKey("requestStoreReview")) {
        // Safe only because of the containsKey check; getBoolean on an absent key would quietly
        // return false.
        __requestStoreReview = bundle.getBoolean("requestStoreReview")
      } else {
        throw IllegalArgumentException("Required argument \"requestStoreReview\" is missing and does not have an android:defaultValue")
      }
      return ReviewCompletedFragmentArgs(__event, __requestStoreReview)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewCompletedFragmentArgs {
      val __event : Experience?
      if (savedStateHandle.contains("event")) {
        if (Parcelable::class.java.isAssignableFrom(Experience::class.java) ||
            Serializable::class.java.isAssignableFrom(Experience::class.java)) {
          __event = savedStateHandle.get<Experience?>("event")
        } else {
          throw UnsupportedOperationException(Experience::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      val __requestStoreReview : Boolean?
      if (savedStateHandle.contains("requestStoreReview")) {
        // A SavedStateHandle can hold a null for this key, which a Bundle boolean cannot, hence
        // the null check.
        __requestStoreReview = savedStateHandle["requestStoreReview"]
        if (__requestStoreReview == null) {
          throw IllegalArgumentException("Argument \"requestStoreReview\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestStoreReview\" is missing and does not have an android:defaultValue")
      }
      // After the null check, the flag is smart-cast from Boolean? to the non-null Boolean the
      // constructor needs.
      return ReviewCompletedFragmentArgs(__event, __requestStoreReview)
    }
  }
}
