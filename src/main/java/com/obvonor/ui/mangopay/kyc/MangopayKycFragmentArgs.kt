/*
 * Carries the single openWithPicker argument for the KYC screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "openWithPicker". Writers and readers must use that
 * same key. Readers fall back to None when the key is absent, which matches the constructor
 * default. A key that is present but holds null is rejected.
 */
package com.obvonor.ui.mangopay.kyc

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MangopayKycFragmentArgs(
    val openWithPicker: OpenMangopayKycFragmentWithPicker = OpenMangopayKycFragmentWithPicker.None
) : NavArgs {
  /**
   * Because OpenMangopayKycFragmentWithPicker is an enum, it is Serializable but not Parcelable,
   * so the value is stored with putSerializable rather than putParcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java)) {
      result.putParcelable("openWithPicker", this.openWithPicker as Parcelable)
    } else if (Serializable::class.java
            .isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java)
    ) {
      result.putSerializable("openWithPicker", this.openWithPicker as Serializable)
    }
    return result
  }

  /**
   * Uses the same type checks and key as toBundle, so fromSavedStateHandle can read back whatever
   * this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java)) {
      result.set("openWithPicker", this.openWithPicker as Parcelable)
    } else if (Serializable::class.java
            .isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java)
    ) {
      result.set("openWithPicker", this.openWithPicker as Serializable)
    }
    return result
  }

  companion object {
    /**
     * The class loader is set before any read so that the enum class can be resolved when the
     * Bundle is unmarshalled. A missing key yields None. A present key with a null value throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): MangopayKycFragmentArgs {
      bundle.classLoader = MangopayKycFragmentArgs::class.java.classLoader
      val __openWithPicker : OpenMangopayKycFragmentWithPicker
      if (bundle.containsKey("openWithPicker")) {
        if (Parcelable::class.java.isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java)) {
          // bundle.get returns an untyped value, so it is cast to the nullable enum first and the
          // elvis turns a stored null into the exception.
          __openWithPicker =
              bundle.get("openWithPicker") as OpenMangopayKycFragmentWithPicker? ?: throw
                  IllegalArgumentException("Argument \"openWithPicker\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(OpenMangopayKycFragmentWithPicker::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __openWithPicker = OpenMangopayKycFragmentWithPicker.None
      }
      return MangopayKycFragmentArgs(__openWithPicker)
    }

    /**
     * Mirrors fromBundle with the same rules: an absent key gives None and a null value throws. A
     * SavedStateHandle needs no class loader step.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MangopayKycFragmentArgs {
      val __openWithPicker : OpenMangopayKycFragmentWithPicker?
      if (savedStateHandle.contains("openWithPicker")) {
        if (Parcelable::class.java.isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenMangopayKycFragmentWithPicker::class.java)) {
          __openWithPicker = savedStateHandle.get<OpenMangopayKycFragmentWithPicker?>("openWithPicker")
              ?: throw IllegalArgumentException("Argument \"openWithPicker\" is marked as non-null but was passed a null value")
        } else {
          throw UnsupportedOperationException(OpenMangopayKycFragmentWithPicker::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __openWithPicker = OpenMangopayKycFragmentWithPicker.None
      }
      return MangopayKycFragmentArgs(__openWithPicker)
    }
  }
}
