/*
 * Holds the two arguments of a payout method screen, a PayoutAccountOption and a showKyc flag. It
 * writes them into a Bundle or SavedStateHandle and reads them back, using the keys "payoutMethod"
 * and "showKyc". Writers and readers must agree on these keys. PayoutAccountOption implements
 * Serializable but not Parcelable, so the Serializable branch is the one taken. Every reader
 * throws IllegalArgumentException when a required key is missing or holds null.
 */
package com.obvonor.ui.home.profile.credits

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PayoutMethodFragmentArgs(
  val payoutMethod: PayoutAccountOption,
  val showKyc: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The storage form is chosen by a runtime type check; the exception branch runs only if
    // PayoutAccountOption implements neither interface.
    if (Parcelable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
      result.putParcelable("payoutMethod", this.payoutMethod as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
      result.putSerializable("payoutMethod", this.payoutMethod as Serializable)
    } else {
      throw UnsupportedOperationException(PayoutAccountOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored as a primitive, so a Bundle can never hold null under this key.
    result.putBoolean("showKyc", this.showKyc)
    return result
  }

  /**
   * Uses the same branching as toBundle, but writes into a fresh SavedStateHandle instead of a
   * Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
      result.set("payoutMethod", this.payoutMethod as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
      result.set("payoutMethod", this.payoutMethod as Serializable)
    } else {
      throw UnsupportedOperationException(PayoutAccountOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("showKyc", this.showKyc)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PayoutMethodFragmentArgs {
      // The class loader must be set before reading, so the Bundle can resolve the app's own class
      // when it deserializes payoutMethod.
      bundle.classLoader = PayoutMethodFragmentArgs::class.java.classLoader
      val __payoutMethod : PayoutAccountOption?
      if (bundle.containsKey("payoutMethod")) {
        if (Parcelable::class.java.isAssignableFrom(PayoutAccountOption::class.java) ||
            Serializable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
          // The cast is to the nullable type, so a stored null gets past the cast and is rejected
          // by the null check below; a value of any other type throws ClassCastException.
          __payoutMethod = bundle.get("payoutMethod") as PayoutAccountOption?
        } else {
          throw UnsupportedOperationException(PayoutAccountOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__payoutMethod == null) {
          throw IllegalArgumentException("Argument \"payoutMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payoutMethod\" is missing and does not have an"
            + " android:defaultValue")
      }
      val __showKyc : Boolean
      if (bundle.containsKey("showKyc")) {
        // containsKey is checked first because getBoolean returns false for an absent key, which
        // would hide a missing argument.
        __showKyc = bundle.getBoolean("showKyc")
      } else {
        throw IllegalArgumentException("Required argument \"showKyc\" is missing and does not have an"
            + " android:defaultValue")
      }
      return PayoutMethodFragmentArgs(__payoutMethod, __showKyc)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PayoutMethodFragmentArgs {
      val __payoutMethod : PayoutAccountOption?
      if (savedStateHandle.contains("payoutMethod")) {
        if (Parcelable::class.java.isAssignableFrom(PayoutAccountOption::class.java) ||
            Serializable::class.java.isAssignableFrom(PayoutAccountOption::class.java)) {
          // If the handle holds a value of another type under this key, it fails at this
          // assignment rather than at the null check.
          __payoutMethod = savedStateHandle.get<PayoutAccountOption?>("payoutMethod")
        } else {
          throw UnsupportedOperationException(PayoutAccountOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__payoutMethod == null) {
          throw IllegalArgumentException("Argument \"payoutMethod\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payoutMethod\" is missing and does not have an"
            + " android:defaultValue")
      }
      // The value is read as a nullable Boolean because a SavedStateHandle, unlike a Bundle's
      // primitive slot, can hold null under a key.
      val __showKyc : Boolean?
      if (savedStateHandle.contains("showKyc")) {
        __showKyc = savedStateHandle["showKyc"]
        if (__showKyc == null) {
          throw IllegalArgumentException("Argument \"showKyc\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showKyc\" is missing and does not have an"
            + " android:defaultValue")
      }
      // Both locals were checked for null above, so Kotlin smart-casts them to non-null types for
      // the constructor.
      return PayoutMethodFragmentArgs(__payoutMethod, __showKyc)
    }
  }
}
