/*
 * Holds the one required argument of the crew chat screen, channelId, and moves it to and from a
 * Bundle or a SavedStateHandle under the key "channelId". The two factory methods throw
 * IllegalArgumentException when the key is absent or maps to null. Writing a value with toBundle
 * and reading it with fromBundle gives back an equal instance.
 */
package com.obvonor.ui.home.menu.host.crew.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CrewChatFragmentArgs(
  val channelId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("channelId", this.channelId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("channelId", this.channelId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CrewChatFragmentArgs {
      // The class loader is set before reading, so the bundle can unparcel with this class's
      // loader.
      bundle.classLoader = CrewChatFragmentArgs::class.java.classLoader
      val __channelId : String?
      if (bundle.containsKey("channelId")) {
        __channelId = bundle.getString("channelId")
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      return CrewChatFragmentArgs(__channelId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CrewChatFragmentArgs {
      val __channelId : String?
      if (savedStateHandle.contains("channelId")) {
        // The stored value is read as a nullable String, so the null check below is what enforces
        // the non-null field.
        __channelId = savedStateHandle["channelId"]
        if (__channelId == null) {
          throw IllegalArgumentException("Argument \"channelId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelId\" is missing and does not have an android:defaultValue")
      }
      return CrewChatFragmentArgs(__channelId)
    }
  }
}
