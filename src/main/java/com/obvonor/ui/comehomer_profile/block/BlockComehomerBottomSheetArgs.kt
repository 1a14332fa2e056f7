/*
 * Holds the two required string arguments of the block sheet and turns them into, or reads them
 * back from, a Bundle or a SavedStateHandle under the keys "comehomerId" and "comehomerName". Both
 * readers throw IllegalArgumentException when a key is missing or holds null. That way a built
 * instance never carries null values. Writing with toBundle and reading with fromBundle gives an
 * equal data class instance, and the SavedStateHandle pair does the same.
 */
package com.obvonor.ui.comehomer_profile.block

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BlockComehomerBottomSheetArgs(
  public val comehomerId: String,
  public val comehomerName: String
) : NavArgs {
  /**
   * Both keys are always written, which is exactly what fromBundle requires.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("comehomerId", this.comehomerId)
    result.putString("comehomerName", this.comehomerName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("comehomerId", this.comehomerId)
    result.set("comehomerName", this.comehomerName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BlockComehomerBottomSheetArgs {
      // The class loader is set before any read so values stored in the bundle resolve against
      // this app's classes.
      bundle.classLoader = BlockComehomerBottomSheetArgs::class.java.classLoader
      // containsKey is checked first so that a missing key and a key explicitly holding null give
      // different error messages. Both cases throw.
      val __comehomerId : String?
      if (bundle.containsKey("comehomerId")) {
        __comehomerId = bundle.getString("comehomerId")
        if (__comehomerId == null) {
          throw IllegalArgumentException("Argument \"comehomerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comehomerId\" is missing and does not have an android:defaultValue")
      }
      // This is the same check for the name. It runs only after the id has passed, so an error
      // always names the first bad key.
      val __comehomerName : String?
      if (bundle.containsKey("comehomerName")) {
        __comehomerName = bundle.getString("comehomerName")
        if (__comehomerName == null) {
          throw IllegalArgumentException("Argument \"comehomerName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comehomerName\" is missing and does not have an android:defaultValue")
      }
      return BlockComehomerBottomSheetArgs(__comehomerId, __comehomerName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BlockComehomerBottomSheetArgs {
      val __comehomerId : String?
      if (savedStateHandle.contains("comehomerId")) {
        __comehomerId = savedStateHandle["comehomerId"]
        if (__comehomerId == null) {
          throw IllegalArgumentException("Argument \"comehomerId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comehomerId\" is missing and does not have an android:defaultValue")
      }
      val __comehomerName : String?
      if (savedStateHandle.contains("comehomerName")) {
        __comehomerName = savedStateHandle["comehomerName"]
        if (__comehomerName == null) {
          throw IllegalArgumentException("Argument \"comehomerName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"comehomerName\" is missing and does not have an android:defaultValue")
      }
      return BlockComehomerBottomSheetArgs(__comehomerId, __comehomerName)
    }
  }
}
