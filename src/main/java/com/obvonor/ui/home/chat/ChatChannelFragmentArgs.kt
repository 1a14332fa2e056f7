/*
 * Holds the one required channelUrl argument of the chat channel screen and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "channelUrl".
 */
package com.obvonor.ui.home.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class ChatChannelFragmentArgs(
  public val channelUrl: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("channelUrl", this.channelUrl)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("channelUrl", this.channelUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatChannelFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = ChatChannelFragmentArgs::class.java.classLoader
      val __channelUrl : String?
      if (bundle.containsKey("channelUrl")) {
        __channelUrl = bundle.getString("channelUrl")
        if (__channelUrl == null) {
          throw IllegalArgumentException("Argument \"channelUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelUrl\" is missing and does not have an android:defaultValue")
      }
      return ChatChannelFragmentArgs(__channelUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatChannelFragmentArgs {
      val __channelUrl : String?
      if (savedStateHandle.contains("channelUrl")) {
        __channelUrl = savedStateHandle["channelUrl"]
        if (__channelUrl == null) {
          throw IllegalArgumentException("Argument \"channelUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"channelUrl\" is missing and does not have an android:defaultValue")
      }
      return ChatChannelFragmentArgs(__channelUrl)
    }
  }
}
