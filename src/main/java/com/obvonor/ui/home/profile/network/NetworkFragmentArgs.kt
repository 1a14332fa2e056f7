/*
 * Carries a single destTab string into NetworkFragment and converts it to and from a Bundle or a
 * SavedStateHandle under the key "destTab". A missing key defaults to "followers".
 */
package com.obvonor.ui.home.profile.network

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NetworkFragmentArgs(
  val destTab: String = "followers"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("destTab", this.destTab)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("destTab", this.destTab)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NetworkFragmentArgs {
      // Sets the class loader on the bundle before its value is read.
      bundle.classLoader = NetworkFragmentArgs::class.java.classLoader
      val __destTab : String?
      if (bundle.containsKey("destTab")) {
        __destTab = bundle.getString("destTab")
        if (__destTab == null) {
          throw IllegalArgumentException("Argument \"destTab\" is marked as non-null but was passed a null value.")
        }
      } else {
        __destTab = "followers"
      }
      return NetworkFragmentArgs(__destTab)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NetworkFragmentArgs {
      val __destTab : String?
      if (savedStateHandle.contains("destTab")) {
        __destTab = savedStateHandle["destTab"]
        if (__destTab == null) {
          throw IllegalArgumentException("Argument \"destTab\" is marked as non-null but was passed a null value")
        }
      } else {
        __destTab = "followers"
      }
      return NetworkFragmentArgs(__destTab)
    }
  }
}
