/*
 * Carries the sheet's one required argument, an int array of option ordinals, under the key
 * "options" in either a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException
 * when the key is missing or its value is null. An instance therefore always holds a non-null
 * array.
 */
package com.obvonor.ui.home.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ChatMsgOptionsBottomSheetArgs(
  val options: IntArray
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key written here must match the one read back by fromBundle and fromSavedStateHandle.
    result.putIntArray("options", this.options)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("options", this.options)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatMsgOptionsBottomSheetArgs {
      // The class loader is set before any read, so the bundle unparcels its values with this
      // app's loader.
      bundle.setClassLoader(ChatMsgOptionsBottomSheetArgs::class.java.classLoader)
      val __options : IntArray?
      if (bundle.containsKey("options")) {
        // A key that is present but holds null is rejected separately from a key that is absent.
        __options = bundle.getIntArray("options")
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return ChatMsgOptionsBottomSheetArgs(__options)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatMsgOptionsBottomSheetArgs {
      val __options : IntArray?
      if (savedStateHandle.contains("options")) {
        // The stored value is read back with an unchecked cast to IntArray.
        __options = savedStateHandle["options"]
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return ChatMsgOptionsBottomSheetArgs(__options)
    }
  }
}
