/*
 * Holds the checkout screen's two required string arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "transactionToken" and "eventId". The to methods and the
 * companion's from methods use the same keys, so a value written by one is read back by the other.
 * Reading throws IllegalArgumentException instead of building an object with a missing field.
 */
package com.obvonor.ui.mangopay

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MangopayCheckoutFragmentArgs(
  public val transactionToken: String,
  public val eventId: String
) : NavArgs {
  /**
   * Both values are written as strings, matching the getString calls that fromBundle reads them
   * with.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("transactionToken", this.transactionToken)
    result.putString("eventId", this.eventId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("transactionToken", this.transactionToken)
    result.set("eventId", this.eventId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MangopayCheckoutFragmentArgs {
      bundle.classLoader = MangopayCheckoutFragmentArgs::class.java.classLoader
      // Keys are checked in declaration order, so a bundle missing both reports transactionToken
      // first; a key present with a null value gets a different message than a missing key.
      val __transactionToken : String?
      if (bundle.containsKey("transactionToken")) {
        __transactionToken = bundle.getString("transactionToken")
        if (__transactionToken == null) {
          throw IllegalArgumentException("Argument \"transactionToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transactionToken\" is missing and does not have an android:defaultValue")
      }
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      // After the checks above, both locals are known to be non-null, so they smart-cast to String
      // for the constructor.
      return MangopayCheckoutFragmentArgs(__transactionToken, __eventId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MangopayCheckoutFragmentArgs {
      // Same checks, order and messages as fromBundle, reading values through the handle's get
      // operator.
      val __transactionToken : String?
      if (savedStateHandle.contains("transactionToken")) {
        __transactionToken = savedStateHandle["transactionToken"]
        if (__transactionToken == null) {
          throw IllegalArgumentException("Argument \"transactionToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transactionToken\" is missing and does not have an android:defaultValue")
      }
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      return MangopayCheckoutFragmentArgs(__transactionToken, __eventId)
    }
  }
}
